/*
 * Holds four optional strings describing a component's current state; none is required, so any mix
 * of nulls builds. toString prints serviceSpec and templateFile as a redaction marker, yet equals,
 * hashCode and copy all still use their real values.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The detailed data about the current state of a component.
 */
public class ComponentState private constructor(builder: Builder) {
    public val serviceInstanceName: kotlin.String? = builder.serviceInstanceName
    public val serviceName: kotlin.String? = builder.serviceName
    public val serviceSpec: kotlin.String? = builder.serviceSpec
    public val templateFile: kotlin.String? = builder.templateFile

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ComponentState = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ComponentState(")
        append("serviceInstanceName=$serviceInstanceName,")
        append("serviceName=$serviceName,")
        // The literal text replaces the value whether it is null or not, so the printed form never
        // shows whether a spec or template was set.
        append("serviceSpec=*** Sensitive Data Redacted ***,")
        append("templateFile=*** Sensitive Data Redacted ***")
        append(")")
    }

    /**
     * All four fields take part in declaration order with multiplier 31, and nulls count as 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = serviceInstanceName?.hashCode() ?: 0
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        result = 31 * result + (serviceSpec?.hashCode() ?: 0)
        result = 31 * result + (templateFile?.hashCode() ?: 0)
        return result
    }

    /**
     * Because the redacted fields are compared here, two instances that print identically can
     * still be unequal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ComponentState

        if (serviceInstanceName != other.serviceInstanceName) return false
        if (serviceName != other.serviceName) return false
        if (serviceSpec != other.serviceSpec) return false
        if (templateFile != other.templateFile) return false

        return true
    }

    /**
     * The copy carries serviceSpec and templateFile over with their real values; redaction applies
     * only to toString.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ComponentState = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var serviceInstanceName: kotlin.String? = null
        public var serviceName: kotlin.String? = null
        public var serviceSpec: kotlin.String? = null
        public var templateFile: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ComponentState) : this() {
            this.serviceInstanceName = x.serviceInstanceName
            this.serviceName = x.serviceName
            this.serviceSpec = x.serviceSpec
            this.templateFile = x.templateFile
        }

        @PublishedApi
        internal fun build(): ComponentState = ComponentState(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
