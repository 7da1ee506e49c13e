/*
 * Names a repository branch and a sync type for a sync-status lookup, as an immutable value built
 * through a nested Builder. The private constructor requires all four fields to be non-null and
 * checks them in declaration order: branch, repositoryName, repositoryProvider, syncType. invoke
 * and copy both end in build(), so any unset field makes them throw. equals and hashCode combine
 * all four fields in that same order.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Gets the sync status of a repository branch for a sync type.
 */
public class GetRepositorySyncStatusRequest private constructor(builder: Builder) {
    /**
     * This is the first check, so a builder with every field null fails with the branch message.
     */
    public val branch: kotlin.String = requireNotNull(builder.branch) { "A non-null value must be provided for branch" }
    public val repositoryName: kotlin.String = requireNotNull(builder.repositoryName) { "A non-null value must be provided for repositoryName" }
    /**
     * Together with repositoryName, this identifies the repository; the same name under another
     * provider forms a different request.
     */
    public val repositoryProvider: RepositoryProvider = requireNotNull(builder.repositoryProvider) { "A non-null value must be provided for repositoryProvider" }
    /**
     * Checked last, so this message appears only once the other three fields are set.
     */
    public val syncType: SyncType = requireNotNull(builder.syncType) { "A non-null value must be provided for syncType" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetRepositorySyncStatusRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetRepositorySyncStatusRequest(")
        append("branch=$branch,")
        append("repositoryName=$repositoryName,")
        // Enum-like fields print through their own toString, e.g.
        // GetRepositorySyncStatusRequest(branch=main,repositoryName=r,repositoryProvider=...,syncType=...).
        append("repositoryProvider=$repositoryProvider,")
        append("syncType=$syncType")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With four non-null fields, the result is branch*29791 + repositoryName*961 +
        // repositoryProvider*31 + syncType, each being that field's hashCode, with Int overflow
        // wrapping.
        var result = branch.hashCode()
        result = 31 * result + (repositoryName.hashCode())
        result = 31 * result + (repositoryProvider.hashCode())
        result = 31 * result + (syncType.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetRepositorySyncStatusRequest

        if (branch != other.branch) return false
        if (repositoryName != other.repositoryName) return false
        if (repositoryProvider != other.repositoryProvider) return false
        if (syncType != other.syncType) return false

        return true
    }

    /**
     * All four current values seed the builder, so an empty block rebuilds successfully, while
     * clearing any field inside the block throws.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetRepositorySyncStatusRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var branch: kotlin.String? = null
        public var repositoryName: kotlin.String? = null
        public var repositoryProvider: RepositoryProvider? = null
        public var syncType: SyncType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetRepositorySyncStatusRequest) : this() {
            this.branch = x.branch
            this.repositoryName = x.repositoryName
            this.repositoryProvider = x.repositoryProvider
            this.syncType = x.syncType
        }

        @PublishedApi
        internal fun build(): GetRepositorySyncStatusRequest = GetRepositorySyncStatusRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // The two string fields get a placeholder only when null; values that were already set
            // are kept.
            if (branch == null) branch = ""
            if (repositoryName == null) repositoryName = ""
            if (repositoryProvider == null) repositoryProvider = RepositoryProvider.SdkUnknown("no value provided")
            // Null enum fields get SdkUnknown placeholders carrying this text rather than a known
            // case.
            if (syncType == null) syncType = SyncType.SdkUnknown("no value provided")
            return this
        }
    }
}
