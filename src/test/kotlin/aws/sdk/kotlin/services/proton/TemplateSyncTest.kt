/*
 * Creates sync configs for an environment template and a service template through ProtonClient,
 * then reads, updates and deletes them, and checks that a deleted config can no longer be updated.
 * A template sync status is then written straight into standIn and read back through the client.
 * Configs are keyed by template name and type together, so every call repeats both.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.CreateTemplateSyncConfigRequest
import aws.sdk.kotlin.services.proton.model.DeleteTemplateSyncConfigRequest
import aws.sdk.kotlin.services.proton.model.GetTemplateSyncConfigRequest
import aws.sdk.kotlin.services.proton.model.GetTemplateSyncStatusRequest
import aws.sdk.kotlin.services.proton.model.RepositoryProvider
import aws.sdk.kotlin.services.proton.model.ResourceNotFoundException
import aws.sdk.kotlin.services.proton.model.ResourceSyncStatus
import aws.sdk.kotlin.services.proton.model.TemplateType
import aws.sdk.kotlin.services.proton.model.UpdateTemplateSyncConfigRequest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class TemplateSyncTest : StandInTest() {
    /**
     * Builds a sync attempt in wire form that always starts from revision a0 and targets the given
     * sha.
     */
    private fun attempt(status: String, sha: String) = mapOf(
        "events" to emptyList<Any>(), "startedAt" to 20, "status" to status, "target" to "1",
        "initialRevision" to revision("a0"), "targetRevision" to revision(sha),
    )

    /**
     * All revisions share the same branch, directory, repository and BITBUCKET provider, and
     * differ only by sha.
     */
    private fun revision(sha: String) = mapOf("branch" to "main", "directory" to "t", "repositoryName" to "org/templates", "repositoryProvider" to "BITBUCKET", "sha" to sha)

    @Test
    fun `template sync configs are created, read, updated and deleted, and a template's sync status read`() = runBlocking {
        // The two templates have different types, so lookups must match type as well as name.
        for ((name, type) in listOf("env" to TemplateType.Environment, "svc" to TemplateType.Service)) {
            client.createTemplateSyncConfig(CreateTemplateSyncConfigRequest {
                templateName = name; templateType = type; branch = "main"; repositoryName = "org/templates"; repositoryProvider = RepositoryProvider.Bitbucket
            })
        }
        val svc = client.getTemplateSyncConfig(GetTemplateSyncConfigRequest { templateName = "svc"; templateType = TemplateType.Service }).templateSyncConfig!!
        assertEquals(TemplateType.Service, svc.templateType)
        assertEquals(RepositoryProvider.Bitbucket, svc.repositoryProvider)
        // The update moves env to branch dev and adds the subdirectory env.
        val env = client.updateTemplateSyncConfig(UpdateTemplateSyncConfigRequest {
            templateName = "env"; templateType = TemplateType.Environment; branch = "dev"; repositoryName = "org/templates"
            repositoryProvider = RepositoryProvider.Bitbucket; subdirectory = "env"
        }).templateSyncConfig!!
        assertEquals("dev", env.branch)
        assertEquals("env", env.subdirectory)
        // Delete returns the removed config, so its name can be read back from the response.
        assertEquals("svc", client.deleteTemplateSyncConfig(DeleteTemplateSyncConfigRequest { templateName = "svc"; templateType = TemplateType.Service }).templateSyncConfig!!.templateName)
        // Updating the deleted config is refused through UpdateTemplateSyncConfig's joined error function.
        assertThrows<ResourceNotFoundException> {
            runBlocking {
                // svc was just deleted, so this update fails even though every required field is
                // given.
                client.updateTemplateSyncConfig(UpdateTemplateSyncConfigRequest {
                    templateName = "svc"; templateType = TemplateType.Service; branch = "b"; repositoryName = "r"; repositoryProvider = RepositoryProvider.Github
                })
            }
        }

        // The latest attempt failed on its way to c3, while the latest successful attempt reached
        // b2; desiredState is c3.
        standIn.put("TemplateSyncStatus", mapOf(
            "templateName" to "env", "templateType" to "ENVIRONMENT", "templateVersion" to "1",
            "desiredState" to revision("c3"), "latestSync" to attempt("FAILED", "c3"), "latestSuccessfulSync" to attempt("SUCCEEDED", "b2"),
        ))
        val status = client.getTemplateSyncStatus(GetTemplateSyncStatusRequest { templateName = "env"; templateType = TemplateType.Environment; templateVersion = "1" })
        assertEquals(ResourceSyncStatus.Failed, status.latestSync!!.status)
        // targetRevision is read without !!, so the decoded type declares it non-null.
        assertEquals("c3", status.latestSync!!.targetRevision.sha)
        assertEquals(ResourceSyncStatus.Succeeded, status.latestSuccessfulSync!!.status)
        // latestSuccessfulSync is kept separate from latestSync, so a failed newest attempt does
        // not hide the last success.
        assertEquals("b2", status.latestSuccessfulSync!!.targetRevision.sha)
        // The desired state's BITBUCKET string decodes to RepositoryProvider.Bitbucket.
        assertEquals(RepositoryProvider.Bitbucket, status.desiredState!!.repositoryProvider)
    }
}
