package example

import aws.sdk.kotlin.services.proton.ProtonClient
import aws.sdk.kotlin.services.proton.model.CreateComponentRequest
import aws.sdk.kotlin.services.proton.model.GetComponentRequest
import kotlinx.coroutines.runBlocking
import standin.ProtonStandIn

/**
 * Starts the service stand-in on a free loopback port, points the client at it and runs a few
 * operations.
 */
fun main() = runBlocking {
    // use closes what start() returns even when a call inside throws, so nothing started here
    // outlives main.
    ProtonStandIn().start().use { standIn ->
        val client = ProtonClient {
            region = "us-east-1"
            // endpointUrl replaces the regional endpoint, so requests go to standIn.endpoint;
            // region must still be set because Config requires it.
            endpointUrl = standIn.endpoint
        }
        val created = client.createComponent(CreateComponentRequest {
            name = "frontend"
            environmentName = "staging"
            manifest = "infrastructure:\n  templates:\n    - file: cloudformation.yaml"
            templateFile = "Resources: {}"
        })
        println("created: ${created.component}")
        println("read:    ${client.getComponent(GetComponentRequest { name = "frontend" }).component}")
    }
}
