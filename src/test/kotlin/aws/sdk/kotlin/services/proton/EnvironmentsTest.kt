/*
 * Drives an environment lifecycle end to end through ProtonClient against the endpoint that
 * StandInTest's standIn serves. Two environments are created, then one is read back, the other
 * updated, the first cancelled, its outputs written straight into standIn and paged through, and
 * finally e2 is deleted. Each step depends on the ones before it: the get, update and cancel find
 * only what the creating loop made, and the delete check expects e2 to exist beforehand.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.CancelEnvironmentDeploymentRequest
import aws.sdk.kotlin.services.proton.model.CreateEnvironmentRequest
import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentRequest
import aws.sdk.kotlin.services.proton.model.DeploymentStatus
import aws.sdk.kotlin.services.proton.model.GetEnvironmentRequest
import aws.sdk.kotlin.services.proton.model.ListEnvironmentOutputsRequest
import aws.sdk.kotlin.services.proton.model.RepositoryBranchInput
import aws.sdk.kotlin.services.proton.model.RepositoryProvider
import aws.sdk.kotlin.services.proton.model.ResourceNotFoundException
import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentRequest
import aws.sdk.kotlin.services.proton.paginators.listEnvironmentOutputsPaginated
import aws.sdk.kotlin.services.proton.paginators.outputs
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class EnvironmentsTest : StandInTest() {
    @Test
    fun `environments are created, read, updated, cancelled, listed for outputs and deleted`() = runBlocking {
        // Both environments share the same template and repository, so later checks can tell them
        // apart only by name.
        for (name in listOf("e1", "e2")) {
            val created = client.createEnvironment(CreateEnvironmentRequest {
                this.name = name
                spec = "proton: EnvironmentSpec"
                templateName = "vpc"
                templateMajorVersion = "1"
                // The nested input struct goes out and comes back as the environment's branch.
                provisioningRepository = RepositoryBranchInput {
                    provider = RepositoryProvider.Github
                    this.name = "org/infra"
                    branch = "main"
                }
            }).environment!!
            // The expected ARN ends in environment/ plus the name, for example environment/e1 on
            // the first pass.
            assertEquals("arn:aws:proton:us-east-1:123456789012:environment/$name", created.arn)
            // A fresh create is expected to report Succeeded at once, with no pending state to
            // poll.
            assertEquals(DeploymentStatus.Succeeded, created.deploymentStatus)
        }
        val e1 = client.getEnvironment(GetEnvironmentRequest { name = "e1" }).environment!!
        assertEquals("vpc", e1.templateName)
        assertEquals(RepositoryProvider.Github, e1.provisioningRepository!!.provider)
        assertEquals("main", e1.provisioningRepository!!.branch)

        // Only description is sent, and the spec assertion below shows that fields left out of an
        // update keep their stored value.
        val updated = client.updateEnvironment(UpdateEnvironmentRequest { name = "e2"; description = "second" }).environment!!
        assertEquals("second", updated.description)
        assertEquals("proton: EnvironmentSpec", updated.spec)

        val cancelled = client.cancelEnvironmentDeployment(CancelEnvironmentDeploymentRequest { environmentName = "e1" }).environment!!
        // The response is expected to report Cancelling straight after the call.
        assertEquals(DeploymentStatus.Cancelling, cancelled.deploymentStatus)

        // More outputs than one page holds, and one of another environment that must not show.
        val keys = (1..150).map { "k$it" }
        keys.forEach { standIn.put("EnvironmentOutput", mapOf("environmentName" to "e1", "key" to it, "valueString" to "v-$it")) }
        standIn.put("EnvironmentOutput", mapOf("environmentName" to "e2", "key" to "other", "valueString" to "x"))
        val pages = client.listEnvironmentOutputsPaginated(ListEnvironmentOutputsRequest { environmentName = "e1" })
        // 150 outputs in exactly two pages means one page holds at least 75 outputs and fewer than
        // 150.
        assertEquals(2, pages.toList().size)
        val outputs = pages.outputs().toList()
        // The keys come back in insertion order, k1 to k150, and e2's "other" output is absent.
        assertEquals(keys, outputs.map { it.key })
        assertEquals("v-k150", outputs.last().valueString)

        client.deleteEnvironment(DeleteEnvironmentRequest { name = "e2" })
        // assertThrows takes a plain lambda, so the suspending call needs its own runBlocking.
        assertThrows<ResourceNotFoundException> { runBlocking { client.getEnvironment(GetEnvironmentRequest { name = "e2" }) } }
        // JUnit runs only test methods that return void, and without this line the block would
        // return the exception from assertThrows as its result.
        Unit
    }
}
