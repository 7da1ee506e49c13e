/*
 * Carries the inputs for updating an environment: a required name and four optional strings, held
 * immutably once built. Callers fill a Builder through the companion invoke or copy, and build
 * hands that Builder to the private constructor, which reads each field once. The constructor is
 * also where the required name is enforced. When build might run with the name unset,
 * correctErrors has to be called first, or construction throws.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Updates an environment; fields left null are not changed.
 */
public class UpdateEnvironmentRequest private constructor(builder: Builder) {
    public val description: kotlin.String? = builder.description
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder's name is
     * still null, so build fails before any instance exists.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val spec: kotlin.String? = builder.spec
    public val templateMajorVersion: kotlin.String? = builder.templateMajorVersion
    public val templateMinorVersion: kotlin.String? = builder.templateMinorVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateEnvironmentRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateEnvironmentRequest(")
        // The mask text is printed whether description is set or null, so the log output never
        // shows if a value was present. spec is handled the same way below.
        append("description=*** Sensitive Data Redacted ***,")
        append("name=$name,")
        append("spec=*** Sensitive Data Redacted ***,")
        append("templateMajorVersion=$templateMajorVersion,")
        append("templateMinorVersion=$templateMinorVersion")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = description?.hashCode() ?: 0
        // Fields are folded in declaration order with multiplier 31. For example, with description
        // null and name hashing to h, result goes 0 → h → 31h. Because spec and both template
        // versions are null, each step then multiplies by 31 and adds 0.
        result = 31 * result + (name.hashCode())
        result = 31 * result + (spec?.hashCode() ?: 0)
        result = 31 * result + (templateMajorVersion?.hashCode() ?: 0)
        result = 31 * result + (templateMinorVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateEnvironmentRequest

        if (description != other.description) return false
        if (name != other.name) return false
        if (spec != other.spec) return false
        if (templateMajorVersion != other.templateMajorVersion) return false
        if (templateMinorVersion != other.templateMinorVersion) return false

        return true
    }

    /**
     * Copying runs the nested Builder constructor and then build again, so the name check is
     * applied to the modified copy as well.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateEnvironmentRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var description: kotlin.String? = null
        public var name: kotlin.String? = null
        public var spec: kotlin.String? = null
        public var templateMajorVersion: kotlin.String? = null
        public var templateMinorVersion: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateEnvironmentRequest) : this() {
            this.description = x.description
            this.name = x.name
            this.spec = x.spec
            this.templateMajorVersion = x.templateMajorVersion
            this.templateMinorVersion = x.templateMinorVersion
        }

        @PublishedApi
        internal fun build(): UpdateEnvironmentRequest = UpdateEnvironmentRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Only name is touched here. The optional fields keep whatever the caller set,
            // including null, because the constructor accepts them either way.
            if (name == null) name = ""
            return this
        }
    }
}
