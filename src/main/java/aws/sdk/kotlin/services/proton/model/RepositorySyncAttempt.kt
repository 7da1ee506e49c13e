/*
 * Holds an immutable record of one repository sync attempt: its list of events, start time and
 * status, all required. The private constructor takes them from a Builder and throws on any null.
 * Instances come from the companion invoke or from copy. equals and hashCode cover all three
 * fields.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Detail data for a repository sync attempt activated by a push to a repository.
 */
public class RepositorySyncAttempt private constructor(builder: Builder) {
    /**
     * Only null is rejected; an empty list builds fine.
     */
    public val events: List<RepositorySyncEvent> = requireNotNull(builder.events) { "A non-null value must be provided for events" }
    public val startedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.startedAt) { "A non-null value must be provided for startedAt" }
    public val status: RepositorySyncStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RepositorySyncAttempt = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("RepositorySyncAttempt(")
        // The list prints through its own toString, so each event appears as
        // RepositorySyncEvent(...) inside square brackets.
        append("events=$events,")
        append("startedAt=$startedAt,")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = events.hashCode()
        result = 31 * result + (startedAt.hashCode())
        result = 31 * result + (status.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RepositorySyncAttempt

        // List equality is element by element in order. The same events in a different order make
        // two attempts unequal.
        if (events != other.events) return false
        if (startedAt != other.startedAt) return false
        if (status != other.status) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): RepositorySyncAttempt = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var events: List<RepositorySyncEvent>? = null
        public var startedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var status: RepositorySyncStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RepositorySyncAttempt) : this() {
            // The list reference is assigned, not duplicated, so a copy holds the same list object
            // as the original.
            this.events = x.events
            this.startedAt = x.startedAt
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): RepositorySyncAttempt = RepositorySyncAttempt(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (events == null) events = emptyList()
            // The missing start time becomes the instant at zero epoch seconds.
            if (startedAt == null) startedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            // The missing status becomes an SdkUnknown, so it never matches Succeeded, Failed or
            // the other known statuses.
            if (status == null) status = RepositorySyncStatus.SdkUnknown("no value provided")
            return this
        }
    }
}
