/*
 * Carries the parameters of a get-deployment call: a required id and four optional names. The
 * private constructor copies the builder's fields into read-only properties and throws if id is
 * null. Because invoke and copy both finish with build(), that check also covers edited copies.
 * equals and hashCode read all five fields, so two requests with the same id but different
 * optional names are not equal.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Gets a deployment by its id, optionally naming the resource it deployed.
 */
public class GetDeploymentRequest private constructor(builder: Builder) {
    public val componentName: kotlin.String? = builder.componentName
    public val environmentName: kotlin.String? = builder.environmentName
    /**
     * This is the only field checked here; the four name fields may stay null in a built request.
     */
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val serviceInstanceName: kotlin.String? = builder.serviceInstanceName
    public val serviceName: kotlin.String? = builder.serviceName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetDeploymentRequest = Builder().apply(block).build()
    }

    /**
     * Fields appear in declaration order, separated by commas, with unset ones printed as null,
     * e.g.
     * GetDeploymentRequest(componentName=null,environmentName=null,id=d1,serviceInstanceName=null,serviceName=null).
     */
    override fun toString(): kotlin.String = buildString {
        append("GetDeploymentRequest(")
        append("componentName=$componentName,")
        append("environmentName=$environmentName,")
        append("id=$id,")
        append("serviceInstanceName=$serviceInstanceName,")
        append("serviceName=$serviceName")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and each null counts as 0. With
     * only id set: 0, then 0, then id.hashCode(), then 31 times that, then 961 times
     * id.hashCode(). Int overflow wraps silently.
     */
    override fun hashCode(): kotlin.Int {
        var result = componentName?.hashCode() ?: 0
        result = 31 * result + (environmentName?.hashCode() ?: 0)
        result = 31 * result + (id.hashCode())
        result = 31 * result + (serviceInstanceName?.hashCode() ?: 0)
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetDeploymentRequest

        if (componentName != other.componentName) return false
        if (environmentName != other.environmentName) return false
        if (id != other.id) return false
        if (serviceInstanceName != other.serviceInstanceName) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    /**
     * The builder starts from all five current values, so the block only needs to set what
     * changes.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetDeploymentRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var componentName: kotlin.String? = null
        public var environmentName: kotlin.String? = null
        public var id: kotlin.String? = null
        public var serviceInstanceName: kotlin.String? = null
        public var serviceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetDeploymentRequest) : this() {
            // Each field is copied, so a copy with an empty block keeps the optional names as well
            // as the id.
            this.componentName = x.componentName
            this.environmentName = x.environmentName
            this.id = x.id
            this.serviceInstanceName = x.serviceInstanceName
            this.serviceName = x.serviceName
        }

        @PublishedApi
        internal fun build(): GetDeploymentRequest = GetDeploymentRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Leaves the four optional names as they are, null or not, since the constructor
            // accepts them null.
            if (id == null) id = ""
            return this
        }
    }
}
