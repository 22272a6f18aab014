/*
 * Serializable ChatEvent holding required title data, printed as Title(data=...).
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class TitleData(
    val data: app.chat.model.YouChatTitleData
) : ChatEvent {
    override fun toString(): String = "Title(data=$data)"
}
