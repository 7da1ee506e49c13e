/*
 * Holds one key and value pair as two optional strings, created only through its Builder. With no
 * required field, `build()` never throws and an empty block gives both fields null. Equality and
 * hashing compare both strings.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An infrastructure as code defined resource output.
 */
public class Output private constructor(builder: Builder) {
    /**
     * Optional; nothing here enforces that it is non-null or unique within a list.
     */
    public val key: kotlin.String? = builder.key
    public val valueString: kotlin.String? = builder.valueString

    public companion object {
        /**
         * For example, `Output { key = "a" }` builds with `valueString` null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Output = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Output(")
        append("key=$key,")
        append("valueString=$valueString")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = key?.hashCode() ?: 0
        // For example, key "a" (hash 97) with a null value gives 31 * 97 + 0 = 3007.
        result = 31 * result + (valueString?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Output

        // Keys and values are compared as exact, case-sensitive strings, and null equals only
        // null.
        if (key != other.key) return false
        if (valueString != other.valueString) return false

        return true
    }

    /**
     * The block can change either field; unchanged fields keep their values.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Output = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var key: kotlin.String? = null
        public var valueString: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Output) : this() {
            this.key = x.key
            this.valueString = x.valueString
        }

        @PublishedApi
        internal fun build(): Output = Output(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            // The builder is returned unchanged, for chaining.
            return this
        }
    }
}
