/*
 * Wraps the optional deployment returned by a delete call in an immutable value. Its Builder is
 * the only way in: invoke fills an empty Builder, copy fills one preloaded with this deployment,
 * and build passes it to the private constructor.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The detailed data of the deleted deployment, or none when it has none.
 */
public class DeleteDeploymentResponse private constructor(builder: Builder) {
    public val deployment: Deployment? = builder.deployment

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteDeploymentResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteDeploymentResponse(")
        append("deployment=$deployment")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null maps to 0; otherwise the deployment's own hashCode is used, which keeps this
        // consistent with equals below.
        var result = deployment?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Runtime classes are compared, not just types, so only another DeleteDeploymentResponse
        // can be equal.
        if (other == null || this::class != other::class) return false

        other as DeleteDeploymentResponse

        if (deployment != other.deployment) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteDeploymentResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var deployment: Deployment? = null

        @PublishedApi
        internal constructor()

        // Seeds the Builder so that copy starts from the current deployment instead of null.
        @PublishedApi
        internal constructor(x: DeleteDeploymentResponse) : this() {
            this.deployment = x.deployment
        }

        @PublishedApi
        internal fun build(): DeleteDeploymentResponse = DeleteDeploymentResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
