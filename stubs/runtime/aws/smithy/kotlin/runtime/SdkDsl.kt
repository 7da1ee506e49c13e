// Stand-in for the SDK runtime that the generated code imports: written from its callers in this
// library, holding only what they use. See README, "stubs/".
package aws.smithy.kotlin.runtime

/**
 * Marks the model builders' DSL scopes.
 */
@DslMarker
public annotation class SdkDsl

/**
 * What the service said about a failed call: set by setAseErrorMetadata.
 */
public class ServiceErrorMetadata {
    public var errorCode: String? = null
    public var errorMessage: String? = null
    public var statusCode: Int? = null
}

/**
 * Base of the service's exceptions.
 */
public open class ServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    public val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
