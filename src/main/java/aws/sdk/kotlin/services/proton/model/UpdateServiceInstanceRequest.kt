/*
 * Carries the inputs for updating one service instance. Three fields are required: the deployment
 * type, the instance name and the service name. A client token, a spec and template versions are
 * optional. A Builder, filled through the companion invoke or copy, is passed by build to the
 * private constructor, which rejects a null required field with IllegalArgumentException.
 * correctErrors fills missing required fields so that the build can complete. deploymentType is
 * not a string, so its placeholder is an SdkUnknown value rather than text.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Updates a service instance; fields left null are not changed.
 */
public class UpdateServiceInstanceRequest private constructor(builder: Builder) {
    public val clientToken: kotlin.String? = builder.clientToken
    /**
     * The constructor checks deploymentType first, then name, then serviceName. With all three
     * missing, the exception names deploymentType.
     */
    public val deploymentType: DeploymentUpdateType = requireNotNull(builder.deploymentType) { "A non-null value must be provided for deploymentType" }
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val serviceName: kotlin.String = requireNotNull(builder.serviceName) { "A non-null value must be provided for serviceName" }
    public val spec: kotlin.String? = builder.spec
    public val templateMajorVersion: kotlin.String? = builder.templateMajorVersion
    public val templateMinorVersion: kotlin.String? = builder.templateMinorVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateServiceInstanceRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateServiceInstanceRequest(")
        // clientToken, deploymentType and the names are printed in clear. Only spec is masked
        // below.
        append("clientToken=$clientToken,")
        append("deploymentType=$deploymentType,")
        append("name=$name,")
        append("serviceName=$serviceName,")
        append("spec=*** Sensitive Data Redacted ***,")
        append("templateMajorVersion=$templateMajorVersion,")
        append("templateMinorVersion=$templateMinorVersion")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = clientToken?.hashCode() ?: 0
        // Seven fields are folded with multiplier 31 in declaration order. For example, with every
        // optional field null and deploymentType, name and serviceName hashing to d, n, s, the
        // result is 31⁴·(31²·d + 31·n + s).
        result = 31 * result + (deploymentType.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (serviceName.hashCode())
        result = 31 * result + (spec?.hashCode() ?: 0)
        result = 31 * result + (templateMajorVersion?.hashCode() ?: 0)
        result = 31 * result + (templateMinorVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateServiceInstanceRequest

        if (clientToken != other.clientToken) return false
        if (deploymentType != other.deploymentType) return false
        if (name != other.name) return false
        if (serviceName != other.serviceName) return false
        if (spec != other.spec) return false
        if (templateMajorVersion != other.templateMajorVersion) return false
        if (templateMinorVersion != other.templateMinorVersion) return false

        return true
    }

    /**
     * The copy goes through build again, so all three required-field checks run on the result.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateServiceInstanceRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        public var deploymentType: DeploymentUpdateType? = null
        public var name: kotlin.String? = null
        public var serviceName: kotlin.String? = null
        public var spec: kotlin.String? = null
        public var templateMajorVersion: kotlin.String? = null
        public var templateMinorVersion: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateServiceInstanceRequest) : this() {
            this.clientToken = x.clientToken
            this.deploymentType = x.deploymentType
            this.name = x.name
            this.serviceName = x.serviceName
            this.spec = x.spec
            this.templateMajorVersion = x.templateMajorVersion
            this.templateMinorVersion = x.templateMinorVersion
        }

        @PublishedApi
        internal fun build(): UpdateServiceInstanceRequest = UpdateServiceInstanceRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Wraps the text in DeploymentUpdateType.SdkUnknown so the field holds a non-null
            // value of its own type. As a result, code that reads the built request sees that
            // variant rather than a known deployment type.
            if (deploymentType == null) deploymentType = DeploymentUpdateType.SdkUnknown("no value provided")
            // Both names are filled independently. One missing name does not affect the other, and
            // clientToken, spec and the template versions stay as set.
            if (name == null) name = ""
            if (serviceName == null) serviceName = ""
            return this
        }
    }
}
