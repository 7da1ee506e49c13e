/*
 * Carries the inputs for changing where a service syncs from. All five fields are required:
 * branch, file path, repository name, repository provider and service name. A Builder, filled by
 * the companion invoke or copy, is turned by build into the private constructor's input. The
 * constructor checks every field and throws IllegalArgumentException on the first null, in
 * declaration order. correctErrors fills all five so the build completes.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Changes the repository, branch or file that a service syncs from.
 */
public class UpdateServiceSyncConfigRequest private constructor(builder: Builder) {
    /**
     * branch is checked first, so with every field unset the exception message names branch.
     */
    public val branch: kotlin.String = requireNotNull(builder.branch) { "A non-null value must be provided for branch" }
    public val filePath: kotlin.String = requireNotNull(builder.filePath) { "A non-null value must be provided for filePath" }
    public val repositoryName: kotlin.String = requireNotNull(builder.repositoryName) { "A non-null value must be provided for repositoryName" }
    public val repositoryProvider: RepositoryProvider = requireNotNull(builder.repositoryProvider) { "A non-null value must be provided for repositoryProvider" }
    public val serviceName: kotlin.String = requireNotNull(builder.serviceName) { "A non-null value must be provided for serviceName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateServiceSyncConfigRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateServiceSyncConfigRequest(")
        // No field is masked here, so the repository, branch and path all appear in log output.
        append("branch=$branch,")
        append("filePath=$filePath,")
        append("repositoryName=$repositoryName,")
        append("repositoryProvider=$repositoryProvider,")
        append("serviceName=$serviceName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Every field is non-null, so hashing starts from branch's hash with no null fallback. For
        // example, with hashes b, f, r, p, s the result is 31⁴·b + 31³·f + 31²·r + 31·p + s.
        var result = branch.hashCode()
        result = 31 * result + (filePath.hashCode())
        result = 31 * result + (repositoryName.hashCode())
        result = 31 * result + (repositoryProvider.hashCode())
        result = 31 * result + (serviceName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateServiceSyncConfigRequest

        if (branch != other.branch) return false
        if (filePath != other.filePath) return false
        if (repositoryName != other.repositoryName) return false
        if (repositoryProvider != other.repositoryProvider) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    /**
     * Builder(this) copies all five values, so the block needs to set only the fields it changes.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateServiceSyncConfigRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var branch: kotlin.String? = null
        public var filePath: kotlin.String? = null
        public var repositoryName: kotlin.String? = null
        public var repositoryProvider: RepositoryProvider? = null
        public var serviceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateServiceSyncConfigRequest) : this() {
            this.branch = x.branch
            this.filePath = x.filePath
            this.repositoryName = x.repositoryName
            this.repositoryProvider = x.repositoryProvider
            this.serviceName = x.serviceName
        }

        @PublishedApi
        internal fun build(): UpdateServiceSyncConfigRequest = UpdateServiceSyncConfigRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (branch == null) branch = ""
            if (filePath == null) filePath = ""
            if (repositoryName == null) repositoryName = ""
            // RepositoryProvider takes an SdkUnknown value because it is not a string. The built
            // request then reports this variant as its provider.
            if (repositoryProvider == null) repositoryProvider = RepositoryProvider.SdkUnknown("no value provided")
            if (serviceName == null) serviceName = ""
            return this
        }
    }
}
