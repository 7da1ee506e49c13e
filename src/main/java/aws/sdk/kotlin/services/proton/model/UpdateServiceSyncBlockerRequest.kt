/*
 * Request carrying two required strings, id and resolvedReason, which are built through Builder by
 * invoke or by copy. The private constructor runs requireNotNull on each field, so calling build
 * while either one is null throws IllegalArgumentException. The copy method seeds a new Builder
 * with the current values, so the lambda only needs to set the fields that change. correctErrors
 * fills missing fields with empty strings, which lets a later build pass those checks.
 */
package aws.sdk.kotlin.services.proton.model

public class UpdateServiceSyncBlockerRequest private constructor(builder: Builder) {
    /**
     * Fields are checked in declaration order, so when both are missing the message names id.
     */
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }

    public val resolvedReason: kotlin.String = requireNotNull(builder.resolvedReason) { "A non-null value must be provided for resolvedReason" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.proton.model.UpdateServiceSyncBlockerRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateServiceSyncBlockerRequest(")
        append("id=$id,")
        append("resolvedReason=$resolvedReason")
        append(")")
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The hash is 31 times the id hash plus the reason hash, so the order of fields matters:
        // hashes 1 and 2 give 33, and swapping them gives 63.
        result = 31 * result + (resolvedReason.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateServiceSyncBlockerRequest

        if (id != other.id) return false
        if (resolvedReason != other.resolvedReason) return false

        return true
    }

    /**
     * With the default empty block, the result is a separate object that is equal to this one.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.proton.model.UpdateServiceSyncBlockerRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ID of the blocker that should be updated.
         */
        public var id: kotlin.String? = null

        /**
         * The reason for overriding the sync blocker.
         */
        public var resolvedReason: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.proton.model.UpdateServiceSyncBlockerRequest) : this() {
            this.id = x.id
            this.resolvedReason = x.resolvedReason
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.proton.model.UpdateServiceSyncBlockerRequest = UpdateServiceSyncBlockerRequest(this)

        internal fun correctErrors(): Builder {
            // An id of null becomes an empty string, while a set id is kept as it is.
            if (id == null) id = ""
            if (resolvedReason == null) resolvedReason = ""
            return this
        }
    }
}
