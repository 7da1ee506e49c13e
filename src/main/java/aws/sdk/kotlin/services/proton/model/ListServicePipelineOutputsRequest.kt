/*
 * Describes a request for one service's pipeline outputs and is assembled only through its
 * Builder. `serviceName` is required and `nextToken` is optional. `build()` checks the required
 * name when it calls the private constructor, and `copy()` reuses that same path from an existing
 * request.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Lists the infrastructure as code outputs of a service pipeline.
 */
public class ListServicePipelineOutputsRequest private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * Only null is rejected here, so any string, the empty one included, passes. A missing name
     * throws IllegalArgumentException at `build()`.
     */
    public val serviceName: kotlin.String = requireNotNull(builder.serviceName) { "A non-null value must be provided for serviceName" }

    public companion object {
        /**
         * Lambda entry point: `ListServicePipelineOutputsRequest { serviceName = "svc" }` builds
         * at once. A block that never sets `serviceName` throws.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListServicePipelineOutputsRequest = Builder().apply(block).build()
    }

    /**
     * For a name `svc` and no token this prints
     * `ListServicePipelineOutputsRequest(nextToken=null,serviceName=svc)`.
     */
    override fun toString(): kotlin.String = buildString {
        append("ListServicePipelineOutputsRequest(")
        append("nextToken=$nextToken,")
        append("serviceName=$serviceName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = nextToken?.hashCode() ?: 0
        // `serviceName` is non-null after construction, so it needs no null fallback, unlike
        // `nextToken` above.
        result = 31 * result + (serviceName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Instances of any other class, subclasses included, are never equal to this one.
        if (other == null || this::class != other::class) return false

        other as ListServicePipelineOutputsRequest

        if (nextToken != other.nextToken) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    /**
     * Starts from the current values, so a block that only sets `nextToken` keeps the same service
     * name.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListServicePipelineOutputsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var serviceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListServicePipelineOutputsRequest) : this() {
            this.nextToken = x.nextToken
            this.serviceName = x.serviceName
        }

        @PublishedApi
        internal fun build(): ListServicePipelineOutputsRequest = ListServicePipelineOutputsRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // The placeholder is written into this builder and stays there for any later
            // `build()`.
            if (serviceName == null) serviceName = ""
            return this
        }
    }
}
