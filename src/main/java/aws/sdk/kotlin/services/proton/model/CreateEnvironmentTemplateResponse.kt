/*
 * Returns the created environment template as one optional EnvironmentTemplate value. With nothing
 * required, an empty Builder builds a response whose environmentTemplate is null. invoke and copy
 * both fill a Builder and pass it to build, which is the only caller of the private constructor.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The environment template as created.
 */
public class CreateEnvironmentTemplateResponse private constructor(builder: Builder) {
    public val environmentTemplate: EnvironmentTemplate? = builder.environmentTemplate

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateEnvironmentTemplateResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateEnvironmentTemplateResponse(")
        append("environmentTemplate=$environmentTemplate")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The hash equals the template's own hash, or 0 when it is null, so two responses with
        // equal templates hash alike.
        var result = environmentTemplate?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateEnvironmentTemplateResponse

        if (environmentTemplate != other.environmentTemplate) return false

        return true
    }

    /**
     * Starts from this response's template, so with an empty block the result equals this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateEnvironmentTemplateResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var environmentTemplate: EnvironmentTemplate? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateEnvironmentTemplateResponse) : this() {
            this.environmentTemplate = x.environmentTemplate
        }

        @PublishedApi
        internal fun build(): CreateEnvironmentTemplateResponse = CreateEnvironmentTemplateResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
