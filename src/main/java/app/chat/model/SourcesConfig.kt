/*
 * Holds an optional list of source strings and an optional SearchDepth, both null by default, and
 * uses plugin-generated serialization.
 */
package app.chat.model

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import app.chat.agents.SearchDepth
import kotlinx.serialization.Serializable

@Serializable
data class SourcesConfig(
    val sources: List<String>? = null,
    val searchDepth: SearchDepth? = null
) {
    companion object {
        /**
         * Lists the element serializers in field order, the string list first and then
         * SearchDepth, in their non-null forms.
         */
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(String.serializer()), SearchDepth.serializer())
    }
}
