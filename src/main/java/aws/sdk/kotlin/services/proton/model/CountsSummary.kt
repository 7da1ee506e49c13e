/*
 * Bundles seven optional per-resource count summaries into one immutable value. Values are set
 * only through a Builder: the companion invoke starts from an empty Builder, copy starts from one
 * filled from an existing instance, and build hands the Builder to the private constructor, which
 * reads each field once. Equality, hashing and toString all walk the same seven fields in the same
 * order. Adding a field therefore means updating each of them and the Builder's copy constructor.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Summary counts of each Proton resource type.
 */
public class CountsSummary private constructor(builder: Builder) {
    /**
     * No field is required, so build never fails here and any field may stay null.
     */
    public val components: ResourceCountsSummary? = builder.components
    public val environmentTemplates: ResourceCountsSummary? = builder.environmentTemplates
    public val environments: ResourceCountsSummary? = builder.environments
    public val pipelines: ResourceCountsSummary? = builder.pipelines
    public val serviceInstances: ResourceCountsSummary? = builder.serviceInstances
    public val serviceTemplates: ResourceCountsSummary? = builder.serviceTemplates
    public val services: ResourceCountsSummary? = builder.services

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CountsSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CountsSummary(")
        append("components=$components,")
        append("environmentTemplates=$environmentTemplates,")
        append("environments=$environments,")
        append("pipelines=$pipelines,")
        append("serviceInstances=$serviceInstances,")
        append("serviceTemplates=$serviceTemplates,")
        append("services=$services")
        append(")")
    }

    /**
     * Folds the fields in declaration order with the factor 31, using 0 for a null field. For
     * example, if only components is set and its hash is 5, the result is 5 times 31 to the sixth
     * power, 4437518405, which wraps in Int to 142551109.
     */
    override fun hashCode(): kotlin.Int {
        var result = components?.hashCode() ?: 0
        result = 31 * result + (environmentTemplates?.hashCode() ?: 0)
        result = 31 * result + (environments?.hashCode() ?: 0)
        result = 31 * result + (pipelines?.hashCode() ?: 0)
        result = 31 * result + (serviceInstances?.hashCode() ?: 0)
        result = 31 * result + (serviceTemplates?.hashCode() ?: 0)
        result = 31 * result + (services?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // A null or differently typed other is never equal, and this check runs before the cast
        // below so the cast cannot fail.
        if (other == null || this::class != other::class) return false

        other as CountsSummary

        if (components != other.components) return false
        if (environmentTemplates != other.environmentTemplates) return false
        if (environments != other.environments) return false
        if (pipelines != other.pipelines) return false
        if (serviceInstances != other.serviceInstances) return false
        if (serviceTemplates != other.serviceTemplates) return false
        if (services != other.services) return false

        return true
    }

    /**
     * Reads every field of this instance into a new Builder, applies the block and builds a
     * separate instance, so the original keeps its values.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CountsSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var components: ResourceCountsSummary? = null
        public var environmentTemplates: ResourceCountsSummary? = null
        public var environments: ResourceCountsSummary? = null
        public var pipelines: ResourceCountsSummary? = null
        public var serviceInstances: ResourceCountsSummary? = null
        public var serviceTemplates: ResourceCountsSummary? = null
        public var services: ResourceCountsSummary? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CountsSummary) : this() {
            this.components = x.components
            this.environmentTemplates = x.environmentTemplates
            this.environments = x.environments
            this.pipelines = x.pipelines
            this.serviceInstances = x.serviceInstances
            this.serviceTemplates = x.serviceTemplates
            this.services = x.services
        }

        @PublishedApi
        internal fun build(): CountsSummary = CountsSummary(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
