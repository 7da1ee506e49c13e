/*
 * Holds three optional account-wide pipeline settings, each nullable, built through the nested
 * Builder and compared by value across all three fields. Since no field is required, building
 * never fails, and an unset value simply stays null.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Proton settings that are used for multiple services in the Amazon Web Services account.
 */
public class AccountSettings private constructor(builder: Builder) {
    public val pipelineCodebuildRoleArn: kotlin.String? = builder.pipelineCodebuildRoleArn
    public val pipelineProvisioningRepository: RepositoryBranch? = builder.pipelineProvisioningRepository
    public val pipelineServiceRoleArn: kotlin.String? = builder.pipelineServiceRoleArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AccountSettings = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("AccountSettings(")
        append("pipelineCodebuildRoleArn=$pipelineCodebuildRoleArn,")
        append("pipelineProvisioningRepository=$pipelineProvisioningRepository,")
        append("pipelineServiceRoleArn=$pipelineServiceRoleArn")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31 and counts null as 0. With only
     * pipelineServiceRoleArn = "a" set, result goes 0, then 31*0+0 = 0, then 31*0+97 = 97.
     */
    override fun hashCode(): kotlin.Int {
        var result = pipelineCodebuildRoleArn?.hashCode() ?: 0
        result = 31 * result + (pipelineProvisioningRepository?.hashCode() ?: 0)
        result = 31 * result + (pipelineServiceRoleArn?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same class, then compares field by field; pipelineProvisioningRepository
     * is compared through RepositoryBranch's own equals.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AccountSettings

        if (pipelineCodebuildRoleArn != other.pipelineCodebuildRoleArn) return false
        if (pipelineProvisioningRepository != other.pipelineProvisioningRepository) return false
        if (pipelineServiceRoleArn != other.pipelineServiceRoleArn) return false

        return true
    }

    /**
     * Starts a builder filled from this instance, lets the block override any field and builds a
     * new object. For example, copy { pipelineServiceRoleArn = null } gives an object equal to
     * this one except that this field is null.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AccountSettings = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var pipelineCodebuildRoleArn: kotlin.String? = null
        public var pipelineProvisioningRepository: RepositoryBranch? = null
        public var pipelineServiceRoleArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi is what allows the public inline copy to call this internal constructor.
        @PublishedApi
        internal constructor(x: AccountSettings) : this() {
            this.pipelineCodebuildRoleArn = x.pipelineCodebuildRoleArn
            this.pipelineProvisioningRepository = x.pipelineProvisioningRepository
            this.pipelineServiceRoleArn = x.pipelineServiceRoleArn
        }

        @PublishedApi
        internal fun build(): AccountSettings = AccountSettings(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
