/*
 * Exercises account settings, the resources summary and resource tagging through client, with
 * standIn as the backing store; both are inherited from StandInTest. The helper creates a
 * component with only its required fields and returns the component. The tests check three things:
 * updates merge into the stored settings, counts track what was created, and tags land on the
 * stored record while an unknown ARN is refused.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.CreateComponentRequest
import aws.sdk.kotlin.services.proton.model.RepositoryBranchInput
import aws.sdk.kotlin.services.proton.model.RepositoryProvider
import aws.sdk.kotlin.services.proton.model.ResourceNotFoundException
import aws.sdk.kotlin.services.proton.model.Tag
import aws.sdk.kotlin.services.proton.model.TagResourceRequest
import aws.sdk.kotlin.services.proton.model.UpdateAccountSettingsRequest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class AccountAndTaggingTest : StandInTest() {
    /**
     * The !! fails the test at once if the create response carries no component.
     */
    private suspend fun createComponent(name: String) = client.createComponent(CreateComponentRequest {
        this.name = name
        environmentName = "env"
        manifest = "m"
        templateFile = "t"
    }).component!!

    @Test
    fun `account settings are updated and read back`() = runBlocking<Unit> {
        // Settings start out empty, so no service role is set before the first update.
        assertNull(client.getAccountSettings().accountSettings?.pipelineServiceRoleArn)
        client.updateAccountSettings(UpdateAccountSettingsRequest {
            pipelineServiceRoleArn = "arn:aws:iam::123456789012:role/pipeline"
            pipelineProvisioningRepository = RepositoryBranchInput {
                name = "org/infra"
                branch = "main"
                provider = RepositoryProvider.Github
            }
        })
        // This second update sets only the build role. The read below still finds the service role
        // and repository from the first update, so fields left unset are kept, not cleared.
        val settings = client.updateAccountSettings(UpdateAccountSettingsRequest { pipelineCodebuildRoleArn = "arn:aws:iam::123456789012:role/build" }).accountSettings
        assertEquals("arn:aws:iam::123456789012:role/build", settings.pipelineCodebuildRoleArn)
        val read = client.getAccountSettings().accountSettings!!
        assertEquals("arn:aws:iam::123456789012:role/pipeline", read.pipelineServiceRoleArn)
        assertEquals(RepositoryProvider.Github, read.pipelineProvisioningRepository?.provider)
        assertEquals("main", read.pipelineProvisioningRepository?.branch)

        // Leaving the repository unset keeps it, as shown above. Removing it takes the explicit
        // delete flag.
        val cleared = client.updateAccountSettings(UpdateAccountSettingsRequest { deletePipelineProvisioningRepository = true })
        assertNull(cleared.accountSettings.pipelineProvisioningRepository)
    }

    @Test
    fun `resource counts follow what exists`() = runBlocking<Unit> {
        createComponent("c1")
        createComponent("c2")
        val counts = client.getResourcesSummary().counts
        // Two components were created, so the total is 2 and both are up to date. No environment
        // was created, so that total is 0.
        assertEquals(2, counts.components?.total)
        assertEquals(2, counts.components?.upToDate)
        assertEquals(0, counts.environments?.total)
    }

    @Test
    fun `tags are added to a resource and an unknown arn is refused`() = runBlocking<Unit> {
        val arn = createComponent("c1").arn
        client.tagResource(TagResourceRequest {
            resourceArn = arn
            tags = listOf(Tag { key = "team"; value = "web" }, Tag { key = "stage"; value = "dev" })
        })
        // The stored record holds the tags as a list of key/value maps, in the order the request
        // gave them.
        assertEquals(
            listOf(mapOf("key" to "team", "value" to "web"), mapOf("key" to "stage", "value" to "dev")),
            standIn.find("Component", mapOf("name" to "c1"))!!["tags"],
        )
        assertThrows<ResourceNotFoundException> {
            // The "-gone" suffix makes an ARN that matches no resource, so the call is refused
            // with ResourceNotFoundException even though the tag list is empty.
            runBlocking { client.tagResource(TagResourceRequest { resourceArn = "$arn-gone"; tags = emptyList() }) }
        }
    }
}
