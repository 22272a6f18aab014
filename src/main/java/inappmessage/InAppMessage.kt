package inappmessage

import analytics.events.WorkflowAction
import app.chat.tasks.AppException
import app.helpers.BannerIcon
import app.helpers.BannerMessage
import app.resources.IconCatalog
import app.resources.ResourceFormatter
import kotlinx.serialization.Serializable

@Serializable
class InAppMessage(
    val title: String,
    val body: String,
    val graphic: String?,
    val buttons: List<InAppMessageButtonContent>,
    val dismissible: Boolean,
    val event: WorkflowAction? = null,
) : java.io.Serializable {
    /**
     * The text leaves out dismissible and event.
     */
    override fun toString(): String =
        "InAppMessage(title=$title, body=$body, graphic=$graphic, buttons=$buttons)"

    companion object {
        suspend fun createInAppMessage(
            title: BannerMessage,
            body: BannerMessage,
            graphic: BannerIcon?,
            buttons: List<InAppMessageButtonContent>,
            dismissible: Boolean,
            event: ((campaignTitle: String) -> WorkflowAction)?,
        ): InAppMessage {
            val titleValue = ResourceFormatter.format(title)
            val bodyValue = ResourceFormatter.format(body)
            // A null graphic stays null. A graphic missing from IconCatalog.icons throws
            // AppException instead of falling back to null.
            val graphicValue = graphic?.let {
                IconCatalog.icons[it]?.name
                    ?: throw AppException(it)
            }

            return InAppMessage(
                title = titleValue,
                body = bodyValue,
                graphic = graphicValue,
                buttons = buttons,
                dismissible = dismissible,
                event = event?.invoke(titleValue),
            )
        }
    }
}
