/*
 * Holds an immutable sync definition of four required strings: branch, directory, parent and
 * target. A Builder collects them, and the private constructor rejects any left null, reporting
 * the first missing one in declaration order. The companion invoke and copy both run a Builder
 * block and finish with build. Equality, hashing and printing all use the four fields in the same
 * order.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A repository sync definition.
 */
public class RepositorySyncDefinition private constructor(builder: Builder) {
    /**
     * If branch and target are both null, the error names branch, because it is checked first.
     */
    public val branch: kotlin.String = requireNotNull(builder.branch) { "A non-null value must be provided for branch" }
    public val directory: kotlin.String = requireNotNull(builder.directory) { "A non-null value must be provided for directory" }
    public val parent: kotlin.String = requireNotNull(builder.parent) { "A non-null value must be provided for parent" }
    public val target: kotlin.String = requireNotNull(builder.target) { "A non-null value must be provided for target" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RepositorySyncDefinition = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("RepositorySyncDefinition(")
        append("branch=$branch,")
        append("directory=$directory,")
        append("parent=$parent,")
        append("target=$target")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Each field is folded in as 31 times the running result plus that field's hash, so field
        // order matters to the final value.
        var result = branch.hashCode()
        result = 31 * result + (directory.hashCode())
        result = 31 * result + (parent.hashCode())
        result = 31 * result + (target.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Exact class comparison; null or a different type returns false at once.
        if (other == null || this::class != other::class) return false

        other as RepositorySyncDefinition

        if (branch != other.branch) return false
        if (directory != other.directory) return false
        if (parent != other.parent) return false
        if (target != other.target) return false

        return true
    }

    /**
     * Builder(this) preloads all four strings, so a block that sets only target keeps branch,
     * directory and parent.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): RepositorySyncDefinition = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var branch: kotlin.String? = null
        public var directory: kotlin.String? = null
        public var parent: kotlin.String? = null
        public var target: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RepositorySyncDefinition) : this() {
            this.branch = x.branch
            this.directory = x.directory
            this.parent = x.parent
            this.target = x.target
        }

        @PublishedApi
        internal fun build(): RepositorySyncDefinition = RepositorySyncDefinition(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Each check stands alone: fields already set are kept, and only null ones are
            // replaced.
            if (branch == null) branch = ""
            if (directory == null) directory = ""
            if (parent == null) parent = ""
            if (target == null) target = ""
            return this
        }
    }
}
