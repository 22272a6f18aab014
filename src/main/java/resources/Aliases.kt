/*
 * Gives the screens extra names for resource accessors. It has alias objects and vals that return
 * the Res.string and Res.drawable holders, extension getters on those holders, and a few dp
 * tokens. The getters resolve through ResourceIndex entries, numbered supplier objects or
 * stringItem, and opting into InternalResourceApi lets the file use that API.
 */
@file:OptIn(InternalResourceApi::class)

package resources

import app.resources.strings.ChatStringsProvider
import app.resources.strings.ResourceIndex
import app.resources.strings.ResourceItemSupplier
import app.resources.strings.SharingStringProvider
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

// Other names the screens use for the resource accessors and a few dimension tokens.

object Drawables {
    /**
     * The names differ from the index entries they read: the auto agent gets the sparkles drawable
     * and the smart agent the atom drawable.
     */
    fun checkmarkIcon(): DrawableResource = ResourceIndex.checkMark.value
    fun autoAgentIcon(): DrawableResource = ResourceIndex.sparkles.value
    fun smartAgentIcon(): DrawableResource = ResourceIndex.atom.value
}

/**
 * AppResources, EnumeratorPerspective and REPRESENTATIVE all return the same Res holders, so every
 * extension property declared on Res.string or Res.drawable can be reached through any of them.
 */
object AppResources {
    val drawables = Res.drawable
    val strings = Res.string
}

val EnumeratorPerspective = Res.drawable

val REPRESENTATIVE = Res.string

/**
 * These getters run on every access and cast the supplier's result to StringResource, so a result
 * of any other type throws ClassCastException.
 */
val Res.string.signedOutImageDescription: StringResource get() = ResourceItemSupplier(21).invoke() as StringResource
val Res.string.signedOutMessage: StringResource get() = SharingStringProvider(5).invoke() as StringResource
val Res.string.profilePicture: StringResource get() = ChatStringsProvider(24).invoke() as StringResource
/**
 * The key and both numbers are passed to stringItem as they stand.
 */
val Res.string.proPillActiveLabel: StringResource get() = stringItem("pro_pill_active_label", 38013, 33)
val Res.string.proPillInactiveLabel: StringResource get() = stringItem("pro_pill_inactive_label", 38047, 43)
/**
 * Light and dark variants are separate ResourceIndex entries, so choosing between them is left to
 * the caller.
 */
val Res.drawable.signedOutImageLight: DrawableResource get() = ResourceIndex.historySignedOutLight.value
val Res.drawable.signedOutImageDark: DrawableResource get() = ResourceIndex.historySignedOutDark.value
val Res.drawable.icNoProfileLight: DrawableResource get() = ResourceIndex.defaultProfileLight.value
val Res.drawable.icNoProfileDark: DrawableResource get() = ResourceIndex.defaultProfileDark.value

object CornerRadius {
    val menu = 8.dp
    val valueField = 6.dp
}

object Dimens {
    val spacing = 8.dp
}

object DpConstants {
    /** In dp, as a plain float for the Java caller. */
    @JvmField val ZERO: Float = 0f
}

val Res.drawable.faviconLight: DrawableResource get() = ResourceIndex.faviconPlaceholderLight.value
val Res.drawable.faviconDark: DrawableResource get() = ResourceIndex.faviconPlaceholderDark.value
