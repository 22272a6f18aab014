/*
 * Pairs one Question with its Answer as a java.io.Serializable value. EMPTY is a single shared
 * placeholder with empty strings, an empty SnapshotStateList and AgentModeRegistry.smartMode as
 * the agent.
 */
package app.chat.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.Serializable

data class GroupedChatTurn(
    val question: Question,
    val answer: Answer,
) : Serializable {
    companion object {
        val EMPTY = GroupedChatTurn(
           question = Question("", ""),

            answer = Answer(
                SnapshotStateList(),
                chatId = "",
                agent = AgentModeRegistry.smartMode
        ))
    }
}
