/*
 * Holds the single required input for cancelling a component deployment, and is built only through
 * the nested Builder. Callers fill a Builder inside a lambda, either through the companion invoke
 * or through copy, and build passes it to the private constructor. That constructor rejects a
 * missing componentName, so equals, hashCode and toString can treat the name as always present.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CancelComponentDeploymentRequest private constructor(builder: Builder) {
    /**
     * The name of the component whose deployment is cancelled.
     */
    public val componentName: kotlin.String = requireNotNull(builder.componentName) { "A non-null value must be provided for componentName" }

    @Suppress("ConvertSecondaryConstructorToPrimary")
    public companion object {
        /**
         * Runs the block on a fresh Builder and then builds, so a block that never sets
         * componentName makes this throw IllegalArgumentException from requireNotNull.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.proton.model.CancelComponentDeploymentRequest {
            return Builder().apply(block).build()
        }
    }

    public override fun toString(): kotlin.String = buildString {
        append("CancelComponentDeploymentRequest(")
        append("componentName=$componentName")
        append(")")
    }

    /**
     * Hashes only componentName, so any two requests that equals accepts also hash the same.
     */
    public override fun hashCode(): kotlin.Int {
        var result = componentName.hashCode()
        return result
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing the runtime classes, rather than using an is check, keeps equals symmetric.
        if (other == null || this::class != other::class) return false

        other as CancelComponentDeploymentRequest

        if (componentName != other.componentName) return false

        return true
    }

    /**
     * Seeds a new Builder with this request's name, so the block overrides only what it sets; the
     * default empty block gives an equal but separate instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.proton.model.CancelComponentDeploymentRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The name of the component whose deployment is cancelled.
         */
        public var componentName: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CancelComponentDeploymentRequest) : this() {
            this.componentName = x.componentName
        }

        @PublishedApi
        internal fun build(): CancelComponentDeploymentRequest = CancelComponentDeploymentRequest(this)

        internal fun correctErrors(): aws.sdk.kotlin.services.proton.model.CancelComponentDeploymentRequest.Builder {
            // Replacing a null name with an empty string lets build succeed instead of throwing.
            if (componentName == null) { componentName = "" }
            return this
        }
    }
}
