/*
 * Declares the generated resource accessors. Res and its three nested objects only serve as
 * receivers for extension properties. Drawables and strings are looked up again on every read,
 * while fonts come from values kept in FontAndStringIndex.
 */
@file:OptIn(InternalResourceApi::class)

package app.generated.resources

import app.resources.strings.FontAndStringIndex
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import resources.drawableItem
import resources.stringItem

/**
 * Empty objects that exist only so calls read as Res.string.next or Res.font.roboto_mono_bold.
 */
object Res {
    object string
    object drawable
    object font
}

/**
 * Nothing is cached here; each read calls drawableItem anew.
 */
val Res.drawable.ic_close: DrawableResource get() = drawableItem("ic_close")
val Res.font.roboto_mono_bold: FontResource get() = FontAndStringIndex.robotoMonoBold.value
val Res.font.roboto_mono_extralight: FontResource get() = FontAndStringIndex.robotoMonoExtraLight.value
val Res.font.roboto_mono_light: FontResource get() = FontAndStringIndex.robotoMonoLight.value
val Res.font.roboto_mono_medium: FontResource get() = FontAndStringIndex.robotoMonoMedium.value
val Res.font.roboto_mono_regular: FontResource get() = FontAndStringIndex.robotoMonoRegular.value
val Res.font.roboto_mono_semibold: FontResource get() = FontAndStringIndex.robotoMonoSemiBold.value
val Res.font.roboto_mono_thin: FontResource get() = FontAndStringIndex.robotoMonoThin.value
/**
 * Each read builds a new StringResource, passing the key and both numbers to stringItem unchanged.
 */
val Res.string.next: StringResource get() = stringItem("next", 37822, 20)
val Res.string.previous: StringResource get() = stringItem("previous", 37843, 28)
val Res.string.step_details: StringResource get() = stringItem("step_details", 37872, 36)
