/*
 * A question-and-answer pair of plain strings, serialized by GroupedChatTurnTextSerializer, with a
 * shared EMPTY value whose strings are both empty.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable(with = GroupedChatTurnTextSerializer::class)
data class GroupedChatTurnText(
  val question: String,
  val answer: String,
) : java.io.Serializable {
  companion object {
    val EMPTY = GroupedChatTurnText("", "")
  }
}
