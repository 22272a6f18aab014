/*
 * Pairs a chat's title with its chatId as a serializable value.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class YouChatTitleData(
    val title: String,
    val chatId: String,
) {

}
