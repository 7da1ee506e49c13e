/*
 * Holds one optional ServiceSyncConfig in an immutable object that is created only by handing a
 * filled Builder to the private constructor. The invoke factory and copy() both end in build().
 * copy() first loads the Builder from the current object, so any field the block does not touch
 * keeps its old value.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The detailed data of the deleted service sync config.
 */
public class DeleteServiceSyncConfigResponse private constructor(builder: Builder) {
    public val serviceSyncConfig: ServiceSyncConfig? = builder.serviceSyncConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteServiceSyncConfigResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteServiceSyncConfigResponse(")
        append("serviceSyncConfig=$serviceSyncConfig")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null config contributes 0, so two empty responses get equal hashes, matching equals,
        // which treats them as equal.
        var result = serviceSyncConfig?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteServiceSyncConfigResponse

        if (serviceSyncConfig != other.serviceSyncConfig) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteServiceSyncConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var serviceSyncConfig: ServiceSyncConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteServiceSyncConfigResponse) : this() {
            this.serviceSyncConfig = x.serviceSyncConfig
        }

        @PublishedApi
        internal fun build(): DeleteServiceSyncConfigResponse = DeleteServiceSyncConfigResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
