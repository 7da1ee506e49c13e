/*
 * Identifies a synced service instance by two required strings, serviceInstanceName and
 * serviceName, collected on a DSL Builder. build() hands the Builder to the private constructor,
 * where requireNotNull rejects either missing field with IllegalArgumentException. correctErrors
 * is the route to a request that builds even when a field was never set. Both fields carry equal
 * weight in equals and hashCode, so two requests naming the same instance under the same service
 * are interchangeable as map keys.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Gets the status of a synced service instance.
 */
public class GetServiceInstanceSyncStatusRequest private constructor(builder: Builder) {
    public val serviceInstanceName: kotlin.String = requireNotNull(builder.serviceInstanceName) { "A non-null value must be provided for serviceInstanceName" }
    public val serviceName: kotlin.String = requireNotNull(builder.serviceName) { "A non-null value must be provided for serviceName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetServiceInstanceSyncStatusRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetServiceInstanceSyncStatusRequest(")
        append("serviceInstanceName=$serviceInstanceName,")
        append("serviceName=$serviceName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = serviceInstanceName.hashCode()
        // serviceInstanceName "a" (97) and serviceName "b" (98) hash to 31 * 97 + 98 = 3105;
        // reversing them gives 31 * 98 + 97 = 3135.
        result = 31 * result + (serviceName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetServiceInstanceSyncStatusRequest

        if (serviceInstanceName != other.serviceInstanceName) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetServiceInstanceSyncStatusRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var serviceInstanceName: kotlin.String? = null
        public var serviceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetServiceInstanceSyncStatusRequest) : this() {
            this.serviceInstanceName = x.serviceInstanceName
            this.serviceName = x.serviceName
        }

        @PublishedApi
        internal fun build(): GetServiceInstanceSyncStatusRequest = GetServiceInstanceSyncStatusRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // A value the caller already set is kept; only a null field is replaced.
            if (serviceInstanceName == null) serviceInstanceName = ""
            if (serviceName == null) serviceName = ""
            return this
        }
    }
}
