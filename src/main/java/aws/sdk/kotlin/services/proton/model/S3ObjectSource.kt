/*
 * Holds an immutable pair of a bucket name and an object key, and both are required. The private
 * constructor throws IllegalArgumentException through requireNotNull if the Builder left either
 * one null, checking bucket first. Builders come from the companion invoke block or from copy,
 * which starts with both current values.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Template bundle S3 bucket data.
 */
public class S3ObjectSource private constructor(builder: Builder) {
    public val bucket: kotlin.String = requireNotNull(builder.bucket) { "A non-null value must be provided for bucket" }
    public val key: kotlin.String = requireNotNull(builder.key) { "A non-null value must be provided for key" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): S3ObjectSource = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("S3ObjectSource(")
        append("bucket=$bucket,")
        append("key=$key")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = bucket.hashCode()
        // Worked example: bucket "a" and key "b" give 31 * 97 + 98 = 3105, since a one-character
        // string hashes to its char code.
        result = 31 * result + (key.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps equals symmetric. Two objects are equal only when both
        // strings match exactly.
        if (other == null || this::class != other::class) return false

        other as S3ObjectSource

        if (bucket != other.bucket) return false
        if (key != other.key) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): S3ObjectSource = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var bucket: kotlin.String? = null
        public var key: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: S3ObjectSource) : this() {
            this.bucket = x.bucket
            this.key = x.key
        }

        @PublishedApi
        internal fun build(): S3ObjectSource = S3ObjectSource(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (bucket == null) bucket = ""
            if (key == null) key = ""
            return this
        }
    }
}
