package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.CreateComponentRequest
import aws.sdk.kotlin.services.proton.model.DeploymentStatus
import aws.sdk.kotlin.services.proton.model.GetComponentRequest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ComponentsTest : StandInTest() {
    @Test
    fun `components are created and read back`() = runBlocking<Unit> {
        for (name in listOf("c1", "c2")) {
            val created = client.createComponent(CreateComponentRequest {
                this.name = name
                environmentName = "env"
                manifest = "m"
                templateFile = "t"
                description = "component $name"
            }).component!!
            assertEquals("arn:aws:proton:us-east-1:123456789012:component/$name", created.arn)
            assertEquals(DeploymentStatus.Succeeded, created.deploymentStatus)
        }
        val c2 = client.getComponent(GetComponentRequest { name = "c2" }).component!!
        assertEquals("env", c2.environmentName)
        assertEquals("component c2", c2.description)
    }
}
