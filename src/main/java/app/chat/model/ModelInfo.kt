package app.chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The safe-search level sent with a query (safeSearch, safesearch_guest). */
@Serializable
enum class ModelInfo(val value: String) {
    @SerialName("Off") Off("Off"),
    @SerialName("Moderate") Moderate("Moderate"),
    @SerialName("Strict") Strict("Strict");

    companion object {
        val byValue: Map<String, ModelInfo> = entries.associateBy { it.value }
    }
}
