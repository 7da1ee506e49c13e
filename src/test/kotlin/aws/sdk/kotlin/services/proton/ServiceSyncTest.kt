/*
 * Exercises service sync configs and sync blockers through ProtonClient. Configs are created for
 * s1 and s2, then one is duplicated, read, updated and deleted. Blockers for s1 are written
 * straight into standIn, and one of them is then resolved through the client. The blocker steps
 * run after s2's config is deleted and use only s1.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.*
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ServiceSyncTest : StandInTest() {
    @Test
    fun `sync configs are kept and blockers resolved`() = runBlocking {
        // Each service gets its own filePath, so the returned config shows which request produced
        // it.
        for (service in listOf("s1", "s2")) {
            val created = client.createServiceSyncConfig(CreateServiceSyncConfigRequest {
                serviceName = service
                repositoryName = "org/repo"
                repositoryProvider = RepositoryProvider.Github
                branch = "main"
                filePath = "$service/proton.yaml"
            }).serviceSyncConfig!!
            assertEquals("$service/proton.yaml", created.filePath)
        }
        // The create path's own error function (it reads the body itself) maps the refusal.
        assertThrows<ConflictException> { runBlocking { client.createServiceSyncConfig(CreateServiceSyncConfigRequest {
            // Every field except serviceName differs from s1's config, so the refusal can only
            // come from the service name.
            serviceName = "s1"; repositoryName = "r"; repositoryProvider = RepositoryProvider.Github; branch = "b"; filePath = "f"
        }) } }
        val s1 = client.getServiceSyncConfig(GetServiceSyncConfigRequest { serviceName = "s1" }).serviceSyncConfig!!
        assertEquals(RepositoryProvider.Github, s1.repositoryProvider)
        // The update switches both the provider and the branch, and the pair assertion below
        // checks both at once.
        val updated = client.updateServiceSyncConfig(UpdateServiceSyncConfigRequest {
            serviceName = "s1"; repositoryName = "org/repo"; repositoryProvider = RepositoryProvider.Bitbucket; branch = "dev"; filePath = "p.yaml"
        }).serviceSyncConfig!!
        assertEquals(RepositoryProvider.Bitbucket to "dev", updated.repositoryProvider to updated.branch)
        assertEquals("s2", client.deleteServiceSyncConfig(DeleteServiceSyncConfigRequest { serviceName = "s2" }).serviceSyncConfig!!.serviceName)
        // s2 is gone after the delete, while s1 stays for the blocker steps.
        assertThrows<ResourceNotFoundException> { runBlocking { client.getServiceSyncConfig(GetServiceSyncConfigRequest { serviceName = "s2" }) } }

        for (id in listOf("b1", "b2")) {
            // Both blockers are ACTIVE and have no instance name, and each commit context value
            // carries the blocker's id.
            standIn.put("ServiceSyncBlocker", mapOf(
                "id" to id, "serviceName" to "s1", "type" to "AUTOMATED", "status" to "ACTIVE",
                "createdReason" to "rollback", "createdAt" to 1700000000, "contexts" to listOf(mapOf("key" to "commit", "value" to "c-$id")),
            ))
        }
        val before = client.getServiceSyncBlockerSummary(GetServiceSyncBlockerSummaryRequest { serviceName = "s1" }).serviceSyncBlockerSummary!!
        // latestBlockers lists b1 then b2, the order in which they were written.
        assertEquals(listOf("b1", "b2"), before.latestBlockers!!.map { it.id })
        assertEquals(BlockerType.Automated, before.latestBlockers!![0].type)
        assertEquals("c-b2", before.latestBlockers!![1].contexts!!.single().value)

        val resolved = client.updateServiceSyncBlocker(UpdateServiceSyncBlockerRequest { id = "b1"; resolvedReason = "fixed" })
        assertEquals("s1", resolved.serviceName)
        // The blocker was stored without an instance name, so the response has none.
        assertNull(resolved.serviceInstanceName)
        val after = client.getServiceSyncBlockerSummary(GetServiceSyncBlockerSummaryRequest { serviceName = "s1" }).serviceSyncBlockerSummary!!
        // Only b1 changes to Resolved; b2 stays Active and the list keeps its order.
        assertEquals(listOf(BlockerStatus.Resolved, BlockerStatus.Active), after.latestBlockers!!.map { it.status })
        assertEquals("fixed", after.latestBlockers!![0].resolvedReason)
    }
}
