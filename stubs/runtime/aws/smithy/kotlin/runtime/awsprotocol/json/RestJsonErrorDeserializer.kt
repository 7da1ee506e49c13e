// Stand-in for the SDK runtime's JSON error reader (see README, "stubs/").
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.DeserializationException
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

/**
 * Reads the error code (header X-Amzn-ErrorType, else the body's __type or code) and the body's
 * message. A code loses its namespace prefix (ns#Code) and anything after a colon.
 */
public object RestJsonErrorDeserializer {
    private val factory = JsonFactory()

    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var code: String? = headers["X-Amzn-ErrorType"]
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            try {
                factory.createParser(payload).use { parser ->
                    if (parser.nextToken() != JsonToken.START_OBJECT) throw DeserializationException("error body is not a JSON object")
                    while (parser.nextToken() == JsonToken.FIELD_NAME) {
                        val key = parser.currentName()
                        val token = parser.nextToken()
                        val text = if (token == JsonToken.VALUE_STRING) parser.text else null
                        when (key.lowercase()) {
                            "__type", "code" -> if (code == null) code = text
                            "message" -> message = text
                        }
                        parser.skipChildren()
                    }
                }
            } catch (ex: java.io.IOException) {
                throw DeserializationException("error body is not valid JSON", ex)
            }
        }
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), message)
    }
}
