/*
 * Checks environment account connections through create, get, update and delete. The stored create
 * handler is wrapped so the test can see the clientToken each create request carried. The dev
 * create sets a token and the prod create leaves it unset, which lets the test tell a caller's
 * token from one filled in for it. The ids returned by the creates drive every later call.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentAccountConnectionRequest
import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentAccountConnectionRequest
import aws.sdk.kotlin.services.proton.model.EnvironmentAccountConnectionStatus
import aws.sdk.kotlin.services.proton.model.GetEnvironmentAccountConnectionRequest
import aws.sdk.kotlin.services.proton.model.ResourceNotFoundException
import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentAccountConnectionRequest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class EnvironmentAccountConnectionsTest : StandInTest() {
    @Test
    fun `connections are created, read back by id, updated and deleted`() = runBlocking {
        // Record the clientToken of each create as the service receives it.
        val create = standIn.handlers.getValue("CreateEnvironmentAccountConnection")
        val tokens = mutableListOf<Any?>()
        // The wrapper records the token and then calls the saved handler, so creates behave
        // exactly as before.
        standIn.handlers["CreateEnvironmentAccountConnection"] = { r -> tokens.add(r["clientToken"]); create(r) }

        val ids = listOf("dev", "prod").map { env ->
            client.createEnvironmentAccountConnection(CreateEnvironmentAccountConnectionRequest {
                environmentName = env
                managementAccountId = "111122223333"
                roleArn = "arn:aws:iam::123456789012:role/$env"
                if (env == "dev") clientToken = "token-dev"
            }).environmentAccountConnection!!.id
        }
        assertEquals("token-dev", tokens[0])
        // Prod set no token, yet a 36-character token still arrived. The two creates get different
        // ids.
        assertEquals(36, (tokens[1] as String).length)
        assertNotEquals(ids[0], ids[1])

        val prod = client.getEnvironmentAccountConnection(GetEnvironmentAccountConnectionRequest { id = ids[1] }).environmentAccountConnection!!
        assertEquals("prod", prod.environmentName)
        // The environment account id equals the account in the role ARN, not the management
        // account passed in.
        assertEquals("123456789012", prod.environmentAccountId)
        // A new connection starts as Pending.
        assertEquals(EnvironmentAccountConnectionStatus.Pending, prod.status)
        assertEquals("arn:aws:proton:us-east-1:123456789012:environment-account-connection/${ids[1]}", prod.arn)

        val updated = client.updateEnvironmentAccountConnection(UpdateEnvironmentAccountConnectionRequest {
            id = ids[0]
            componentRoleArn = "arn:aws:iam::123456789012:role/components"
        }).environmentAccountConnection!!
        assertEquals("arn:aws:iam::123456789012:role/components", updated.componentRoleArn)
        // The update set only the component role, and the role ARN from create is still there.
        assertEquals("arn:aws:iam::123456789012:role/dev", updated.roleArn)

        client.deleteEnvironmentAccountConnection(DeleteEnvironmentAccountConnectionRequest { id = ids[0] })
        assertThrows<ResourceNotFoundException> {
            runBlocking { client.getEnvironmentAccountConnection(GetEnvironmentAccountConnectionRequest { id = ids[0] }) }
        }
        // runBlocking infers its type from its last expression, so this Unit makes the test return
        // Unit.
        Unit
    }
}
