// Stand-in for the SDK runtime's time types (see README, "stubs/").
package aws.smithy.kotlin.runtime.time

/**
 * A point in time, held as whole epoch seconds and nanoseconds.
 */
public class Instant private constructor(private val value: java.time.Instant) : Comparable<Instant> {
    public val epochSeconds: Long get() = value.epochSecond
    public val nanosecondsOfSecond: Int get() = value.nano

    override fun compareTo(other: Instant): Int = value.compareTo(other.value)
    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    public companion object {
        public fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant = Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))
        public fun fromEpochSeconds(seconds: Int): Instant = fromEpochSeconds(seconds.toLong())
        public fun now(): Instant = Instant(java.time.Instant.now())
    }
}

/**
 * How a timestamp travels on the wire.
 */
public enum class TimestampFormat {
    /**
     * Only epoch seconds here, unlike the SDK runtime, which also has ISO 8601 and RFC 5322
     * formats.
     */
    EPOCH_SECONDS,
}
