// Stand-in for the SDK runtime's idempotency tokens (see README, "stubs/").
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

/**
 * Makes the token sent when a caller leaves an idempotency token unset.
 */
public fun interface IdempotencyTokenProvider {
    public fun generateToken(): String

    public companion object {
        public val Default: IdempotencyTokenProvider = IdempotencyTokenProvider { UUID.randomUUID().toString() }
    }
}

public val ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = tokenProvider
