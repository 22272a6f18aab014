/*
 * Serializable wrapper around a list of related search strings. childSerializers supplies the
 * list-of-String serializer for its single property.
 */
package app.chat.model

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

@Serializable
data class RelatedSearchesData(val relatedSearches: List<String>) {
    companion object {
        val childSerializers: Array<kotlinx.serialization.KSerializer<List<String>>> =
            arrayOf(kotlinx.serialization.builtins.ListSerializer(String.serializer()))
    }
}
