/*
 * Describes one sync blocker as an immutable value: its creation time and reason, an optional
 * resolution time and reason, its status and type, and an optional list of contexts. Instances
 * come from the Builder via invoke, which is inline here, or via copy. The private constructor
 * null-checks createdAt, createdReason, id, status and type. Unlike the other model types beside
 * it, its toString prints every field, including both reason strings.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Detail data of a blocker that holds a sync back until it is resolved.
 */
public class SyncBlocker private constructor(builder: Builder) {
    /**
     * Optional list: null and an empty list are distinct for equals and hashCode, and the instance
     * keeps the builder's list object itself.
     */
    public val contexts: List<SyncBlockerContext>? = builder.contexts
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val createdReason: kotlin.String = requireNotNull(builder.createdReason) { "A non-null value must be provided for createdReason" }
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    /**
     * resolvedAt and resolvedReason are independent optionals. Nothing here requires them to be
     * set together or checks resolvedAt against createdAt.
     */
    public val resolvedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.resolvedAt
    public val resolvedReason: kotlin.String? = builder.resolvedReason
    public val status: BlockerStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val type: BlockerType = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    public companion object {
        /**
         * Because this is inline, the Builder constructor and build() are called from the caller's
         * code, which is why both carry PublishedApi.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SyncBlocker = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("SyncBlocker(")
        append("contexts=$contexts,")
        append("createdAt=$createdAt,")
        append("createdReason=$createdReason,")
        append("id=$id,")
        append("resolvedAt=$resolvedAt,")
        append("resolvedReason=$resolvedReason,")
        append("status=$status,")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null contexts list starts the fold at 0. Each later field then multiplies the running
        // value by 31 and adds its own hash, or 0 if that field is null.
        var result = contexts?.hashCode() ?: 0
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (createdReason.hashCode())
        result = 31 * result + (id.hashCode())
        result = 31 * result + (resolvedAt?.hashCode() ?: 0)
        result = 31 * result + (resolvedReason?.hashCode() ?: 0)
        result = 31 * result + (status.hashCode())
        result = 31 * result + (type.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SyncBlocker

        // Lists compare element by element in order, so the same contexts in another order make
        // two blockers unequal.
        if (contexts != other.contexts) return false
        if (createdAt != other.createdAt) return false
        if (createdReason != other.createdReason) return false
        if (id != other.id) return false
        if (resolvedAt != other.resolvedAt) return false
        if (resolvedReason != other.resolvedReason) return false
        if (status != other.status) return false
        if (type != other.type) return false

        return true
    }

    /**
     * The copy shares the contexts list object with this instance unless the block assigns a new
     * list.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SyncBlocker = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var contexts: List<SyncBlockerContext>? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var createdReason: kotlin.String? = null
        public var id: kotlin.String? = null
        public var resolvedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var resolvedReason: kotlin.String? = null
        public var status: BlockerStatus? = null
        public var type: BlockerType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SyncBlocker) : this() {
            // Assigns the list reference itself, so no new list is made.
            this.contexts = x.contexts
            this.createdAt = x.createdAt
            this.createdReason = x.createdReason
            this.id = x.id
            this.resolvedAt = x.resolvedAt
            this.resolvedReason = x.resolvedReason
            this.status = x.status
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): SyncBlocker = SyncBlocker(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // contexts, resolvedAt and resolvedReason stay null. status and type each get an
            // SdkUnknown of their own enum type carrying "no value provided", createdAt becomes
            // epoch second 0, and the two strings become empty.
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (createdReason == null) createdReason = ""
            if (id == null) id = ""
            if (status == null) status = BlockerStatus.SdkUnknown("no value provided")
            if (type == null) type = BlockerType.SdkUnknown("no value provided")
            return this
        }
    }
}
