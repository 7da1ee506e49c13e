// Stand-in for the SDK runtime's operation (de)serializer types, in both of the styles that the
// library's code uses (see README, "stubs/").
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public interface HttpSerializer<T> {
    public interface NonStreaming<T> : HttpSerializer<T> {
        public fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

/**
 * Reads a response whose body was read once into payload. It also serves in the older style's
 * place, reading the payload from the call.
 */
public interface HttpDeserializer<T> {
    public interface NonStreaming<T> : HttpDeserializer<T>, HttpDeserialize<T> {
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T

        override suspend fun deserialize(context: ExecutionContext, call: HttpCall): T =
            deserialize(context, call, call.response.body.readAll())
    }
}

/**
 * The older style: suspends, and a deserializer reads the body itself.
 */
public interface HttpSerialize<T> {
    public suspend fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
}

public interface HttpDeserialize<T> {
    public suspend fun deserialize(context: ExecutionContext, call: HttpCall): T
}
