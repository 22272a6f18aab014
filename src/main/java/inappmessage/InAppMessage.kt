/*
 * Defines one in-app message page: a formatted title and body, an optional icon name, buttons, a
 * dismissible flag and an optional workflow event. Instances are built in one of two ways. At
 * runtime createInAppMessage turns resources into plain strings. When decoding,
 * InAppMessagePageContentSerializer uses the secondary constructor, which first checks which
 * elements were seen.
 */
package inappmessage

import analytics.events.WorkflowAction
import app.chat.tasks.AppException
import app.resources.IconCatalog
import app.resources.ResourceFormatter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = InAppMessagePageContentSerializer::class)
class InAppMessage(
    val title: String,
    val body: String,
    val graphic: String?,
    val buttons: List<InAppMessageButtonContent>,
    val dismissible: Boolean,
    val event: WorkflowAction? = null,
) : java.io.Serializable {
    /** Decoding constructor; graphic and event may be absent. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, title: String?, body: String?, graphic: String?, buttons: List<InAppMessageButtonContent>?, dismissible: Boolean, event: WorkflowAction?) : this(
        kotlin.run {
            // 27 sets bits 0, 1, 3 and 4 (1+2+8+16), which are the indexes of title, body, buttons
            // and dismissible in childSerializers order. The check sits inside the first argument
            // so it runs before any !! below, which gives a missing-field exception instead of a
            // NullPointerException. Bit 32 is the event at index 5; when it is unset, the event
            // becomes null whatever was passed.
            if ((seen and 27) != 27) throwMissingFieldException(seen, 27, InAppMessagePageContentSerializer.descriptor)
            title!!
        },
        body!!,
        graphic,
        buttons!!,
        dismissible,
        if ((seen and 32) == 0) null else event
    )

    override fun toString(): String =
        "InAppMessage(title=$title, body=$body, graphic=$graphic, buttons=$buttons)"

    companion object {
        // Serializers by element index; null where InAppMessagePageContentSerializer uses a fixed one
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, ListSerializer(InAppMessageButtonContentSerializer), null, PolymorphicSerializer(WorkflowAction::class)
        )

        /**
         * Formats title and body, maps the drawable to its catalog icon name, and passes the
         * formatted title to the event factory. For example, a title formatted to Welcome yields
         * event("Welcome").
         */
        suspend fun createInAppMessage(
            title: StringResource,
            body: StringResource,
            graphic: DrawableResource?,
            buttons: List<InAppMessageButtonContent>,
            dismissible: Boolean,
            event: ((campaignTitle: String) -> WorkflowAction)?,
        ): InAppMessage {
            val titleValue = ResourceFormatter.format(title)
            val bodyValue = ResourceFormatter.format(body)
            // A drawable missing from IconCatalog.icons, or one whose entry has a null name,
            // throws AppException instead of storing a null graphic.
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
