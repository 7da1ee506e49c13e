/*
 * Links two repositories through ProtonClient, reads one back, reads a sync status written
 * straight into standIn, and then deletes a repository and checks that it is gone. Repositories
 * are looked up by name and provider together, so each call repeats the pair that the create loop
 * used.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.CreateRepositoryRequest
import aws.sdk.kotlin.services.proton.model.DeleteRepositoryRequest
import aws.sdk.kotlin.services.proton.model.GetRepositoryRequest
import aws.sdk.kotlin.services.proton.model.GetRepositorySyncStatusRequest
import aws.sdk.kotlin.services.proton.model.RepositoryProvider
import aws.sdk.kotlin.services.proton.model.RepositorySyncStatus
import aws.sdk.kotlin.services.proton.model.ResourceNotFoundException
import aws.sdk.kotlin.services.proton.model.SyncType
import aws.sdk.kotlin.services.proton.model.Tag
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class RepositoriesTest : StandInTest() {
    @Test
    fun `repositories are linked, read, synced and deleted`() = runBlocking {
        // The two repositories use different providers, so the get below must match on provider as
        // well as name.
        for ((name, provider) in listOf("org/a" to RepositoryProvider.Github, "org/b" to RepositoryProvider.Bitbucket)) {
            client.createRepository(CreateRepositoryRequest {
                this.name = name; this.provider = provider; connectionArn = "arn:conn/$name"; tags = listOf(Tag { key = "team"; value = "x" })
            })
        }
        val b = client.getRepository(GetRepositoryRequest { name = "org/b"; provider = RepositoryProvider.Bitbucket }).repository!!
        // The ARN joins the lower-case provider and the name with a colon, giving bitbucket:org/b.
        assertEquals("arn:aws:proton:us-east-1:123456789012:repository/bitbucket:org/b", b.arn)
        assertEquals("arn:conn/org/b", b.connectionArn)
        assertEquals(RepositoryProvider.Bitbucket, b.provider)

        // The record is written in wire form, with upper-case enum strings and numeric times, so
        // the assertions test the client's decoding.
        standIn.put("RepositorySyncStatus", mapOf(
            "repositoryProvider" to "GITHUB", "repositoryName" to "org/a", "branch" to "main", "syncType" to "TEMPLATE_SYNC",
            "latestSync" to mapOf("startedAt" to 30, "status" to "QUEUED", "events" to listOf(
                mapOf("event" to "queued", "time" to 30, "type" to "QUEUED"),
                mapOf("event" to "commit", "externalId" to "c1", "time" to 31, "type" to "COMMIT"),
            )),
        ))
        val sync = client.getRepositorySyncStatus(GetRepositorySyncStatusRequest {
            repositoryName = "org/a"; repositoryProvider = RepositoryProvider.Github; branch = "main"; syncType = SyncType.TemplateSync
        }).latestSync!!
        // QUEUED decodes to RepositorySyncStatus.Queued.
        assertEquals(RepositorySyncStatus.Queued, sync.status)
        // Events keep the order in which they were written.
        assertEquals(listOf("queued", "commit"), sync.events.map { it.event })
        // Only the commit event carries an externalId, so index 1 is the one to check.
        assertEquals("c1", sync.events[1].externalId)

        // Delete returns the removed repository, so its name can be read from the response.
        assertEquals("org/b", client.deleteRepository(DeleteRepositoryRequest { name = "org/b"; provider = RepositoryProvider.Bitbucket }).repository!!.name)
        assertThrows<ResourceNotFoundException> { runBlocking { client.getRepository(GetRepositoryRequest { name = "org/b"; provider = RepositoryProvider.Bitbucket }) } }
        // Keeps the test's return type Unit, which JUnit requires; otherwise the block would end
        // on the exception returned by assertThrows.
        Unit
    }
}
