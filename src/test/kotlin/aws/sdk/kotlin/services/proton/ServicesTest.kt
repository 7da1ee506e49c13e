/*
 * Writes services straight into standIn with putService, then lists, reads, updates and deletes
 * them through ProtonClient. Pipeline provisioned resources and pipeline outputs are also written
 * in, to check that listings filter by service name and that outputs page past a single page.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.*
import aws.sdk.kotlin.services.proton.paginators.listServicePipelineOutputsPaginated
import aws.sdk.kotlin.services.proton.paginators.outputs
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ServicesTest : StandInTest() {
    /**
     * Writes a Service record in wire form, with enum strings, epoch-second numbers and ARNs from
     * standIn.arn; the pipeline's ARN uses the name followed by /pipeline.
     */
    private fun putService(name: String) = standIn.put("Service", mapOf(
        "name" to name, "arn" to standIn.arn("service", name), "spec" to "spec $name", "status" to "ACTIVE",
        "templateName" to "t", "templateMajorVersion" to "1", "templateMinorVersion" to "0",
        "createdAt" to 1700000000, "lastModifiedAt" to 1700000000,
        "pipeline" to mapOf("arn" to standIn.arn("service", "$name/pipeline"), "deploymentStatus" to "SUCCEEDED", "createdAt" to 1700000000),
    ))

    @Test
    fun `services are listed, read, updated and deleted, with their pipelines' resources and outputs`() = runBlocking {
        putService("s1")
        putService("s2")
        // The listing keeps the order in which the services were written.
        assertEquals(listOf("s1", "s2"), client.listServices(ListServicesRequest { }).services.map { it.name })

        val s1 = client.getService(GetServiceRequest { name = "s1" }).service!!
        assertEquals(ServiceStatus.Active, s1.status)
        assertEquals(DeploymentStatus.Succeeded, s1.pipeline!!.deploymentStatus)
        // The numeric createdAt decodes to an instant at 1700000000 epoch seconds.
        assertEquals(1700000000L, s1.createdAt.epochSeconds)

        // Only description changes, and spec keeps its stored value.
        val s2 = client.updateService(UpdateServiceRequest { name = "s2"; description = "second" }).service!!
        assertEquals("second", s2.description)
        assertEquals("spec s2", s2.spec)

        for ((service, resource) in listOf("s1" to "bucket", "s1" to "queue", "s2" to "table")) {
            standIn.put("ServicePipelineProvisionedResource", mapOf("serviceName" to service, "name" to resource, "provisioningEngine" to "TERRAFORM"))
        }
        val resources = client.listServicePipelineProvisionedResources(ListServicePipelineProvisionedResourcesRequest { serviceName = "s1" }).provisionedResources
        // s2's table is left out, and s1's resources keep their order.
        assertEquals(listOf("bucket", "queue"), resources.map { it.name })
        // TERRAFORM decodes to ProvisionedResourceEngine.Terraform.
        assertEquals(ProvisionedResourceEngine.Terraform, resources[0].provisioningEngine)

        // More outputs than one page (100) holds.
        for (i in 0..100) standIn.put("ServicePipelineOutput", mapOf("serviceName" to "s1", "key" to "k$i", "valueString" to "v$i"))
        // The range 0..100 holds 101 outputs, so at 100 a page the second page carries only k100,
        // and outputs() joins both pages.
        val outputs = client.listServicePipelineOutputsPaginated(ListServicePipelineOutputsRequest { serviceName = "s1" }).outputs().toList()
        assertEquals((0..100).map { "k$it" to "v$it" }, outputs.map { it.key to it.valueString })

        // Delete returns the removed service.
        assertEquals("s1", client.deleteService(DeleteServiceRequest { name = "s1" }).service!!.name)
        assertThrows<ResourceNotFoundException> { runBlocking { client.getService(GetServiceRequest { name = "s1" }) } }
        // Keeps the test returning Unit as JUnit requires; otherwise the block would end on the
        // exception returned by assertThrows.
        Unit
    }
}
