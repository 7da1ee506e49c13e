/*
 * Checks how deployments read back through client after being written straight into standIn. The
 * helper stores one record per call. It derives the target ARN from the type and name, sets
 * componentName only for COMPONENT targets, and drops null entries so that an omitted state is
 * absent from the record. The first test lists, filters, reads and deletes. The second reads each
 * member of the DeploymentState union, plus a key that matches no member.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.DeleteDeploymentRequest
import aws.sdk.kotlin.services.proton.model.DeploymentState
import aws.sdk.kotlin.services.proton.model.DeploymentStatus
import aws.sdk.kotlin.services.proton.model.DeploymentTargetResourceType
import aws.sdk.kotlin.services.proton.model.GetDeploymentRequest
import aws.sdk.kotlin.services.proton.model.ListDeploymentsRequest
import aws.sdk.kotlin.services.proton.model.ResourceNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DeploymentsTest : StandInTest() {
    /**
     * A deployment as the service's own work would record it.
     */
    private fun deployment(id: String, type: String, name: String, initialState: Map<String, Any?>? = null, targetState: Map<String, Any?>? = null) =
        standIn.put("Deployment", mapOf(
            "id" to id, "arn" to standIn.arn("deployment", id), "environmentName" to "env",
            "componentName" to name.takeIf { type == "COMPONENT" },
            "targetArn" to standIn.arn(type.lowercase(), name), "targetResourceType" to type,
            "targetResourceCreatedAt" to 10, "createdAt" to 20, "lastModifiedAt" to 30,
            "deploymentStatus" to "SUCCEEDED", "initialState" to initialState, "targetState" to targetState,
        ).filterValues { it != null })

    @Test
    fun `deployments are listed, read back with their state and deleted`() = runBlocking<Unit> {
        deployment("d1", "COMPONENT", "c1",
            initialState = mapOf("component" to mapOf("serviceSpec" to "old", "templateFile" to "t")),
            targetState = mapOf("component" to mapOf("serviceSpec" to "new", "templateFile" to "t")))
        deployment("d2", "ENVIRONMENT", "env")
        deployment("d3", "COMPONENT", "c2")

        // Unfiltered, all three come back in insertion order. Filtering on componentName c1 leaves
        // only d1, and single() fails if there is any other match.
        assertEquals(listOf("d1", "d2", "d3"), client.listDeployments(ListDeploymentsRequest { }).deployments.map { it.id })
        val c1 = client.listDeployments(ListDeploymentsRequest { componentName = "c1" }).deployments.single()
        assertEquals(DeploymentTargetResourceType.Component, c1.targetResourceType)
        assertEquals(DeploymentStatus.Succeeded, c1.deploymentStatus)

        val d1 = client.getDeployment(GetDeploymentRequest { id = "d1" }).deployment!!
        assertEquals("arn:aws:proton:us-east-1:123456789012:component/c1", d1.targetArn)
        // The stored number 10 reads back as an instant 10 seconds past the epoch.
        assertEquals(10L, d1.targetResourceCreatedAt.epochSeconds)
        // Both states are union values. The cast selects the Component member, which is stored
        // under the "component" key.
        assertEquals("old", (d1.initialState as DeploymentState.Component).value.serviceSpec)
        assertEquals("new", (d1.targetState as DeploymentState.Component).value.serviceSpec)

        assertEquals("d2", client.deleteDeployment(DeleteDeploymentRequest { id = "d2" }).deployment!!.id)
        // Delete returns the removed deployment, and reading it afterwards throws
        // ResourceNotFoundException.
        assertThrows<ResourceNotFoundException> { client.getDeployment(GetDeploymentRequest { id = "d2" }) }
    }

    @Test
    fun `deployment state reads each member of the union, an unknown one as SdkUnknown`() = runBlocking<Unit> {
        val template = mapOf("templateName" to "t", "templateMajorVersion" to "1", "templateMinorVersion" to "2", "spec" to "s")
        // Each state map has a single key naming its union member: environment, serviceInstance or
        // servicePipeline.
        deployment("e", "ENVIRONMENT", "env", targetState = mapOf("environment" to template))
        deployment("i", "SERVICE_INSTANCE", "i1", targetState = mapOf("serviceInstance" to template + ("lastSuccessfulComponentDeploymentIds" to listOf("d1"))))
        // "later" names no member, so p's initialState reads as DeploymentState.SdkUnknown and
        // parsing does not fail.
        deployment("p", "SERVICE_PIPELINE", "p1", targetState = mapOf("servicePipeline" to template), initialState = mapOf("later" to mapOf("x" to 1)))
        // A local suspend helper, so each read below is one call that returns the non-null
        // deployment.
        suspend fun target(id: String) = client.getDeployment(GetDeploymentRequest { this.id = id }).deployment!!

        assertEquals("t", (target("e").targetState as DeploymentState.Environment).value.templateName)
        assertEquals(listOf("d1"), (target("i").targetState as DeploymentState.ServiceInstance).value.lastSuccessfulComponentDeploymentIds)
        val p = target("p")
        assertEquals("2", (p.targetState as DeploymentState.ServicePipeline).value.templateMinorVersion)
        assertEquals(DeploymentState.SdkUnknown, p.initialState)
        assertEquals(DeploymentTargetResourceType.ServicePipeline, p.targetResourceType)
    }
}
