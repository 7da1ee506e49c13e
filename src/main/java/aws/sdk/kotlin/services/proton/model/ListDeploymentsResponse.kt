/*
 * Carries one page of deployment summaries and an optional nextToken. The constructor requires the
 * deployments list, so a built response always has one, possibly empty. Creation goes through the
 * companion invoke or copy(), which both end in build(). correctErrors() lets code in the module
 * make build() succeed when the list is missing. Equality and hashing cover the list and then the
 * token.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of deployment summaries and the token of the next page, if any.
 */
public class ListDeploymentsResponse private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException from build() when no list was set, and the message names
     * deployments.
     */
    public val deployments: List<DeploymentSummary> = requireNotNull(builder.deployments) { "A non-null value must be provided for deployments" }
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListDeploymentsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListDeploymentsResponse(")
        append("deployments=$deployments,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The list is never null here, so its hash is used without a null check. A list hash d
        // with no token gives 31*d.
        var result = deployments.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListDeploymentsResponse

        if (deployments != other.deployments) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListDeploymentsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var deployments: List<DeploymentSummary>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListDeploymentsResponse) : this() {
            // The Builder keeps the same list reference, so the original and the copy share it.
            this.deployments = x.deployments
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListDeploymentsResponse = ListDeploymentsResponse(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // A null list becomes an empty one, while a list already set, empty or not, is kept.
            if (deployments == null) deployments = emptyList()
            return this
        }
    }
}
