/*
 * Checks protocol behaviour by calling the generated serializers and deserializers directly, with
 * no client or network in between. call builds responses in memory, and failGet runs them through
 * GetComponentOperationDeserializer and expects a ProtonException. The tests cover how error codes
 * map to exceptions, what request bodies contain when read back with Jackson's ObjectMapper, and
 * how unknown enum values, unknown keys, nulls and fractional timestamps are decoded.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.CreateComponentRequest
import aws.sdk.kotlin.services.proton.model.DeploymentStatus
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.ResourceNotFoundException
import aws.sdk.kotlin.services.proton.model.Tag
import aws.sdk.kotlin.services.proton.model.ValidationException
import aws.sdk.kotlin.services.proton.serde.CreateComponentOperationDeserializer
import aws.sdk.kotlin.services.proton.serde.CreateComponentOperationSerializer
import aws.sdk.kotlin.services.proton.serde.GetComponentOperationDeserializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * The rules every operation rests on, through the first operations' own serializers and
 * deserializers.
 */
class ProtocolRulesTest {
    /**
     * One context is shared by every serializer and deserializer call here, including the
     * CreateComponent ones.
     */
    private val context = ExecutionContext("GetComponent")

    /**
     * Builds an HttpCall with an empty request and a response that carries the given status,
     * headers and body bytes; the deserializers read only the response side.
     */
    private fun call(status: Int, body: String, vararg headers: Pair<String, String>) = HttpCall(
        HttpRequestBuilder(),
        HttpResponse(HttpStatusCode(status), Headers().apply { headers.forEach { (k, v) -> set(k, v) } }, HttpBody.fromBytes(body.toByteArray())),
    )

    private fun failGet(status: Int, body: String, vararg headers: Pair<String, String>): ProtonException {
        val call = call(status, body, *headers)
        // The body is passed twice, once inside the response and once as the byte array argument,
        // because deserialize takes both.
        return assertThrows<ProtonException> { GetComponentOperationDeserializer().deserialize(context, call, body.toByteArray()) }
    }

    @Test
    fun `error codes map to modeled exceptions, else to ProtonException`() {
        val notFound = failGet(404, """{"__type":"ResourceNotFoundException","message":"no c1"}""")
        // The body's __type field alone picks the subclass when no error-type header is present.
        assertTrue(notFound is ResourceNotFoundException)
        assertEquals("no c1", notFound.message)
        assertEquals(404, notFound.sdkErrorMetadata.statusCode)

        // The header wins over the body, and a namespace prefix and a colon suffix are dropped.
        val header = failGet(400, """{"message":"bad"}""", "X-Amzn-ErrorType" to "aws.proton#ValidationException:http://internal/")
        // The body has no __type, so ValidationException can only come from the header value.
        assertTrue(header is ValidationException)
        assertEquals("bad", header.message)

        // An error code with no modelled exception falls back to the base class but keeps the
        // body's message.
        val unknown = failGet(418, """{"__type":"TeapotException","message":"short and stout"}""")
        assertEquals(ProtonException::class, unknown::class)
        assertEquals("short and stout", unknown.message)

        // A body that is not JSON also gives the base class, with a fixed message naming the
        // awsJson1_0 protocol instead of the body's text.
        val unreadable = failGet(500, "<html>oops</html>")
        assertEquals(ProtonException::class, unreadable::class)
        assertEquals("Failed to parse response as 'awsJson1_0' error", unreadable.message)
    }

    @Test
    fun `optional fields are left out of request bodies and idempotency tokens filled in`() = runBlocking<Unit> {
        val request = CreateComponentRequest { name = "c1"; environmentName = "env"; manifest = "m"; templateFile = "t" }
        val body = ObjectMapper().readValue(CreateComponentOperationSerializer().serialize(context, request).body.readAll(), Map::class.java)
        // description and tags were never set, so their keys are absent from the body rather than
        // sent as null.
        assertFalse("description" in body)
        assertFalse("tags" in body)
        // No token was given, so the serializer fills one in; 36 is the length of a UUID in its
        // hyphenated text form, and only the length is checked.
        assertEquals(36, (body["clientToken"] as String).length)

        // copy keeps the earlier fields and overrides only the token and the tags; a token
        // supplied by the caller is sent unchanged.
        val tagged = request.copy { clientToken = "mine"; tags = listOf(Tag { key = "k"; value = "v" }) }
        val taggedBody = ObjectMapper().readValue(CreateComponentOperationSerializer().serialize(context, tagged).body.readAll(), Map::class.java)
        assertEquals("mine", taggedBody["clientToken"])
        // Each Tag goes out as a JSON object with key and value members.
        assertEquals(listOf(mapOf("key" to "k", "value" to "v")), taggedBody["tags"])
    }

    @Test
    fun `unknown enum values are kept, unknown keys and nulls skipped`() {
        // The body mixes an unknown enum value, a null member, an unknown nested member and a
        // fractional epoch-seconds timestamp.
        val body = """{"component":{"name":"c1","deploymentStatus":"PAUSED","description":null,"extra":{"a":[1,2]},"createdAt":1700000000.5}}"""
        val component = CreateComponentOperationDeserializer().deserialize(context, call(200, body), body.toByteArray()).component!!
        // PAUSED is not a known DeploymentStatus, so it is kept inside SdkUnknown rather than
        // rejected.
        assertEquals(DeploymentStatus.SdkUnknown("PAUSED"), component.deploymentStatus)
        assertEquals("c1", component.name)
        assertEquals(1700000000L, component.createdAt.epochSeconds)
        // Worked example: 1700000000.5 splits into 1700000000 whole seconds and 0.5 seconds, which
        // is 500,000,000 nanoseconds.
        assertEquals(500_000_000, component.createdAt.nanosecondsOfSecond)
    }
}
