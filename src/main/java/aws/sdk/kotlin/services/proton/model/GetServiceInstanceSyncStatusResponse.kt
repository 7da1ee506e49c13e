/*
 * Carries three optional values: a Revision in desiredState and two ResourceSyncAttempt values in
 * latestSync and latestSuccessfulSync. None is checked in the constructor, so any mix of nulls is
 * valid and build() never fails on missing data. The two attempts share a type, so only the field
 * tells them apart. copy through Builder(this) keeps all three unless the block overwrites one.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The sync status of a service instance: its desired state and its latest syncs.
 */
public class GetServiceInstanceSyncStatusResponse private constructor(builder: Builder) {
    public val desiredState: Revision? = builder.desiredState
    public val latestSuccessfulSync: ResourceSyncAttempt? = builder.latestSuccessfulSync
    public val latestSync: ResourceSyncAttempt? = builder.latestSync

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetServiceInstanceSyncStatusResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetServiceInstanceSyncStatusResponse(")
        append("desiredState=$desiredState,")
        append("latestSuccessfulSync=$latestSuccessfulSync,")
        append("latestSync=$latestSync")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = desiredState?.hashCode() ?: 0
        // Nulls fold in as 0: if only desiredState is set and hashes to 1, the result is 31 * (31
        // * 1 + 0) + 0 = 961, and all three null gives 0.
        result = 31 * result + (latestSuccessfulSync?.hashCode() ?: 0)
        result = 31 * result + (latestSync?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetServiceInstanceSyncStatusResponse

        if (desiredState != other.desiredState) return false
        if (latestSuccessfulSync != other.latestSuccessfulSync) return false
        if (latestSync != other.latestSync) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetServiceInstanceSyncStatusResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var desiredState: Revision? = null
        public var latestSuccessfulSync: ResourceSyncAttempt? = null
        public var latestSync: ResourceSyncAttempt? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetServiceInstanceSyncStatusResponse) : this() {
            // Assigns references rather than deep copies, so the new Builder shares the Revision
            // and attempt objects with the source.
            this.desiredState = x.desiredState
            this.latestSuccessfulSync = x.latestSuccessfulSync
            this.latestSync = x.latestSync
        }

        @PublishedApi
        internal fun build(): GetServiceInstanceSyncStatusResponse = GetServiceInstanceSyncStatusResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
