/*
 * Carries the input for tagging one resource: a required resource ARN and a required list of Tag
 * objects. Both fields pass through the Builder and the null checks in the private constructor,
 * following the same invoke, copy and build flow as the other models here. Equality and hashing
 * delegate to the String and to the List, so they depend on the order of the tags and on each
 * Tag's own equals.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Tags a resource.
 */
public class TagResourceRequest private constructor(builder: Builder) {
    public val resourceArn: kotlin.String = requireNotNull(builder.resourceArn) { "A non-null value must be provided for resourceArn" }
    /**
     * An empty list is accepted here; only null is rejected.
     */
    public val tags: List<Tag> = requireNotNull(builder.tags) { "A non-null value must be provided for tags" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TagResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("TagResourceRequest(")
        append("resourceArn=$resourceArn,")
        append("tags=$tags")
        append(")")
    }

    /**
     * List.hashCode folds each Tag's hash in order, so the same tags in another order usually hash
     * differently.
     */
    override fun hashCode(): kotlin.Int {
        var result = resourceArn.hashCode()
        result = 31 * result + (tags.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TagResourceRequest

        if (resourceArn != other.resourceArn) return false
        // List equality is ordered and element-wise, so [a, b] and [b, a] make two requests
        // unequal.
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): TagResourceRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var resourceArn: kotlin.String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TagResourceRequest) : this() {
            this.resourceArn = x.resourceArn
            // Assigns the existing list reference to the new Builder; replacing tags in a copy
            // block does not touch the original request.
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): TagResourceRequest = TagResourceRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (resourceArn == null) resourceArn = ""
            // Uses an empty list rather than a string placeholder, because the field's type is a
            // list.
            if (tags == null) tags = emptyList()
            return this
        }
    }
}
