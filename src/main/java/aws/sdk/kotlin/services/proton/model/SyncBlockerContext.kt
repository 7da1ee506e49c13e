/*
 * Holds a required key and value as an immutable object, built through the nested Builder. Callers
 * set Builder fields in a lambda given to the companion invoke or to copy. build() passes the
 * Builder to the private constructor, which turns any null field into an IllegalArgumentException.
 * equals, hashCode and toString all use both fields.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A key and value that tell of the state a sync blocker arose in.
 */
public class SyncBlockerContext private constructor(builder: Builder) {
    /**
     * Properties are set in declaration order, so a Builder with both fields missing fails on key
     * before value is checked.
     */
    public val key: kotlin.String = requireNotNull(builder.key) { "A non-null value must be provided for key" }
    public val value: kotlin.String = requireNotNull(builder.value) { "A non-null value must be provided for value" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SyncBlockerContext = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("SyncBlockerContext(")
        append("key=$key,")
        append("value=$value")
        append(")")
    }

    /**
     * Mixes the hashes in field order, so swapping key and value changes the result: hashes 2 and
     * 5 give 31*2+5 = 67, while 5 and 2 give 157.
     */
    override fun hashCode(): kotlin.Int {
        var result = key.hashCode()
        result = 31 * result + (value.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SyncBlockerContext

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Starts from a Builder that already holds this object's fields, so the block changes only
     * what differs; setting a field back to null inside it makes the build throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SyncBlockerContext = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var key: kotlin.String? = null
        public var value: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SyncBlockerContext) : this() {
            this.key = x.key
            this.value = x.value
        }

        @PublishedApi
        internal fun build(): SyncBlockerContext = SyncBlockerContext(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (key == null) key = ""
            if (value == null) value = ""
            return this
        }
    }
}
