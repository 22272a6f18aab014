/*
 * Declares the Res holder. It attaches resource accessors to its nested objects as extension
 * getters, which resolve either through ResourceIndex or through drawableItem and stringItem by
 * key.
 */
@file:OptIn(InternalResourceApi::class)

package shared.generated.resources

import app.resources.strings.ResourceIndex
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import resources.drawableItem
import resources.stringItem

/**
 * The nested objects have no members and serve only as receivers for the extension properties.
 */
object Res {
    object string
    object drawable
    object font
}

/**
 * glint comes from ResourceIndex, while the PDF icons are looked up by their key name.
 */
val Res.drawable.glint: DrawableResource get() = ResourceIndex.glint.value
val Res.drawable.ic_pdf: DrawableResource get() = drawableItem("ic_pdf")
val Res.drawable.ic_pdf_dark: DrawableResource get() = drawableItem("ic_pdf_dark")
/**
 * Each stringItem key repeats the property's name, and the two numbers are passed as they stand.
 */
val Res.string.get_pro: StringResource get() = stringItem("get_pro", 37573, 27)
val Res.string.glint_description: StringResource get() = stringItem("glint_description", 37601, 49)
val Res.string.history_previous_30_days: StringResource get() = stringItem("history_previous_30_days", 37651, 64)
val Res.string.history_previous_7_days: StringResource get() = stringItem("history_previous_7_days", 37716, 63)
val Res.string.history_today: StringResource get() = stringItem("history_today", 37780, 41)
