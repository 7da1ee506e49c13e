// Stand-in for the SDK runtime's JSON serde, over jackson-core's streaming parser and generator
// (see README, "stubs/").
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream
import java.math.BigDecimal

/**
 * The field's key in a JSON object.
 */
public data class JsonSerialName(public val name: String) : FieldTrait

/**
 * An object key that is read past as if it were not there.
 */
public data class IgnoreKey(public val key: String) : FieldTrait

private val jsonFactory = JsonFactory()

private val SdkFieldDescriptor.jsonName: String
    get() = traits.filterIsInstance<JsonSerialName>().firstOrNull()?.name
        ?: throw IllegalStateException("field has no JsonSerialName")

public class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = jsonFactory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        generator.writeStartObject()
        return this
    }

    override fun endStruct() = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.jsonName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Int) = generator.writeNumberField(descriptor.jsonName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) = generator.writeBooleanField(descriptor.jsonName, value)

    // The format argument is ignored here, and every timestamp is written as a JSON number of
    // epoch seconds with up to nine decimals. The runtime instead writes the form that format
    // names, such as a date string for ISO 8601.
    override fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat) {
        generator.writeFieldName(descriptor.jsonName)
        generator.writeNumber(BigDecimal.valueOf(value.epochSeconds).add(BigDecimal.valueOf(value.nanosecondsOfSecond.toLong(), 9)).stripTrailingZeros())
    }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.jsonName)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.jsonName)
        generator.writeStartArray()
        block()
        generator.writeEndArray()
    }

    override fun serializeString(value: String) = generator.writeString(value)
    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(this)

    override fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}

/**
 * Reads one JSON document. Before each value is read, the parser stands on that value's first
 * token. A key whose value is null counts as absent.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator {
    private val parser = jsonFactory.createParser(payload)
    private val objects = ArrayDeque<SdkObjectDescriptor>()

    private fun <T> reading(block: () -> T): T = try {
        block()
    } catch (ex: java.io.IOException) {
        throw DeserializationException(ex.message, ex)
    }

    private fun expect(token: JsonToken) = reading {
        if (parser.currentToken() == null) parser.nextToken()
        if (parser.currentToken() != token) throw DeserializationException("expected $token but found ${parser.currentToken()}")
    }

    override fun <T> deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T {
        expect(JsonToken.START_OBJECT)
        objects.addLast(descriptor)
        return block()
    }

    override fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T {
        expect(JsonToken.START_ARRAY)
        return block()
    }

    override fun findNextFieldIndex(): Int? = reading { nextField(objects.last()) }

    private fun nextField(descriptor: SdkObjectDescriptor): Int? {
        while (true) {
            val token = parser.nextToken()
            if (token == JsonToken.END_OBJECT) {
                objects.removeLast()
                return null
            }
            if (token != JsonToken.FIELD_NAME) throw DeserializationException("expected a key but found $token")
            val key = parser.currentName()
            val value = parser.nextToken()
            if (value == JsonToken.VALUE_NULL || descriptor.traits.contains(IgnoreKey(key))) {
                parser.skipChildren()
                continue
            }
            return descriptor.fields.firstOrNull { it.jsonName == key }?.index ?: Deserializer.FieldIterator.UNKNOWN_FIELD
        }
    }

    override fun skipValue() {
        reading { parser.skipChildren() }
    }

    override fun hasNextElement(): Boolean = reading { parser.nextToken() != JsonToken.END_ARRAY }

    override fun nextHasValue(): Boolean = parser.currentToken() != JsonToken.VALUE_NULL

    /**
     * The parser is not moved and the current token is not checked. The runtime's reader consumes
     * a null token here and fails on anything else.
     */
    override fun deserializeNull(): Nothing? = null

    override fun deserializeString(): String = reading {
        if (parser.currentToken() != JsonToken.VALUE_STRING) throw DeserializationException("expected a string but found ${parser.currentToken()}")
        parser.text
    }

    override fun deserializeInt(): Int = reading {
        if (parser.currentToken() != JsonToken.VALUE_NUMBER_INT) throw DeserializationException("expected an integer but found ${parser.currentToken()}")
        parser.intValue
    }

    override fun deserializeBoolean(): Boolean = reading {
        when (parser.currentToken()) {
            JsonToken.VALUE_TRUE -> true
            JsonToken.VALUE_FALSE -> false
            else -> throw DeserializationException("expected a boolean but found ${parser.currentToken()}")
        }
    }

    /**
     * The format argument is ignored here too, so only a JSON number of epoch seconds is accepted.
     * The runtime parses a timestamp in whatever form format names.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant = reading {
        if (!parser.currentToken().isNumeric) throw DeserializationException("expected epoch seconds but found ${parser.currentToken()}")
        val seconds = parser.decimalValue
        val whole = seconds.setScale(0, java.math.RoundingMode.FLOOR)
        Instant.fromEpochSeconds(whole.toLong(), seconds.subtract(whole).movePointRight(9).toInt())
    }
}
