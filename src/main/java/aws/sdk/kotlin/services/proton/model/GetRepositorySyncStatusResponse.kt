/*
 * Wraps the optional latest sync attempt of a repository branch in an immutable value built from a
 * nested Builder. No field is required, so build() succeeds even when nothing was set.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The latest sync of the repository branch.
 */
public class GetRepositorySyncStatusResponse private constructor(builder: Builder) {
    /**
     * Null when the builder's latestSync was left unset.
     */
    public val latestSync: RepositorySyncAttempt? = builder.latestSync

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetRepositorySyncStatusResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetRepositorySyncStatusResponse(")
        // Prints the nested attempt through its own toString, or null when absent.
        append("latestSync=$latestSync")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null attempt hashes to 0, matching equals, where two responses without an attempt
        // compare equal.
        var result = latestSync?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetRepositorySyncStatusResponse

        if (latestSync != other.latestSync) return false

        return true
    }

    /**
     * Builds a new response from the current attempt plus the block's edits; this one keeps its
     * value.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetRepositorySyncStatusResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var latestSync: RepositorySyncAttempt? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetRepositorySyncStatusResponse) : this() {
            this.latestSync = x.latestSync
        }

        @PublishedApi
        internal fun build(): GetRepositorySyncStatusResponse = GetRepositorySyncStatusResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            // Returns this builder unchanged so it can be chained.
            return this
        }
    }
}
