/*
 * Describes a service instance's current state as an immutable value. spec and the three template
 * fields are required; the component deployment id list and the environment and pipeline
 * deployment ids are optional. The Builder collects values, and build() passes it to the private
 * constructor, where requireNotNull throws IllegalArgumentException for the first missing required
 * field. toString masks spec only, while equals and hashCode include every field.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The detailed data about the current state of a service instance.
 */
public class ServiceInstanceState private constructor(builder: Builder) {
    /**
     * The list is stored as given, so equality compares its elements in order, as List.equals
     * does. Null and an empty list are different values.
     */
    public val lastSuccessfulComponentDeploymentIds: List<kotlin.String>? = builder.lastSuccessfulComponentDeploymentIds
    public val lastSuccessfulEnvironmentDeploymentId: kotlin.String? = builder.lastSuccessfulEnvironmentDeploymentId
    public val lastSuccessfulServicePipelineDeploymentId: kotlin.String? = builder.lastSuccessfulServicePipelineDeploymentId
    /**
     * spec is the only masked field in toString, yet it still takes part in equals and hashCode.
     */
    public val spec: kotlin.String = requireNotNull(builder.spec) { "A non-null value must be provided for spec" }
    public val templateMajorVersion: kotlin.String = requireNotNull(builder.templateMajorVersion) { "A non-null value must be provided for templateMajorVersion" }
    public val templateMinorVersion: kotlin.String = requireNotNull(builder.templateMinorVersion) { "A non-null value must be provided for templateMinorVersion" }
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ServiceInstanceState = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ServiceInstanceState(")
        append("lastSuccessfulComponentDeploymentIds=$lastSuccessfulComponentDeploymentIds,")
        append("lastSuccessfulEnvironmentDeploymentId=$lastSuccessfulEnvironmentDeploymentId,")
        append("lastSuccessfulServicePipelineDeploymentId=$lastSuccessfulServicePipelineDeploymentId,")
        append("spec=*** Sensitive Data Redacted ***,")
        append("templateMajorVersion=$templateMajorVersion,")
        append("templateMinorVersion=$templateMinorVersion,")
        append("templateName=$templateName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null list starts the hash at 0, while an empty list starts it at 1, the List hashCode
        // of no elements. With all other fields equal, the two states therefore hash differently.
        var result = lastSuccessfulComponentDeploymentIds?.hashCode() ?: 0
        result = 31 * result + (lastSuccessfulEnvironmentDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (lastSuccessfulServicePipelineDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (spec.hashCode())
        result = 31 * result + (templateMajorVersion.hashCode())
        result = 31 * result + (templateMinorVersion.hashCode())
        result = 31 * result + (templateName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the same runtime class, then compares all seven fields, with null equal only to
        // null.
        if (other == null || this::class != other::class) return false

        other as ServiceInstanceState

        if (lastSuccessfulComponentDeploymentIds != other.lastSuccessfulComponentDeploymentIds) return false
        if (lastSuccessfulEnvironmentDeploymentId != other.lastSuccessfulEnvironmentDeploymentId) return false
        if (lastSuccessfulServicePipelineDeploymentId != other.lastSuccessfulServicePipelineDeploymentId) return false
        if (spec != other.spec) return false
        if (templateMajorVersion != other.templateMajorVersion) return false
        if (templateMinorVersion != other.templateMinorVersion) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * The same list reference passes through the Builder, so the copy and the source share one
     * list object unless the block assigns a new one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ServiceInstanceState = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var lastSuccessfulComponentDeploymentIds: List<kotlin.String>? = null
        public var lastSuccessfulEnvironmentDeploymentId: kotlin.String? = null
        public var lastSuccessfulServicePipelineDeploymentId: kotlin.String? = null
        public var spec: kotlin.String? = null
        public var templateMajorVersion: kotlin.String? = null
        public var templateMinorVersion: kotlin.String? = null
        public var templateName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ServiceInstanceState) : this() {
            this.lastSuccessfulComponentDeploymentIds = x.lastSuccessfulComponentDeploymentIds
            this.lastSuccessfulEnvironmentDeploymentId = x.lastSuccessfulEnvironmentDeploymentId
            this.lastSuccessfulServicePipelineDeploymentId = x.lastSuccessfulServicePipelineDeploymentId
            this.spec = x.spec
            this.templateMajorVersion = x.templateMajorVersion
            this.templateMinorVersion = x.templateMinorVersion
            this.templateName = x.templateName
        }

        // Called by invoke and copy right after their block runs. On a Builder missing spec or a
        // template field, it throws rather than returning.
        @PublishedApi
        internal fun build(): ServiceInstanceState = ServiceInstanceState(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Only the four required strings get placeholders. The list and the two optional ids
            // are left as they are, so they may still be null after this call.
            if (spec == null) spec = ""
            if (templateMajorVersion == null) templateMajorVersion = ""
            if (templateMinorVersion == null) templateMinorVersion = ""
            if (templateName == null) templateName = ""
            return this
        }
    }
}
