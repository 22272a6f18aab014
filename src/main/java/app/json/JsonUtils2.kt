/*
 * Converts between org.json trees and plain Kotlin maps and lists in both directions, recursing so
 * nested objects become maps and nested arrays become lists. The optional readers turn a
 * JSONException into an empty or null result, and the exception helper rebuilds a DescopeException
 * with some fields replaced.
 */
package app.json

import app.bridge2.ProxyHandler
import com.descope.types.DescopeException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtils2 {
    val encoder = ProxyHandler()

    fun JSONObject.parseCustomAttributes(): Map<String, Any> {
        return try {
            // A missing or non-object customAttributes value throws JSONException, which gives an
            // empty map.
            getJSONObject("customAttributes").toMap()
        } catch (e: JSONException) {
            emptyMap()
        }
    }

    fun JSONObject.optNonEmptyString(key: String): String? =
        try {
            // Returns null when getString throws or when the value is empty, so callers see a
            // single absent case.
            val string = getString(key)
            if (string.isEmpty()) null else string
        } catch (e: JSONException) {
            null
        }

    fun JSONArray.toList(): ArrayList<Any> {
        val list = ArrayList<Any>()
        for (i in 0 until length()) {
            // Nested containers are converted recursively; other values are added unchanged.
            when (val value = get(i)) {
                is JSONObject -> list.add(value.toMap())
                is JSONArray -> list.add(value.toList())
                else -> list.add(value)
            }
        }
        return list
    }

    fun JSONArray.toStringList(): ArrayList<String> {
        val list = ArrayList<String>()
        for (i in 0 until length()) {
            list.add(getString(i))
        }
        return list
    }

    fun JSONObject.toMap(): Map<String, Any> {
        // LinkedHashMap keeps the keys() order, and toMap() then returns a copy typed as a
        // read-only Map.
        val map = LinkedHashMap<String, Any>()
        for (key in keys()) {
            val value = get(key)
            val mapped = when (value) {
                is JSONObject -> value.toMap()
                is JSONArray -> value.toList()
                else -> value
            }
            map[key] = mapped
        }
        return map.toMap()
    }

    fun Map<*, *>.toJsonObject(): JSONObject {
        val json = JSONObject()
        for ((key, value) in this) {
            // A non-String key fails this cast with ClassCastException.
            val keyString = key as String
            when (value) {
                is Map<*, *> -> json.put(keyString, value.toJsonObject())
                is List<*> -> json.put(keyString, value.toJsonArray())
                // Null values are left out
                else -> if (value != null) json.put(keyString, value)
            }
        }
        return json
    }

    fun List<*>.toJsonArray(): JSONArray {
        val array = JSONArray()
        for (value in this) {
            when (value) {
                is Map<*, *> -> array.put(value.toJsonObject())
                is List<*> -> array.put(value.toJsonArray())
                // Null values are left out
                else -> if (value != null) array.put(value)
            }
        }
        return array
    }

    fun DescopeException.copyWithOverrides(
        description: String? = null,
        details: String? = null,
        cause: Exception? = null
    ): DescopeException {
        // A null argument keeps the existing field, so no field can be cleared this way, and code
        // is always carried over.
        return DescopeException(code, description ?: this.desc, details ?: this.message, cause ?: this.cause)
    }
}
