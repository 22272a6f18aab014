/*
 * Converts untyped values into kotlinx.serialization JSON trees, recursing through maps and
 * iterables.
 */
package util

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object JsonUtils {
    /** Converts plain values (strings, numbers, booleans, maps, lists) to JSON elements. */
    fun toJsonElementMap(map: Map<String, Any?>): Map<String, JsonElement> = map.mapValues { toJsonElement(it.value) }

    /**
     * Branch order matters: a JsonElement passes through before the Map and Iterable checks. Map
     * keys go through toString, and unmatched values such as strings or enums become string
     * primitives.
     */
    fun toJsonElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJsonElement(it.value) })
        is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
        else -> JsonPrimitive(value.toString())
    }
}
