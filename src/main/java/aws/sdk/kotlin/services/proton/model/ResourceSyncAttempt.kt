/*
 * Holds one resource sync attempt. Its six fields are all required: the events list, the initial
 * and target revisions, the start time, the status and the target string. The private constructor
 * takes them from a Builder and throws on the first null, in declaration order. Instances come
 * from the companion invoke or from copy. equals and hashCode cover all six fields, including
 * element-wise comparison of the events list and of the two Revision values.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Detail data for a resource sync attempt.
 */
public class ResourceSyncAttempt private constructor(builder: Builder) {
    public val events: List<ResourceSyncEvent> = requireNotNull(builder.events) { "A non-null value must be provided for events" }
    /**
     * initialRevision and targetRevision share the Revision type but are separate fields. Swapping
     * them changes equality and, usually, the hash.
     */
    public val initialRevision: Revision = requireNotNull(builder.initialRevision) { "A non-null value must be provided for initialRevision" }
    public val startedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.startedAt) { "A non-null value must be provided for startedAt" }
    public val status: ResourceSyncStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val target: kotlin.String = requireNotNull(builder.target) { "A non-null value must be provided for target" }
    /**
     * The last required check, so it is reported only when every field above is present.
     */
    public val targetRevision: Revision = requireNotNull(builder.targetRevision) { "A non-null value must be provided for targetRevision" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ResourceSyncAttempt = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ResourceSyncAttempt(")
        // Events print through the list's toString, each as ResourceSyncEvent's own text.
        append("events=$events,")
        append("initialRevision=$initialRevision,")
        append("startedAt=$startedAt,")
        append("status=$status,")
        append("target=$target,")
        append("targetRevision=$targetRevision")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Folds in events first, then each field in declaration order, multiplying the running
        // value by 31 before each addition.
        var result = events.hashCode()
        result = 31 * result + (initialRevision.hashCode())
        result = 31 * result + (startedAt.hashCode())
        result = 31 * result + (status.hashCode())
        result = 31 * result + (target.hashCode())
        result = 31 * result + (targetRevision.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResourceSyncAttempt

        // List equality is order-sensitive, so the same events in another order make two attempts
        // unequal.
        if (events != other.events) return false
        if (initialRevision != other.initialRevision) return false
        if (startedAt != other.startedAt) return false
        if (status != other.status) return false
        if (target != other.target) return false
        if (targetRevision != other.targetRevision) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ResourceSyncAttempt = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var events: List<ResourceSyncEvent>? = null
        public var initialRevision: Revision? = null
        public var startedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var status: ResourceSyncStatus? = null
        public var target: kotlin.String? = null
        public var targetRevision: Revision? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ResourceSyncAttempt) : this() {
            // The list reference is assigned, so a copy holds the same events list as the
            // original.
            this.events = x.events
            this.initialRevision = x.initialRevision
            this.startedAt = x.startedAt
            this.status = x.status
            this.target = x.target
            this.targetRevision = x.targetRevision
        }

        @PublishedApi
        internal fun build(): ResourceSyncAttempt = ResourceSyncAttempt(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (events == null) events = emptyList()
            // The nested Revision is built from an empty Revision.Builder after its own
            // correctErrors, so it goes through the same placeholder step as this class.
            if (initialRevision == null) initialRevision = Revision.Builder().correctErrors().build()
            if (startedAt == null) startedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            // The missing status becomes an SdkUnknown, which never equals any named
            // ResourceSyncStatus value.
            if (status == null) status = ResourceSyncStatus.SdkUnknown("no value provided")
            if (target == null) target = ""
            // A separate Revision is built here, so initialRevision and targetRevision are
            // distinct objects even when both are placeholders.
            if (targetRevision == null) targetRevision = Revision.Builder().correctErrors().build()
            return this
        }
    }
}
