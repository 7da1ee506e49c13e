// Stand-in for the SDK runtime's operation context (see README, "stubs/").
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider

/**
 * What one call carries besides its input.
 */
public class ExecutionContext(
    public val operationName: String,
    internal val tokenProvider: IdempotencyTokenProvider = IdempotencyTokenProvider.Default,
)
