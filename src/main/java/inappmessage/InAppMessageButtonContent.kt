/*
 * Button label, action and theme, with theme defaulting to Brand; createButtonContent formats a
 * string resource into the label before building the button.
 */
package inappmessage

import app.resources.ResourceFormatter
import org.jetbrains.compose.resources.StringResource
import kotlinx.serialization.Serializable

@Serializable(with = InAppMessageButtonContentSerializer::class)
data class InAppMessageButtonContent(
    val text: String,
    val action: InAppMessageAction,
    val theme: ButtonTheme = ButtonTheme.Brand,
) {
    companion object {
        /**
         * Suspends while the title resource is formatted.
         */
        suspend fun createButtonContent(
            title: StringResource,
            action: InAppMessageAction,
            theme: ButtonTheme,
        ): InAppMessageButtonContent {
            val text = ResourceFormatter.format(title)
            return InAppMessageButtonContent(text, action, theme)
        }
    }
}
