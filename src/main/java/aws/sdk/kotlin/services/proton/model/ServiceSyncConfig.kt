package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The detailed data of the service sync configuration.
 */
public class ServiceSyncConfig private constructor(builder: Builder) {
    /**
     * The linked repository branch for service sync config.
     */
    public val branch: String = requireNotNull(builder.branch) { "A non-null value must be provided for branch" }

    /**
     * The file path of the service sync config.
     */
    public val filePath: String = requireNotNull(builder.filePath) { "A non-null value must be provided for filePath" }

    /**
     * The linked repository name for service sync config.
     */
    public val repositoryName: String = requireNotNull(builder.repositoryName) { "A non-null value must be provided for repositoryName" }

    /**
     * The linked repository provider for service sync config.
     */
    public val repositoryProvider: RepositoryProvider = requireNotNull(builder.repositoryProvider) { "A non-null value must be provided for repositoryProvider" }

    /**
     * The name of the service for service sync config.
     */
    public val serviceName: String = requireNotNull(builder.serviceName) { "A non-null value must be provided for serviceName" }

    public companion object {
        /**
         * build() throws IllegalArgumentException for the first null field it checks, in
         * declaration order: branch, filePath, repositoryName, repositoryProvider, then
         * serviceName.
         */
        public operator fun invoke(block: Builder.() -> Unit): ServiceSyncConfig = Builder().apply(block).build()
    }

    override fun toString(): String =
        buildString {
            append("ServiceSyncConfig(")
            append("branch=$branch,")
            append("filePath=$filePath,")
            append("repositoryName=$repositoryName,")
            append("repositoryProvider=$repositoryProvider,")
            append("serviceName=$serviceName")
            append(")")
        }

    /**
     * Folds the same five fields that equals compares, in declaration order with multiplier 31, so
     * equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = branch.hashCode()
        result = 31 * result + (filePath.hashCode())
        result = 31 * result + (repositoryName.hashCode())
        result = 31 * result + (repositoryProvider.hashCode())
        result = 31 * result + (serviceName.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact runtime class comparison, so only instances of this very class compare equal.
        if (other == null || this::class != other::class) return false

        other as ServiceSyncConfig

        if (branch != other.branch) return false
        if (filePath != other.filePath) return false
        if (repositoryName != other.repositoryName) return false
        if (repositoryProvider != other.repositoryProvider) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    /**
     * Copies all five values into a new Builder, applies block, and rebuilds. Setting any field to
     * null inside block makes build() throw.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ServiceSyncConfig {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The linked repository branch for service sync config.
         */
        public var branch: String? = null

        /**
         * The file path of the service sync config.
         */
        public var filePath: String? = null

        /**
         * The linked repository name for service sync config.
         */
        public var repositoryName: String? = null

        /**
         * The linked repository provider for service sync config.
         */
        public var repositoryProvider: RepositoryProvider? = null

        /**
         * The name of the service for service sync config.
         */
        public var serviceName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ServiceSyncConfig) : this() {
            this.branch = x.branch
            this.filePath = x.filePath
            this.repositoryName = x.repositoryName
            this.repositoryProvider = x.repositoryProvider
            this.serviceName = x.serviceName
        }

        @PublishedApi
        internal fun build(): ServiceSyncConfig = ServiceSyncConfig(this)

        /**
         * Fills every null field with a placeholder so build() cannot fail its non-null checks: ""
         * for the strings and an SdkUnknown value for repositoryProvider. A missing string and an
         * empty one therefore build the same object.
         */
        internal fun correctErrors(): Builder {
            if (branch == null) branch = ""
            if (filePath == null) filePath = ""
            if (repositoryName == null) repositoryName = ""
            if (repositoryProvider == null) repositoryProvider = RepositoryProvider.SdkUnknown("no value provided")
            if (serviceName == null) serviceName = ""
            return this
        }
    }
}
