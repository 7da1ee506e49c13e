/*
 * Tests service templates and their versions in two ways: through ProtonClient, and by running
 * request serializers directly and reading the JSON back with ObjectMapper. The first test creates
 * templates, lets the service number the versions, pages through versions by hand with nextToken,
 * publishes one version and deletes another. The second test checks how a version's source union
 * and enum members look on the wire. version builds the request that both tests use, which is why
 * its values appear in both sets of assertions.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.*
import aws.sdk.kotlin.services.proton.serde.UpdateServiceTemplateVersionOperationSerializer
import aws.sdk.kotlin.services.proton.transform.CreateServiceTemplateVersionOperationSerializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ServiceTemplatesTest : StandInTest() {
    /**
     * No version numbers are set, so each create leaves the numbering to the service.
     */
    private fun version(template: String) = CreateServiceTemplateVersionRequest {
        templateName = template
        // source is a union with S3 as the chosen member, and the second test expects it on the
        // wire as an object with a single s3 key.
        source = TemplateVersionSourceInput.S3(S3ObjectSource { bucket = "b"; key = "k" })
        compatibleEnvironmentTemplates = listOf(CompatibleEnvironmentTemplateInput { templateName = "env"; majorVersion = "1" })
        supportedComponentSources = listOf(ServiceTemplateSupportedComponentSourceType.DirectlyDefined)
    }

    @Test
    fun `service templates and their versions go through the client`() = runBlocking<Unit> {
        for (name in listOf("st1", "st2")) {
            val created = client.createServiceTemplate(CreateServiceTemplateRequest {
                this.name = name
                pipelineProvisioning = Provisioning.CustomerManaged
            }).serviceTemplate
            // serviceTemplate is read without !!, so the response type declares it non-null.
            assertEquals("arn:aws:proton:us-east-1:123456789012:service-template/$name", created.arn)
        }
        // Templates are listed in creation order, st1 then st2.
        assertEquals(listOf("st1", "st2"), client.listServiceTemplates(ListServiceTemplatesRequest { }).templates.map { it.name })
        // Only displayName is sent, and the read below shows that pipelineProvisioning survives
        // the update.
        client.updateServiceTemplate(UpdateServiceTemplateRequest { name = "st1"; displayName = "first" })
        val st1 = client.getServiceTemplate(GetServiceTemplateRequest { name = "st1" }).serviceTemplate
        assertEquals("first", st1.displayName)
        assertEquals(Provisioning.CustomerManaged, st1.pipelineProvisioning)

        // The service assigns the versions: major 1 by default, minors counting up from 0.
        val v0 = client.createServiceTemplateVersion(version("st1")).serviceTemplateVersion
        // This is the same request as v0, so only the minor number differs.
        val v1 = client.createServiceTemplateVersion(version("st1")).serviceTemplateVersion
        // Worked example: v0 is major 1 minor 0, and v1 is major 1 minor 1.
        assertEquals(listOf("1", "0", "1"), listOf(v0.majorVersion, v0.minorVersion, v1.minorVersion))
        // New versions start as Draft until the status update further down.
        assertEquals(TemplateVersionStatus.Draft, v1.status)
        // The CompatibleEnvironmentTemplateInput that was sent comes back as a
        // CompatibleEnvironmentTemplate with the same values.
        assertEquals(listOf(CompatibleEnvironmentTemplate { templateName = "env"; majorVersion = "1" }), v1.compatibleEnvironmentTemplates)
        assertEquals(listOf(ServiceTemplateSupportedComponentSourceType.DirectlyDefined), v1.supportedComponentSources)

        // One version a page: the listing follows nextToken across both pages.
        val first = client.listServiceTemplateVersions(ListServiceTemplateVersionsRequest { templateName = "st1"; maxResults = 1 })
        // The token from the first page is passed on unchanged, and maxResults stays 1 on both
        // calls.
        val second = client.listServiceTemplateVersions(ListServiceTemplateVersionsRequest { templateName = "st1"; maxResults = 1; nextToken = first.nextToken })
        assertEquals(listOf("0", "1"), (first.templateVersions + second.templateVersions).map { it.minorVersion })
        // A null nextToken on the second page means there is no third page.
        assertNull(second.nextToken)

        // Publishes version 1.1 and leaves 1.0 as Draft for the delete below.
        client.updateServiceTemplateVersion(UpdateServiceTemplateVersionRequest {
            templateName = "st1"; majorVersion = "1"; minorVersion = "1"; status = TemplateVersionStatus.Published
        })
        val got = client.getServiceTemplateVersion(GetServiceTemplateVersionRequest { templateName = "st1"; majorVersion = "1"; minorVersion = "1" })
        assertEquals(TemplateVersionStatus.Published, got.serviceTemplateVersion.status)
        // serviceTemplateVersion is nullable in the delete response, hence the safe call.
        val deleted = client.deleteServiceTemplateVersion(DeleteServiceTemplateVersionRequest { templateName = "st1"; majorVersion = "1"; minorVersion = "0" })
        assertEquals("0", deleted.serviceTemplateVersion?.minorVersion)
        // With 1.0 deleted, a listing without maxResults returns only minor version 1.
        assertEquals(listOf("1"), client.listServiceTemplateVersions(ListServiceTemplateVersionsRequest { templateName = "st1" }).templateVersions.map { it.minorVersion })

        // st2 has no versions, and deleting it leaves st1 and its version untouched.
        assertEquals("st2", client.deleteServiceTemplate(DeleteServiceTemplateRequest { name = "st2" }).serviceTemplate?.name)
        assertThrows<ResourceNotFoundException> { runBlocking { client.getServiceTemplate(GetServiceTemplateRequest { name = "st2" }) } }
    }

    @Test
    fun `a version's source union and enums go on the wire in their wire form`() = runBlocking<Unit> {
        // Only the context's name is given, because the serializers are run without a client.
        val context = ExecutionContext("CreateServiceTemplateVersion")
        val created = CreateServiceTemplateVersionOperationSerializer().serialize(context, version("st")).body.readAll()
        val sent = ObjectMapper().readValue(created, Map::class.java)
        // The union goes out as an object keyed by the member name, with the struct's own members
        // nested under it; map equality ignores key order.
        assertEquals(mapOf("s3" to mapOf("bucket" to "b", "key" to "k")), sent["source"])
        // Enum values are sent in their wire form, DIRECTLY_DEFINED.
        assertEquals(listOf("DIRECTLY_DEFINED"), sent["supportedComponentSources"])
        assertEquals(listOf(mapOf("majorVersion" to "1", "templateName" to "env")), sent["compatibleEnvironmentTemplates"])

        val update = UpdateServiceTemplateVersionRequest { templateName = "st"; majorVersion = "1"; minorVersion = "0"; status = TemplateVersionStatus.Published }
        val updated = UpdateServiceTemplateVersionOperationSerializer().serialize(context, update).body.readAll()
        // Status goes out as PUBLISHED, the wire form of TemplateVersionStatus.Published.
        assertEquals("PUBLISHED", ObjectMapper().readValue(updated, Map::class.java)["status"])
    }
}
