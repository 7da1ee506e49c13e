// Stand-in for the SDK runtime's serde descriptors (see README, "stubs/").
package aws.smithy.kotlin.runtime.serde

public enum class SerialKind { Boolean, Integer, String, Timestamp, List, Struct }

/**
 * Something said of a field or an object, such as its name on the wire.
 */
public interface FieldTrait

/**
 * One field; index is its place in the object descriptor that it was added to.
 */
public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()
    public var index: Int = -1
        internal set
}

public class SdkObjectDescriptor private constructor(
    public val fields: List<SdkFieldDescriptor>,
    public val traits: List<FieldTrait>,
) {
    public class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()
        private val traits = mutableListOf<FieldTrait>()

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }

        public fun trait(trait: FieldTrait) {
            traits.add(trait)
        }

        public fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList(), traits.toList())
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
        public operator fun invoke(block: Builder.() -> Unit): SdkObjectDescriptor = build(block)
    }
}

public class SerializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

public class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
