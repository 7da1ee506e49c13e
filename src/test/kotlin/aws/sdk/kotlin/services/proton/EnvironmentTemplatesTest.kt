/*
 * Takes environment templates and their versions through create, read, update and delete over
 * client. It also reads the stored version record from standIn to see how the source union was
 * encoded. The two versions created for t1 read back as minor versions 0 and 1 under major 1. Once
 * t2 is deleted, both reading t2 and creating a version under it throw ResourceNotFoundException.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.*
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class EnvironmentTemplatesTest : StandInTest() {
    @Test
    fun `environment templates and their versions are created, read, updated and deleted`() = runBlocking {
        for (name in listOf("t1", "t2")) {
            val created = client.createEnvironmentTemplate(CreateEnvironmentTemplateRequest {
                this.name = name
                displayName = "Template $name"
                provisioning = Provisioning.CustomerManaged
            }).environmentTemplate!!
            assertEquals("arn:aws:proton:us-east-1:123456789012:environment-template/$name", created.arn)
        }
        val t2 = client.getEnvironmentTemplate(GetEnvironmentTemplateRequest { name = "t2" }).environmentTemplate!!
        assertEquals("Template t2", t2.displayName)
        assertEquals(Provisioning.CustomerManaged, t2.provisioning)
        val updated = client.updateEnvironmentTemplate(UpdateEnvironmentTemplateRequest { name = "t1"; description = "first" })
        assertEquals("first", updated.environmentTemplate!!.description)

        for (key in listOf("a.zip", "b.zip")) {
            val version = client.createEnvironmentTemplateVersion(CreateEnvironmentTemplateVersionRequest {
                templateName = "t1"
                source = TemplateVersionSourceInput.S3(S3ObjectSource { bucket = "bundles"; this.key = key })
            }).environmentTemplateVersion!!
            // Each new version starts as Draft.
            assertEquals(TemplateVersionStatus.Draft, version.status)
        }
        // The union went on the wire as {"s3": {"bucket", "key"}}.
        val stored = standIn.get("EnvironmentTemplateVersion", mapOf("templateName" to "t1", "majorVersion" to "1", "minorVersion" to "1"))
        assertEquals(mapOf("s3" to mapOf("bucket" to "bundles", "key" to "b.zip")), stored["source"])
        val v10 = client.getEnvironmentTemplateVersion(GetEnvironmentTemplateVersionRequest {
            templateName = "t1"; majorVersion = "1"; minorVersion = "0"
        }).environmentTemplateVersion!!
        // A version ARN is the template ARN with major.minor appended, e.g. t1 version 1.0 ends in
        // t1:1.0.
        assertEquals("arn:aws:proton:us-east-1:123456789012:environment-template/t1:1.0", v10.arn)
        // Publishing is a status update on the version named by all three of its identifiers.
        val published = client.updateEnvironmentTemplateVersion(UpdateEnvironmentTemplateVersionRequest {
            templateName = "t1"; majorVersion = "1"; minorVersion = "1"; status = TemplateVersionStatus.Published
        }).environmentTemplateVersion!!
        assertEquals(TemplateVersionStatus.Published, published.status)
        val deleted = client.deleteEnvironmentTemplateVersion(DeleteEnvironmentTemplateVersionRequest {
            templateName = "t1"; majorVersion = "1"; minorVersion = "0"
        }).environmentTemplateVersion!!
        // Delete returns the removed version, here minor version 0.
        assertEquals("0", deleted.minorVersion)

        assertEquals("t2", client.deleteEnvironmentTemplate(DeleteEnvironmentTemplateRequest { name = "t2" }).environmentTemplate!!.name)
        assertThrows<ResourceNotFoundException> {
            runBlocking { client.getEnvironmentTemplate(GetEnvironmentTemplateRequest { name = "t2" }) }
        }
        // With t2 gone, creating a version under it also fails with ResourceNotFoundException.
        assertThrows<ResourceNotFoundException> {
            runBlocking {
                client.createEnvironmentTemplateVersion(CreateEnvironmentTemplateVersionRequest {
                    templateName = "t2"
                    source = TemplateVersionSourceInput.S3(S3ObjectSource { bucket = "bundles"; key = "c.zip" })
                })
            }
        }
        // The last expression sets runBlocking's result type, so Unit keeps the test's return type
        // Unit.
        Unit
    }
}
