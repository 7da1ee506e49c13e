/*
 * Carries the request fields for a new environment account connection: environmentName and
 * managementAccountId are required, and the other five are optional. The Builder holds every field
 * as nullable. The private constructor then enforces the two required ones, so build, the
 * companion invoke and copy all throw if either is still null. Calling correctErrors first fills
 * both gaps, after which build passes its checks. toString, equals and hashCode each cover all
 * seven fields in the same order.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Requests a connection from an environment account to a management account.
 */
public class CreateEnvironmentAccountConnectionRequest private constructor(builder: Builder) {
    public val clientToken: kotlin.String? = builder.clientToken
    public val codebuildRoleArn: kotlin.String? = builder.codebuildRoleArn
    public val componentRoleArn: kotlin.String? = builder.componentRoleArn
    /**
     * requireNotNull throws IllegalArgumentException with the given message when the Builder value
     * is null. Initializers run in declaration order, so if both required fields are missing, the
     * error names environmentName and never reaches managementAccountId.
     */
    public val environmentName: kotlin.String = requireNotNull(builder.environmentName) { "A non-null value must be provided for environmentName" }
    public val managementAccountId: kotlin.String = requireNotNull(builder.managementAccountId) { "A non-null value must be provided for managementAccountId" }
    public val roleArn: kotlin.String? = builder.roleArn
    /**
     * Tags are held as the given List, and equality and hashing go by the list's contents and
     * order.
     */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateEnvironmentAccountConnectionRequest = Builder().apply(block).build()
    }

    /**
     * Prints every field as is, including the account id and role ARNs; nothing is redacted here.
     */
    override fun toString(): kotlin.String = buildString {
        append("CreateEnvironmentAccountConnectionRequest(")
        append("clientToken=$clientToken,")
        append("codebuildRoleArn=$codebuildRoleArn,")
        append("componentRoleArn=$componentRoleArn,")
        append("environmentName=$environmentName,")
        append("managementAccountId=$managementAccountId,")
        append("roleArn=$roleArn,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (codebuildRoleArn?.hashCode() ?: 0)
        result = 31 * result + (componentRoleArn?.hashCode() ?: 0)
        // The required fields are non-null after construction, so their hashes are taken directly
        // with no fallback to 0.
        result = 31 * result + (environmentName.hashCode())
        result = 31 * result + (managementAccountId.hashCode())
        result = 31 * result + (roleArn?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateEnvironmentAccountConnectionRequest

        // All seven fields must match, optional ones included, so a request with tags set never
        // equals one whose tags are null.
        if (clientToken != other.clientToken) return false
        if (codebuildRoleArn != other.codebuildRoleArn) return false
        if (componentRoleArn != other.componentRoleArn) return false
        if (environmentName != other.environmentName) return false
        if (managementAccountId != other.managementAccountId) return false
        if (roleArn != other.roleArn) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateEnvironmentAccountConnectionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        public var codebuildRoleArn: kotlin.String? = null
        public var componentRoleArn: kotlin.String? = null
        public var environmentName: kotlin.String? = null
        public var managementAccountId: kotlin.String? = null
        public var roleArn: kotlin.String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateEnvironmentAccountConnectionRequest) : this() {
            // Copies all seven fields, so copy with an empty block yields an equal instance that
            // already passes the required checks.
            this.clientToken = x.clientToken
            this.codebuildRoleArn = x.codebuildRoleArn
            this.componentRoleArn = x.componentRoleArn
            this.environmentName = x.environmentName
            this.managementAccountId = x.managementAccountId
            this.roleArn = x.roleArn
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateEnvironmentAccountConnectionRequest = CreateEnvironmentAccountConnectionRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (environmentName == null) environmentName = ""
            if (managementAccountId == null) managementAccountId = ""
            return this
        }
    }
}
