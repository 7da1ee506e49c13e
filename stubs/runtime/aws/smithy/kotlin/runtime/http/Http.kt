// Stand-in for the SDK runtime's HTTP types (see README, "stubs/").
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Only POST here, unlike the SDK runtime, whose HttpMethod also has GET, PUT, DELETE and others.
 */
public enum class HttpMethod { POST }

public data class HttpStatusCode(public val value: Int, public val description: String = "")

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Header names compare without regard to case.
 */
public class Headers {
    private val values = java.util.TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    public operator fun get(name: String): String? = values[name]
    public operator fun set(name: String, value: String) { values[name] = value }
    public fun setMissing(name: String, value: String) { values.putIfAbsent(name, value) }
    public fun entries(): Set<Map.Entry<String, String>> = values.entries
}

/**
 * A message body: none, or bytes.
 */
public abstract class HttpBody {
    public object Empty : HttpBody()

    public abstract class Bytes : HttpBody() {
        public abstract fun bytes(): ByteArray
    }

    public companion object {
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else ByteArrayContent(bytes)
    }
}

/**
 * The body's bytes, or null when there are none.
 */
public suspend fun HttpBody.readAll(): ByteArray? = (this as? HttpBody.Bytes)?.bytes()

public data class HttpResponse(
    public val status: HttpStatusCode,
    public val headers: Headers,
    public val body: HttpBody,
)

/**
 * One request and the response to it.
 */
public data class HttpCall(
    public val request: HttpRequestBuilder,
    public val response: HttpResponse,
)
