/*
 * Holds the required id of a deployment to delete, as an immutable request. The companion invoke
 * and copy both run a block on a Builder and then call build. Construction fails unless the
 * Builder's id has been set.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Deletes a deployment by its id.
 */
public class DeleteDeploymentRequest private constructor(builder: Builder) {
    /**
     * An unset id makes requireNotNull throw IllegalArgumentException carrying this message; an
     * empty string passes, since only null is checked.
     */
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteDeploymentRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteDeploymentRequest(")
        append("id=$id")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = id.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteDeploymentRequest

        if (id != other.id) return false

        return true
    }

    /**
     * Because copy starts from this instance's id, a block that sets nothing keeps that id, while
     * setting id = null in the block makes build throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteDeploymentRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var id: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteDeploymentRequest) : this() {
            this.id = x.id
        }

        @PublishedApi
        internal fun build(): DeleteDeploymentRequest = DeleteDeploymentRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (id == null) id = ""
            return this
        }
    }
}
