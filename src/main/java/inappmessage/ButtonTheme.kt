package inappmessage

import kotlinx.serialization.Serializable

/** Look of an in-app message button. */
@Serializable
enum class ButtonTheme {
    Brand,
    Outline
}
