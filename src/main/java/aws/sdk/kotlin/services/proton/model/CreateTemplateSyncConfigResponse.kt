/*
 * Holds the optional template sync configuration returned when one is created, as an immutable
 * value. Instances come only from the Builder: the companion invoke runs a DSL block on a fresh
 * Builder, and copy seeds a Builder from an existing instance before applying the block. Either
 * path ends in build, which hands the Builder to the private constructor.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The template sync configuration created.
 */
public class CreateTemplateSyncConfigResponse private constructor(builder: Builder) {
    /**
     * Read once from the Builder at construction, so reassigning the Builder field later does not
     * change this value.
     */
    public val templateSyncConfig: TemplateSyncConfig? = builder.templateSyncConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateTemplateSyncConfigResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateTemplateSyncConfigResponse(")
        append("templateSyncConfig=$templateSyncConfig")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null config hashes to 0, so two responses without one hash alike and compare equal.
        var result = templateSyncConfig?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateTemplateSyncConfigResponse

        if (templateSyncConfig != other.templateSyncConfig) return false

        return true
    }

    /**
     * An empty block yields a distinct instance that is equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateTemplateSyncConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var templateSyncConfig: TemplateSyncConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateTemplateSyncConfigResponse) : this() {
            this.templateSyncConfig = x.templateSyncConfig
        }

        @PublishedApi
        internal fun build(): CreateTemplateSyncConfigResponse = CreateTemplateSyncConfigResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
