/*
 * Holds the result of an environment template update as an immutable value that can only be built
 * through its mutable Builder. The companion invoke and copy both run a DSL block on a Builder and
 * then call build, which passes the builder to the private constructor. The constructor copies the
 * one field, environmentTemplate, and that field is allowed to be null. Equality, hashCode and
 * toString each compare, hash or print only environmentTemplate, so two responses holding equal
 * templates are equal.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateEnvironmentTemplateResponse private constructor(builder: Builder) {
    /**
     * The environment template detail data that's returned by Proton.
     */
    public val environmentTemplate: EnvironmentTemplate? = builder.environmentTemplate

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateEnvironmentTemplateResponse =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateEnvironmentTemplateResponse(")
        append("environmentTemplate=$environmentTemplate")
        append(")")
    }

    override fun hashCode(): Int {
        // A null template hashes to 0, so every response without a template has the same hash.
        var result = environmentTemplate?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing the exact runtime classes means an object of any other type is never equal to
        // this one.
        if (other == null || this::class != other::class) return false

        other as UpdateEnvironmentTemplateResponse

        if (environmentTemplate != other.environmentTemplate) return false

        return true
    }

    /**
     * The Builder is first filled from this instance, so the block only needs to set the fields
     * that should change.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): UpdateEnvironmentTemplateResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The environment template detail data that's returned by Proton.
         */
        public var environmentTemplate: EnvironmentTemplate? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateEnvironmentTemplateResponse) : this() {
            this.environmentTemplate = x.environmentTemplate
        }

        @PublishedApi
        internal fun build(): UpdateEnvironmentTemplateResponse = UpdateEnvironmentTemplateResponse(this)

        /**
         * The environment template detail data that's returned by Proton.
         */
        public fun environmentTemplate(block: EnvironmentTemplate.Builder.() -> Unit) {
            // Builds the template from the block and overwrites any value assigned to
            // environmentTemplate before.
            this.environmentTemplate = EnvironmentTemplate.invoke(block)
        }

        internal fun correctErrors(): Builder {
            // Nothing is corrected here, because environmentTemplate has no required value to fill
            // in.
            return this
        }
    }
}
