/*
 * Holds the input form of a linked repository branch: branch, name and provider, all required,
 * with no ARN unlike RepositoryBranch. A Builder gathers the values, and the private constructor
 * checks each with requireNotNull. Instances come from the companion invoke or from copy, and both
 * end in build.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Detail input data for a linked repository branch.
 */
public class RepositoryBranchInput private constructor(builder: Builder) {
    /**
     * Declaration order decides which missing value is reported first. With every field null, the
     * error names branch.
     */
    public val branch: kotlin.String = requireNotNull(builder.branch) { "A non-null value must be provided for branch" }
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val provider: RepositoryProvider = requireNotNull(builder.provider) { "A non-null value must be provided for provider" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RepositoryBranchInput = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("RepositoryBranchInput(")
        append("branch=$branch,")
        append("name=$name,")
        append("provider=$provider")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The hash starts from branch and folds in name then provider, each time multiplying the
        // running result by 31.
        var result = branch.hashCode()
        result = 31 * result + (name.hashCode())
        result = 31 * result + (provider.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // A class check, not an instanceof test, so only another RepositoryBranchInput can compare
        // equal.
        if (other == null || this::class != other::class) return false

        other as RepositoryBranchInput

        if (branch != other.branch) return false
        if (name != other.name) return false
        if (provider != other.provider) return false

        return true
    }

    /**
     * An empty block returns a new instance equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): RepositoryBranchInput = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var branch: kotlin.String? = null
        public var name: kotlin.String? = null
        public var provider: RepositoryProvider? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RepositoryBranchInput) : this() {
            this.branch = x.branch
            this.name = x.name
            this.provider = x.provider
        }

        @PublishedApi
        internal fun build(): RepositoryBranchInput = RepositoryBranchInput(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (branch == null) branch = ""
            if (name == null) name = ""
            // The fixed text in this SdkUnknown is what a corrected Builder's provider reports as
            // its value.
            if (provider == null) provider = RepositoryProvider.SdkUnknown("no value provided")
            return this
        }
    }
}
