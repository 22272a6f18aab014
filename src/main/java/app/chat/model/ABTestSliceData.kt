/*
 * Holds A/B test slices as a map from String to String; the companion lists one map serializer for
 * that single property.
 */
package app.chat.model

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ABTestSliceData(
    val slices: Map<String, String>
) {
    companion object {
        val childSerializers: Array<KSerializer<*>> = arrayOf(MapSerializer(String.serializer(), String.serializer()))
    }
}
