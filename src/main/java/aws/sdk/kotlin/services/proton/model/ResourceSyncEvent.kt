/*
 * Holds one resource sync event as an immutable value. A Builder collects nullable fields, and
 * build() passes it to the private constructor. That constructor rejects a missing event, time or
 * type, while externalId alone may stay null. Instances come either from the companion invoke
 * block or from copy, which seeds a Builder with every current field before the block changes any
 * of them. equals, hashCode and toString all cover the same four fields.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Detail data for a resource sync event.
 */
public class ResourceSyncEvent private constructor(builder: Builder) {
    /**
     * Property initializers run in declaration order, so when several required values are missing,
     * requireNotNull throws IllegalArgumentException naming event first.
     */
    public val event: kotlin.String = requireNotNull(builder.event) { "A non-null value must be provided for event" }
    public val externalId: kotlin.String? = builder.externalId
    public val time: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.time) { "A non-null value must be provided for time" }
    public val type: kotlin.String = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    public companion object {
        /**
         * Applies the block to a fresh Builder and builds at once, so any required value the block
         * leaves unset throws here rather than later.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ResourceSyncEvent = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ResourceSyncEvent(")
        append("event=$event,")
        append("externalId=$externalId,")
        append("time=$time,")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = event.hashCode()
        // Each step multiplies the running value by 31 and adds the next field's hash, with a null
        // externalId adding 0; Int overflow wraps silently.
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + (time.hashCode())
        result = 31 * result + (type.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResourceSyncEvent

        if (event != other.event) return false
        if (externalId != other.externalId) return false
        if (time != other.time) return false
        if (type != other.type) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ResourceSyncEvent = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var event: kotlin.String? = null
        public var externalId: kotlin.String? = null
        public var time: aws.smithy.kotlin.runtime.time.Instant? = null
        public var type: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ResourceSyncEvent) : this() {
            this.event = x.event
            this.externalId = x.externalId
            this.time = x.time
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): ResourceSyncEvent = ResourceSyncEvent(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (event == null) event = ""
            if (time == null) time = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (type == null) type = ""
            return this
        }
    }
}
