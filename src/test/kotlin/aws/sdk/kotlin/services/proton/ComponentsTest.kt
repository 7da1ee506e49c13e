/*
 * Takes components through their whole life over client: create three, read one, update, list with
 * and without an environment filter, cancel a deployment, page through outputs and provisioned
 * resources, and delete. Records added with standIn.put show up in list results. That is how the
 * paging checks get 150 rows of each kind. Each step relies on the state left by the earlier ones,
 * so the statements must stay in this order.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.CancelComponentDeploymentRequest
import aws.sdk.kotlin.services.proton.model.ComponentDeploymentUpdateType
import aws.sdk.kotlin.services.proton.model.CreateComponentRequest
import aws.sdk.kotlin.services.proton.model.DeleteComponentRequest
import aws.sdk.kotlin.services.proton.model.DeploymentStatus
import aws.sdk.kotlin.services.proton.model.GetComponentRequest
import aws.sdk.kotlin.services.proton.model.ListComponentOutputsRequest
import aws.sdk.kotlin.services.proton.model.ListComponentProvisionedResourcesRequest
import aws.sdk.kotlin.services.proton.model.ListComponentsRequest
import aws.sdk.kotlin.services.proton.model.ProvisionedResourceEngine
import aws.sdk.kotlin.services.proton.model.ResourceNotFoundException
import aws.sdk.kotlin.services.proton.model.UpdateComponentRequest
import aws.sdk.kotlin.services.proton.paginators.listComponentOutputsPaginated
import aws.sdk.kotlin.services.proton.paginators.listComponentProvisionedResourcesPaginated
import aws.sdk.kotlin.services.proton.paginators.outputs
import aws.sdk.kotlin.services.proton.paginators.provisionedResources
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ComponentsTest : StandInTest() {
    @Test
    fun `components are created, updated, listed, cancelled, paged and deleted`() = runBlocking<Unit> {
        for (name in listOf("c1", "c2", "c3")) {
            val created = client.createComponent(CreateComponentRequest {
                this.name = name
                // c3 is put in a different environment so that the environment filter below
                // returns only c1 and c2.
                environmentName = if (name == "c3") "other" else "env"
                manifest = "m"
                templateFile = "t"
                description = "component $name"
            }).component!!
            // The ARN is a fixed region and account plus the component name, e.g. c1 ends in
            // component/c1. Each create reports Succeeded.
            assertEquals("arn:aws:proton:us-east-1:123456789012:component/$name", created.arn)
            assertEquals(DeploymentStatus.Succeeded, created.deploymentStatus)
        }
        val c2 = client.getComponent(GetComponentRequest { name = "c2" }).component!!
        assertEquals("env", c2.environmentName)
        assertEquals("component c2", c2.description)

        client.updateComponent(UpdateComponentRequest {
            name = "c1"
            description = "updated"
            deploymentType = ComponentDeploymentUpdateType.CurrentVersion
        })
        assertEquals("updated", client.getComponent(GetComponentRequest { name = "c1" }).component!!.description)
        // The stored record is read directly to check that the enum was sent as its wire string.
        assertEquals("CURRENT_VERSION", standIn.find("Component", mapOf("name" to "c1"))!!["deploymentType"])

        // The unfiltered list returns all three in creation order. Filtering on "env" drops c3.
        assertEquals(listOf("c1", "c2", "c3"), client.listComponents(ListComponentsRequest { }).components.map { it.name })
        assertEquals(listOf("c1", "c2"), client.listComponents(ListComponentsRequest { environmentName = "env" }).components.map { it.name })

        // Cancelling leaves c2 in Cancelling, not in a final status.
        val cancelled = client.cancelComponentDeployment(CancelComponentDeploymentRequest { componentName = "c2" }).component!!
        assertEquals(DeploymentStatus.Cancelling, cancelled.deploymentStatus)

        // More than one page of each (the stand-in pages by 100), and another component's left out.
        for (i in 0 until 150) {
            standIn.put("ComponentOutput", mapOf("componentName" to "c1", "key" to "k$i", "valueString" to "v$i"))
            standIn.put("ComponentProvisionedResource", mapOf("componentName" to "c1", "name" to "r$i", "identifier" to "id$i", "provisioningEngine" to "TERRAFORM"))
        }
        // This output belongs to c2 and must not appear among c1's pages.
        standIn.put("ComponentOutput", mapOf("componentName" to "c2", "key" to "other", "valueString" to "x"))
        val outputPages = client.listComponentOutputsPaginated(ListComponentOutputsRequest { componentName = "c1" })
        // 150 rows at 100 per page make 2 pages, the first with 100 rows and the second with 50.
        assertEquals(2, outputPages.count())
        // Flattening the pages keeps insertion order, from k0=v0 to k149=v149.
        assertEquals((0 until 150).map { "k$it=v$it" }, outputPages.outputs().toList().map { "${it.key}=${it.valueString}" })
        val resources = client.listComponentProvisionedResourcesPaginated(ListComponentProvisionedResourcesRequest { componentName = "c1" })
            .provisionedResources().toList()
        assertEquals((0 until 150).map { "r$it" }, resources.map { it.name })
        // The stored string TERRAFORM reads back as the Terraform enum.
        assertEquals(ProvisionedResourceEngine.Terraform, resources.last().provisioningEngine)

        assertEquals("c3", client.deleteComponent(DeleteComponentRequest { name = "c3" }).component!!.name)
        // Delete returns the removed component, and a later read of it throws
        // ResourceNotFoundException.
        assertThrows<ResourceNotFoundException> { client.getComponent(GetComponentRequest { name = "c3" }) }
    }
}
