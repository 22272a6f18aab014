package app.chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of an agent workflow step. */
@Serializable
enum class WorkflowType {
    @SerialName("web_search") WebSearch,
    @SerialName("file_search") FileSearch,
    @SerialName("synthesize") Synthesize,
}
