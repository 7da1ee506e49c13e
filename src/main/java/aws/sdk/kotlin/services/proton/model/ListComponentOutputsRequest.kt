/*
 * Describes the input for listing a component's outputs: a required component name, plus an
 * optional deployment id and an optional paging token. The constructor reads each Builder field
 * once. Because of requireNotNull, every built object has a componentName. Callers use the
 * companion invoke or copy(), and both end in build(). correctErrors() lets code in the same
 * module make build() succeed when the name was never set.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Lists the outputs of a component, optionally of one deployment.
 */
public class ListComponentOutputsRequest private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException during build() when the Builder's
     * componentName is still null, and its message names the field.
     */
    public val componentName: kotlin.String = requireNotNull(builder.componentName) { "A non-null value must be provided for componentName" }
    public val deploymentId: kotlin.String? = builder.deploymentId
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListComponentOutputsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListComponentOutputsRequest(")
        append("componentName=$componentName,")
        append("deploymentId=$deploymentId,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // componentName is non-null, so its hash seeds the fold without a null check. A request
        // carrying only a name with hash h hashes to 31*(31*h) = 961*h.
        var result = componentName.hashCode()
        result = 31 * result + (deploymentId?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListComponentOutputsRequest

        if (componentName != other.componentName) return false
        if (deploymentId != other.deploymentId) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * The Builder starts with this object's values, so a block such as { nextToken = t } yields a
     * request that differs only in nextToken.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListComponentOutputsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var componentName: kotlin.String? = null
        public var deploymentId: kotlin.String? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListComponentOutputsRequest) : this() {
            this.componentName = x.componentName
            this.deploymentId = x.deploymentId
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListComponentOutputsRequest = ListComponentOutputsRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Only a null name is replaced. A name the caller already set stays as it is, and the
            // same Builder is returned so calls can chain.
            if (componentName == null) componentName = ""
            return this
        }
    }
}
