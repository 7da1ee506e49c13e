/*
 * Creates two service instances under one service through ProtonClient, reads and updates them,
 * and then reads a sync status and paged outputs that are written straight into standIn. Outputs
 * are keyed by service name and instance name, so rows for i2 must not appear in i1's listing. The
 * test ends with a duplicate create and a lookup of a missing name, and each is expected to fail
 * with its own modelled exception.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.ConflictException
import aws.sdk.kotlin.services.proton.model.CreateServiceInstanceRequest
import aws.sdk.kotlin.services.proton.model.DeploymentStatus
import aws.sdk.kotlin.services.proton.model.DeploymentUpdateType
import aws.sdk.kotlin.services.proton.model.GetServiceInstanceRequest
import aws.sdk.kotlin.services.proton.model.GetServiceInstanceSyncStatusRequest
import aws.sdk.kotlin.services.proton.model.ListServiceInstanceOutputsRequest
import aws.sdk.kotlin.services.proton.model.ResourceNotFoundException
import aws.sdk.kotlin.services.proton.model.ResourceSyncStatus
import aws.sdk.kotlin.services.proton.model.UpdateServiceInstanceRequest
import aws.sdk.kotlin.services.proton.paginators.listServiceInstanceOutputsPaginated
import aws.sdk.kotlin.services.proton.paginators.outputs
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ServiceInstancesTest : StandInTest() {
    /**
     * Builds a revision map in wire form that differs only by sha, so the revisions in a sync
     * record are told apart by their sha.
     */
    private fun revision(sha: String) = mapOf("branch" to "main", "directory" to "svc", "repositoryName" to "org/repo", "repositoryProvider" to "GITHUB", "sha" to sha)

    @Test
    fun `service instances are created, read, updated, synced and their outputs paged`() = runBlocking {
        for (name in listOf("i1", "i2")) {
            client.createServiceInstance(CreateServiceInstanceRequest { this.name = name; serviceName = "svc"; spec = "spec $name" })
        }
        val i2 = client.getServiceInstance(GetServiceInstanceRequest { name = "i2"; serviceName = "svc" }).serviceInstance!!
        // The instance's ARN nests it under its service: service/svc/service-instance/i2.
        assertEquals("arn:aws:proton:us-east-1:123456789012:service/svc/service-instance/i2", i2.arn)
        assertEquals("spec i2", i2.spec)
        assertEquals(DeploymentStatus.Succeeded, i2.deploymentStatus)
        // Only i1 is updated; CurrentVersion is sent together with a replacement spec.
        val updated = client.updateServiceInstance(UpdateServiceInstanceRequest {
            name = "i1"; serviceName = "svc"; deploymentType = DeploymentUpdateType.CurrentVersion; spec = "spec 2"
        }).serviceInstance!!
        assertEquals("spec 2", updated.spec)

        // desiredState and targetRevision point at b2 and initialRevision points at b1; no
        // latestSuccessfulSync is written.
        standIn.put("ServiceInstanceSyncStatus", mapOf(
            "serviceName" to "svc", "serviceInstanceName" to "i1", "desiredState" to revision("b2"),
            "latestSync" to mapOf("events" to listOf(mapOf("event" to "started", "time" to 10, "type" to "SYNC")),
                "initialRevision" to revision("b1"), "startedAt" to 10, "status" to "IN_PROGRESS", "target" to "i1", "targetRevision" to revision("b2")),
        ))
        val sync = client.getServiceInstanceSyncStatus(GetServiceInstanceSyncStatusRequest { serviceName = "svc"; serviceInstanceName = "i1" })
        assertEquals("b2", sync.desiredState!!.sha)
        assertEquals(ResourceSyncStatus.InProgress, sync.latestSync!!.status)
        assertEquals("started", sync.latestSync!!.events.single().event)
        // A member absent from the stored record decodes to null rather than to an empty object.
        assertEquals(null, sync.latestSuccessfulSync)

        // The service sends at most 100 outputs a page, so 150 take two pages; i2's are left out.
        for (n in 0 until 150) standIn.put("ServiceInstanceOutput", mapOf("serviceName" to "svc", "serviceInstanceName" to "i1", "key" to "k$n", "valueString" to "v$n"))
        // This output has no valueString and belongs to i2, so it must be filtered out of i1's
        // pages.
        standIn.put("ServiceInstanceOutput", mapOf("serviceName" to "svc", "serviceInstanceName" to "i2", "key" to "other"))
        val pages = client.listServiceInstanceOutputsPaginated(ListServiceInstanceOutputsRequest { serviceName = "svc"; serviceInstanceName = "i1" })
        // count collects the paginated flow; at 100 outputs a page, 150 outputs fill two pages of
        // 100 and 50.
        assertEquals(2, pages.count())
        // Outputs stay in insertion order, with each value paired to its key, from k0=v0 through
        // k149=v149.
        assertEquals((0 until 150).map { "k$it=v$it" }, pages.outputs().toList().map { "${it.key}=${it.valueString}" })

        // i1 already exists from the create loop, so a second create with that name is refused.
        assertThrows<ConflictException> { runBlocking { client.createServiceInstance(CreateServiceInstanceRequest { name = "i1"; serviceName = "svc"; spec = "s" }) } }
        assertThrows<ResourceNotFoundException> { runBlocking { client.getServiceInstance(GetServiceInstanceRequest { name = "nope"; serviceName = "svc" }) } }
        // Makes runBlocking, and so the test, return Unit as JUnit needs; otherwise the previous
        // line would be the result.
        Unit
    }
}
