/*
 * Carries the one required argument for cancelling an environment deployment: the environment's
 * name. Instances come only from the nested Builder, which is filled by a lambda in the companion
 * invoke or in copy. build then hands the Builder to the private constructor, which enforces a
 * non-null environmentName. That is why equals, hashCode and toString never need a null check.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CancelEnvironmentDeploymentRequest private constructor(builder: Builder) {
    /**
     * The name of the environment that the deployment is in.
     */
    public val environmentName: kotlin.String = requireNotNull(builder.environmentName) { "A non-null value must be provided for environmentName" }

    @Suppress("ConvertSecondaryConstructorToPrimary")
    public companion object {
        /**
         * Builds from a fresh Builder, so a block that never assigns environmentName makes this
         * throw IllegalArgumentException.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.proton.model.CancelEnvironmentDeploymentRequest {
            return Builder().apply(block).build()
        }
    }

    public override fun toString(): kotlin.String = buildString {
        append("CancelEnvironmentDeploymentRequest(")
        append("environmentName=$environmentName")
        append(")")
    }

    /**
     * Relies only on environmentName, which matches the single comparison made in equals.
     */
    public override fun hashCode(): kotlin.Int {
        var result = environmentName.hashCode()
        return result
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing exact classes, rather than using an is check, keeps the comparison symmetric.
        if (other == null || this::class != other::class) return false

        other as CancelEnvironmentDeploymentRequest

        if (environmentName != other.environmentName) return false

        return true
    }

    /**
     * Copies environmentName into a new Builder before running the block. With the default empty
     * block, the result is equal to this request but is a different object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.proton.model.CancelEnvironmentDeploymentRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The name of the environment that the deployment is in.
         */
        public var environmentName: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CancelEnvironmentDeploymentRequest) : this() {
            this.environmentName = x.environmentName
        }

        @PublishedApi
        internal fun build(): CancelEnvironmentDeploymentRequest = CancelEnvironmentDeploymentRequest(this)

        internal fun correctErrors(): aws.sdk.kotlin.services.proton.model.CancelEnvironmentDeploymentRequest.Builder {
            // Setting an empty string in place of a null name keeps the private constructor's
            // requireNotNull from throwing.
            if (environmentName == null) { environmentName = "" }
            return this
        }
    }
}
