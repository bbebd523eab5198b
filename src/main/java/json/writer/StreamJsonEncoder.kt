/*
 * Writes values as JSON text for kotlinx.serialization, emitting characters to a JsonWriter while
 * a serializer walks the value. Each encoder instance handles one WriteMode. beginStructure writes
 * the opening bracket and returns an encoder for the nested mode, encodeElement writes the
 * separators and keys before each element, and endStructure writes the closing bracket. The
 * writeAsString flag is set per element and makes primitives come out quoted, as map keys require.
 * A polymorphic value first records a class discriminator key, which the next beginStructure
 * writes. An optional cache array, indexed by mode ordinal, lets nested structures reuse encoders.
 */
package json.writer

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.findPolymorphicSerializer
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class StreamJsonEncoder(
    private val composer: JsonWriter,
    override val json: Json,
    private val mode: WriteMode,
    private val encoderCache: Array<JsonEncoder?>?
) : AbstractEncoder(), JsonEncoder {

    /**
     * Set by encodeElement; it is true when the next primitive must be quoted, as for map keys and
     * index 0 of the other pair modes.
     */
    private var writeAsString = false
    /**
     * Holds a class discriminator key between encodeSerializableValue and the next beginStructure,
     * which writes the key and then clears it.
     */
    private var pendingKey: String? = null
    override val serializersModule = json.serializersModule
    private val configuration = json.configuration
    init {
        // Registers this encoder as the reusable one for its mode
        if (encoderCache != null) {
            val cached = encoderCache[mode.ordinal]
            if (cached !== null || cached !== this) {
                encoderCache[mode.ordinal] = this
            }
        }
    }

    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean {
        // Properties equal to their defaults are written only when encodeDefaults is on; the
        // descriptor and index are not consulted.
        return configuration.encodeDefaults
    }

    override fun encodeNull() {
        composer.print("null")
    }

    override fun encodeJsonElement(element: JsonElement) {
        encodeSerializableValue(JsonElement.serializer(), element)
    }

    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        // With array polymorphism off, the concrete serializer is looked up for the runtime value.
        // The discriminator is then written as an extra property inside the object instead of
        // wrapping the value.
        if (serializer is AbstractPolymorphicSerializer<*> && !configuration.useArrayPolymorphism) {
            val classDiscriminator = serializer.descriptor.classDiscriminator(json)
            @Suppress("UNCHECKED_CAST")
            val actualSerializer =
                (serializer as AbstractPolymorphicSerializer<Any>).findPolymorphicSerializer(this, value as Any) as SerializationStrategy<T>
            // checkKind is applied to the concrete serializer's kind before anything is written.
            checkKind(actualSerializer.descriptor.kind)
            pendingKey = classDiscriminator
            actualSerializer.serialize(this, value)
        } else {
            serializer.serialize(this, value)
        }
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        val newMode = json.switchMode(descriptor)
        // A mode whose begin char is the zero char writes no opening bracket and no indent.
        if (newMode.begin != 0.toChar()) {
            composer.writeChar(newMode.begin)
            composer.indent()
        }
        // With discriminator "type" and serial name "Cat", this writes "type": "Cat" right after
        // the opening brace, taking the value from the descriptor passed in.
        pendingKey?.let {
            composer.writeLine()
            encodeString(it)
            composer.writeChar(':')
            composer.writeSpace()
            encodeString(descriptor.serialName)
            pendingKey = null
        }

        // The same mode keeps this encoder. Otherwise the cached encoder for the new mode is used,
        // or a new one is built, and its init stores it in the cache.
        return if (mode == newMode) this else encoderCache?.get(newMode.ordinal) ?: StreamJsonEncoder(
            composer,
            json,
            newMode,
            encoderCache
        )
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        // Closes with this encoder's own mode, which matches the opening because beginStructure
        // returned the encoder for that mode.
        if (mode.end != 0.toChar()) {
            composer.unindent()
            composer.writeLine()
            composer.writeChar(mode.end)
        }
    }

    /**
     * Null elements are skipped entirely, key included, unless explicitNulls is set.
     */
    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) = if (value != null || configuration.explicitNulls) {
        super.encodeNullableSerializableElement(descriptor, index, serializer, value)
    } else {
        /* Do nothing */
    }

    /**
     * Writes whatever must precede the element at this index, and always returns true so that
     * every element is encoded.
     */
    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        when (mode) {
            WriteMode.OBJ -> {
                // An object property gets a comma unless it is the first, then a newline and the
                // quoted name with a colon and a space.
                if (!composer.firstItem) {
                    composer.writeChar(',')
                }
                composer.writeLine()
                encodeString(descriptor.getElementName(index))
                composer.writeChar(':')
                composer.writeSpace()
            }
            WriteMode.LIST -> {
                if (!composer.firstItem) {
                    composer.writeChar(',')
                }
                composer.writeLine()
            }
            // Maps arrive as alternating elements: an even index is a key and an odd index is a
            // value. Index 2 writes a comma and a newline and quotes the key; index 3 writes a
            // colon and leaves the value unquoted.
            WriteMode.MAP -> {
                if (!composer.firstItem) {
                    when (index % 2 == 0) {
                        true -> {
                            composer.writeChar(',')
                            composer.writeLine()
                        }
                        false -> {
                            composer.writeChar(':')
                            composer.writeSpace()
                        }
                    }
                    writeAsString = index % 2 == 0
                } else {
                    // When the composer reports the first item, the element is treated as a key:
                    // it is quoted and preceded only by a newline.
                    writeAsString = true
                    composer.writeLine()
                }
            }
            else -> {
                // The remaining modes take a two-element pair: index 0 is quoted, and index 1
                // follows a comma and a space unquoted. Later indices add nothing.
                if (index == 0) writeAsString = true
                if (index == 1) {
                    composer.writeChar(',')
                    composer.writeSpace()
                    writeAsString = false
                }
            }
        }
        return true
    }

    override fun encodeBoolean(value: Boolean) {
        // Booleans and numbers are quoted when writeAsString is set; for example, an Int map key 5
        // is written as "5".
        if (writeAsString) {
            encodeString(value.toString())
        } else {
            // Unquoted booleans go straight to the underlying writer rather than through print.
            composer.writer.write(value.toString())
        }
    }

    override fun encodeByte(value: Byte) {
        if (writeAsString) {
            encodeString(value.toString())
        } else {
            composer.print(value)
        }
    }

    override fun encodeShort(value: Short) {
        if (writeAsString) {
            encodeString(value.toString())
        } else {
            composer.print(value)
        }
    }

    override fun encodeInt(value: Int) {
        if (writeAsString) {
            encodeString(value.toString())
        } else {
            composer.print(value)
        }
    }

    override fun encodeLong(value: Long) {
        if (writeAsString) {
            encodeString(value.toString())
        } else {
            composer.print(value)
        }
    }

    override fun encodeFloat(value: Float) {
        if (writeAsString) {
            encodeString(value.toString())
        } else {
            composer.writer.write(value.toString())
        }
        // The check runs after the text is written, so the output already holds the infinite or
        // NaN value when composer.writer.toString() is handed to the exception.
        if (!configuration.allowSpecialFloatingPointValues && (value.isInfinite() || value.isNaN())) {
            throw InvalidFloatingPointEncoded(composer.writer.toString(), value)
        }
    }

    override fun encodeDouble(value: Double) {
        if (writeAsString) {
            encodeString(value.toString())
        } else {
            composer.writer.write(value.toString())
        }
        // The same rule applies to doubles: the value is written first and rejected afterwards.
        if (!configuration.allowSpecialFloatingPointValues && (value.isInfinite() || value.isNaN())) {
            throw InvalidFloatingPointEncoded(composer.writer.toString(), value)
        }
    }

    override fun encodeChar(value: Char) {
        // Chars are always quoted, as one-character strings, even when writeAsString is false.
        encodeString(value.toString())
    }

    override fun encodeString(value: String) {
        // Keys, names and string values all go through printQuoted.
        composer.printQuoted(value)
    }

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        // Enums are written as the element name at the index, never as the ordinal.
        encodeString(enumDescriptor.getElementName(index))
    }

    override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        // An inline descriptor gets a new, uncached encoder whose writer receives the current
        // writeAsString; any other descriptor reuses this encoder.
        return if (descriptor.isInline) {
            StreamJsonEncoder(
                // Reuses the writer when it already is an inline writer
                if (composer is InlineJsonWriter) composer else InlineJsonWriter(composer.writer, writeAsString),
                json,
                mode,
                null,
            )
        } else {
            this
        }
    }

}
