package json.writer

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator

/** NaN or an infinity met while special floating point values are not allowed. */
class InvalidFloatingPointEncoded(output: String, value: Number) : SerializationException(
    "Unexpected special floating-point value $value. By default, non-finite floating point values " +
        "are prohibited because they do not conform JSON specification. Current output: $output"
)

/** The discriminator key: the class's @JsonClassDiscriminator, else the Json configuration's. */
@OptIn(ExperimentalSerializationApi::class)
fun SerialDescriptor.classDiscriminator(json: Json): String {
    for (annotation in annotations) {
        if (annotation is JsonClassDiscriminator) return annotation.discriminator
    }
    return json.configuration.classDiscriminator
}

/** The write mode for a structure of this descriptor's kind. */
@OptIn(ExperimentalSerializationApi::class)
fun Json.switchMode(descriptor: SerialDescriptor): WriteMode = when (descriptor.kind) {
    is PolymorphicKind -> WriteMode.POLY_OBJ
    StructureKind.LIST -> WriteMode.LIST
    StructureKind.MAP -> {
        var key = descriptor.getElementDescriptor(0)
        // An inline (value class) key is written as the value it wraps
        while (key.isInline) key = key.getElementDescriptor(0)
        val keyKind = key.kind
        if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) {
            WriteMode.MAP
        } else if (configuration.allowStructuredMapKeys) {
            WriteMode.LIST
        } else {
            throw SerializationException("Value of type '${key.serialName}' can't be used in JSON as a key in the map.")
        }
    }
    else -> WriteMode.OBJ
}

/** A value written with a discriminator key must be a class: not an enum, a primitive or polymorphic. */
@OptIn(ExperimentalSerializationApi::class)
fun checkKind(kind: SerialKind) {
    if (kind is SerialKind.ENUM) error("Enums cannot be serialized polymorphically with 'type' parameter.")
    if (kind is PrimitiveKind) error("Primitives cannot be serialized polymorphically with 'type' parameter.")
    if (kind is PolymorphicKind) error("Actual serializer for polymorphic cannot be polymorphic itself")
}
