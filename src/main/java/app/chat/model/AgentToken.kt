/*
 * Holds one streamed agent token as a ChatEvent, with a mutable expanded flag that starts from
 * defaultExpanded and is reset to it by copy.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class AgentToken(
    val index: Int,
    val msg: String,
    val done: Boolean,
    val defaultExpanded: Boolean,
    val text: String,
    val parentId: Int? = null,
    val workflowStep: WorkflowStep? = null,
    val source: Source? = null,
) : ChatEvent {
    // not part of equals, hashCode, toString or copy
    var expanded: Boolean = defaultExpanded
}
