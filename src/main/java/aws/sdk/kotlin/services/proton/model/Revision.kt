/*
 * Holds an immutable revision with five required fields: branch, directory, repositoryName,
 * repositoryProvider and sha. None of them may be null once built. A Builder gathers the values,
 * and build() hands it to the private constructor, where requireNotNull throws
 * IllegalArgumentException for the first absent field in declaration order. copy starts a Builder
 * from every current value, so a block only has to set what changes. equals and hashCode compare
 * and mix all five fields in the same order.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Revision detail data for a commit and branch that contains a template or service.
 */
public class Revision private constructor(builder: Builder) {
    public val branch: kotlin.String = requireNotNull(builder.branch) { "A non-null value must be provided for branch" }
    public val directory: kotlin.String = requireNotNull(builder.directory) { "A non-null value must be provided for directory" }
    public val repositoryName: kotlin.String = requireNotNull(builder.repositoryName) { "A non-null value must be provided for repositoryName" }
    /**
     * repositoryProvider is a RepositoryProvider value rather than a string, so its part in equals
     * and hashCode goes through that type's own equals and hashCode.
     */
    public val repositoryProvider: RepositoryProvider = requireNotNull(builder.repositoryProvider) { "A non-null value must be provided for repositoryProvider" }
    public val sha: kotlin.String = requireNotNull(builder.sha) { "A non-null value must be provided for sha" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Revision = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Revision(")
        append("branch=$branch,")
        append("directory=$directory,")
        append("repositoryName=$repositoryName,")
        append("repositoryProvider=$repositoryProvider,")
        append("sha=$sha")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Starting from branch's hash, each later field gives result = 31 * result + hash, so
        // swapping the values of two fields generally changes the result even though the same
        // values are present.
        var result = branch.hashCode()
        result = 31 * result + (directory.hashCode())
        result = 31 * result + (repositoryName.hashCode())
        result = 31 * result + (repositoryProvider.hashCode())
        result = 31 * result + (sha.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Revision

        if (branch != other.branch) return false
        if (directory != other.directory) return false
        if (repositoryName != other.repositoryName) return false
        if (repositoryProvider != other.repositoryProvider) return false
        if (sha != other.sha) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Revision = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var branch: kotlin.String? = null
        public var directory: kotlin.String? = null
        public var repositoryName: kotlin.String? = null
        public var repositoryProvider: RepositoryProvider? = null
        public var sha: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Revision) : this() {
            this.branch = x.branch
            this.directory = x.directory
            this.repositoryName = x.repositoryName
            this.repositoryProvider = x.repositoryProvider
            this.sha = x.sha
        }

        @PublishedApi
        internal fun build(): Revision = Revision(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (branch == null) branch = ""
            if (directory == null) directory = ""
            if (repositoryName == null) repositoryName = ""
            // The string fields fall back to an empty string, but the provider falls back to an
            // SdkUnknown value carrying a marker text, so the built Revision still has a non-null
            // RepositoryProvider.
            if (repositoryProvider == null) repositoryProvider = RepositoryProvider.SdkUnknown("no value provided")
            if (sha == null) sha = ""
            return this
        }
    }
}
