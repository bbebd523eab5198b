/*
 * Checks that StreamJsonEncoder, writing through a JsonWriter into a StringWriter, produces the
 * same text as kotlinx.serialization's own Json.encodeToString for maps of nullable string lists
 * and for JsonElement trees. It also checks that NaN is refused unless the Json configuration
 * allows special floating-point values.
 */
package com.cb.main

import json.writer.InvalidFloatingPointEncoded
import json.writer.JsonWriter
import json.writer.StreamJsonEncoder
import json.writer.WriteMode
import java.io.StringWriter
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The stream encoder writes the JSON text the JSON library writes for the same value. */
class StreamJsonEncoderTest {
    /**
     * Builds a fresh encoder for each value, starting in OBJ write mode with an array of nulls
     * sized to the WriteMode entries. It returns whatever text the single encodeSerializableValue
     * call wrote.
     */
    private fun <T> encode(json: Json, serializer: SerializationStrategy<T>, value: T): String {
        val out = StringWriter()
        StreamJsonEncoder(JsonWriter(out), json, WriteMode.OBJ, arrayOfNulls(WriteMode.entries.size))
            .encodeSerializableValue(serializer, value)
        return out.toString()
    }

    @Test
    fun writesMapsListsAndJsonElementsAsTheLibraryDoes() {
        val map = MapSerializer(Int.serializer(), ListSerializer(String.serializer().nullable))
        // Int keys become quoted JSON names, and the quote and newline inside the string are
        // escaped. The null element is written as null and the empty list as [].
        val value = mapOf(1 to listOf("say \"hi\"\n", null), 2 to emptyList())
        assertEquals("""{"1":["say \"hi\"\n",null],"2":[]}""", encode(Json, map, value))
        assertEquals(Json.encodeToString(map, value), encode(Json, map, value))

        val element = buildJsonObject {
            put("coins", 1.5)
            putJsonArray("flags") { add(true); add(JsonNull) }
        }
        assertEquals(Json.encodeToString(JsonElement.serializer(), element), encode(Json, JsonElement.serializer(), element))
    }

    @Test
    fun refusesNaNUnlessSpecialValuesAreAllowed() {
        // The default Json configuration is expected to make the encoder throw
        // InvalidFloatingPointEncoded. With allowSpecialFloatingPointValues set, it writes the
        // bare NaN token.
        assertThrows(InvalidFloatingPointEncoded::class.java) { encode(Json, Double.serializer(), Double.NaN) }
        assertEquals("NaN", encode(Json { allowSpecialFloatingPointValues = true }, Double.serializer(), Double.NaN))
    }
}
