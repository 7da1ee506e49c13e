/*
 * Carries the input for updating a named component. Only name is required; the other seven fields
 * are optional and stay null when unset. toString prints three fields as a fixed redaction marker:
 * description, serviceSpec and templateFile. hashCode and equals still use their real values. The
 * usual flow applies: a Builder is filled through invoke or copy, and the constructor rejects only
 * a missing name.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Updates a component: its description, spec or template, by the deployment type given.
 */
public class UpdateComponentRequest private constructor(builder: Builder) {
    /**
     * Part of equality and hashing, so two otherwise identical requests with different tokens are
     * unequal.
     */
    public val clientToken: kotlin.String? = builder.clientToken
    public val deploymentType: ComponentDeploymentUpdateType? = builder.deploymentType
    public val description: kotlin.String? = builder.description
    /**
     * The only checked field; an unset name makes build() throw IllegalArgumentException.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val serviceInstanceName: kotlin.String? = builder.serviceInstanceName
    public val serviceName: kotlin.String? = builder.serviceName
    public val serviceSpec: kotlin.String? = builder.serviceSpec
    public val templateFile: kotlin.String? = builder.templateFile

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateComponentRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateComponentRequest(")
        append("clientToken=$clientToken,")
        append("deploymentType=$deploymentType,")
        // The marker is printed even when description is null, so the output does not show whether
        // a value was set.
        append("description=*** Sensitive Data Redacted ***,")
        append("name=$name,")
        append("serviceInstanceName=$serviceInstanceName,")
        append("serviceName=$serviceName,")
        append("serviceSpec=*** Sensitive Data Redacted ***,")
        append("templateFile=*** Sensitive Data Redacted ***")
        append(")")
    }

    /**
     * Folds all eight fields in declaration order, with 0 for each null. When only name is set,
     * the loop yields name.hashCode() times 31 to the fifth power, one factor of 31 for each of
     * the five fields after it.
     */
    override fun hashCode(): kotlin.Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (deploymentType?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (serviceInstanceName?.hashCode() ?: 0)
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        result = 31 * result + (serviceSpec?.hashCode() ?: 0)
        result = 31 * result + (templateFile?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateComponentRequest

        if (clientToken != other.clientToken) return false
        if (deploymentType != other.deploymentType) return false
        if (description != other.description) return false
        if (name != other.name) return false
        if (serviceInstanceName != other.serviceInstanceName) return false
        if (serviceName != other.serviceName) return false
        // Redacted fields are still compared by value, so requests that print the same can be
        // unequal.
        if (serviceSpec != other.serviceSpec) return false
        if (templateFile != other.templateFile) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateComponentRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        public var deploymentType: ComponentDeploymentUpdateType? = null
        public var description: kotlin.String? = null
        public var name: kotlin.String? = null
        public var serviceInstanceName: kotlin.String? = null
        public var serviceName: kotlin.String? = null
        public var serviceSpec: kotlin.String? = null
        public var templateFile: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateComponentRequest) : this() {
            this.clientToken = x.clientToken
            this.deploymentType = x.deploymentType
            this.description = x.description
            this.name = x.name
            this.serviceInstanceName = x.serviceInstanceName
            this.serviceName = x.serviceName
            this.serviceSpec = x.serviceSpec
            // Copies every field, including the redacted ones, so a copy keeps the hidden values.
            this.templateFile = x.templateFile
        }

        @PublishedApi
        internal fun build(): UpdateComponentRequest = UpdateComponentRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // name is the only required field, so it is the only one given a placeholder.
            if (name == null) name = ""
            return this
        }
    }
}
