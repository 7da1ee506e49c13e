/*
 * Wraps the optional Component that comes back after cancelling a component deployment, and is
 * created through the nested Builder. The companion invoke and copy both run a DSL block on a
 * Builder and then build. Because component is nullable, building never fails. equals, hashCode
 * and toString all reflect that one value.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CancelComponentDeploymentResponse private constructor(builder: Builder) {
    /**
     * The component returned by the cancellation.
     */
    public val component: Component? = builder.component

    @Suppress("ConvertSecondaryConstructorToPrimary")
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CancelComponentDeploymentResponse {
            return Builder().apply(block).build()
        }
    }

    public override fun toString(): kotlin.String = buildString {
        append("CancelComponentDeploymentResponse(")
        append("component=$component")
        append(")")
    }

    public override fun hashCode(): kotlin.Int {
        // A null component hashes to 0, so two responses without a component are equal and hash
        // alike.
        var result = component?.hashCode() ?: 0
        return result
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Matching the exact runtime class keeps equals symmetric.
        if (other == null || this::class != other::class) return false

        other as CancelComponentDeploymentResponse

        if (component != other.component) return false

        return true
    }

    /**
     * Starts from the current component reference, which the block may replace or set back to null
     * before the new response is built.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CancelComponentDeploymentResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The component returned by the cancellation.
         */
        public var component: Component? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CancelComponentDeploymentResponse) : this() {
            this.component = x.component
        }

        @PublishedApi
        internal fun build(): CancelComponentDeploymentResponse = CancelComponentDeploymentResponse(this)

        /**
         * Builds the component with the given DSL block.
         */
        public fun component(block: aws.sdk.kotlin.services.proton.model.Component.Builder.() -> kotlin.Unit) {
            // Builds a new Component from the block through its companion invoke and replaces any
            // component set earlier, so after two calls only the second result is kept.
            this.component = Component.invoke(block)
        }

        internal fun correctErrors(): aws.sdk.kotlin.services.proton.model.CancelComponentDeploymentResponse.Builder {
            // No field here is required, so nothing needs correcting and the builder comes back
            // unchanged.
            return this
        }
    }
}
