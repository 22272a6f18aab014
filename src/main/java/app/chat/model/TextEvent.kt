/*
 * A ChatEvent carrying a text token, using the generated serializer and a short toString.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class TextEvent(
  val data: TextToken,
) : ChatEvent {
  override fun toString(): String = "Text(data=$data)"
}
