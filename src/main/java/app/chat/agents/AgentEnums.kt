package app.chat.agents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who may see a custom agent; written as the lower-cased name. */
@Serializable
enum class AgentVisibility {
    @SerialName("private") Private,
    @SerialName("public") Public,
}

/** How deep a custom agent searches; value is the server's name. */
@Serializable
enum class SearchDepth(val value: String?) {
    @SerialName("dynamic") Automatic("dynamic"),
    @SerialName("quick") Quick("quick"),
    @SerialName("deep") Deep("deep");

    companion object {
        val byName: Map<String?, SearchDepth> = entries.associateBy { it.value }
    }
}
