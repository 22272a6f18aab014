package app.attachments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of a supported file type, as the server names it in `type`. */
@Serializable
enum class FileCategory(val value: String) {
    @SerialName("text") Text("text"),
    @SerialName("code") Code("code"),
    @SerialName("data") Data("data"),
    @SerialName("image") Image("image");

    companion object {
        fun fromValue(value: String): FileCategory? = entries.firstOrNull { it.value == value }
    }
}
