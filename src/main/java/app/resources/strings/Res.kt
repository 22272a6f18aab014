/*
 * Adds resource accessors as extension properties on two empty marker objects, so screens write
 * Res.string.send_description or Res.drawable.send_icon. Each property has only a getter, so every
 * read calls stringItem or drawableItem again with its key rather than returning a stored value.
 */
package app.resources.strings

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import resources.drawableItem
import resources.stringItem

/** The shared resource accessors under the name some screens import them by. */
object Res {
    /**
     * string and drawable carry no members; they exist only as receivers for the extension
     * properties below.
     */
    object string
    object drawable
}

val Res.drawable.ic_image_view_first_action: DrawableResource get() = drawableItem("ic_image_view_first_action")
val Res.drawable.ic_image_view_second_action: DrawableResource get() = drawableItem("ic_image_view_second_action")
val Res.drawable.ic_image_view_top_bar: DrawableResource get() = drawableItem("ic_image_view_top_bar")
val Res.drawable.more_icon: DrawableResource get() = drawableItem("more_icon")
val Res.drawable.photo_icon: DrawableResource get() = drawableItem("photo_icon")
val Res.drawable.send_icon: DrawableResource get() = drawableItem("send_icon")
/**
 * stop_icon alone reads ResourceIndex.stopIcon.value instead of calling drawableItem with its
 * name.
 */
val Res.drawable.stop_icon: DrawableResource get() = ResourceIndex.stopIcon.value
val Res.string.image_view_first_action_label: StringResource get() = stringItem("image_view_first_action_label", 29149, 77)
val Res.string.image_view_second_action_label: StringResource get() = stringItem("image_view_second_action_label", 29227, 78)
val Res.string.image_view_top_bar_description: StringResource get() = stringItem("image_view_top_bar_description", 29306, 78)
val Res.string.more_button_description: StringResource get() = stringItem("more_button_description", 30130, 63)
val Res.string.photo_button_description: StringResource get() = stringItem("photo_button_description", 31405, 64)
val Res.string.send_description: StringResource get() = stringItem("send_description", 33538, 48)
val Res.string.stop_generating_description: StringResource get() = stringItem("stop_generating_description", 34947, 71)
