/*
 * Maps the icon tokens the screens use to drawable resources, most of them read from ResourceIndex
 * entries. Each token is a function, a getter or a member of a small object, and every call reads
 * its entry anew instead of keeping a copy.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector
import app.resources.strings.ResourceIndex
import org.jetbrains.compose.resources.DrawableResource
import resources.drawableItem

// Icon tokens of the screens, each one of the shared drawables.

fun firstTabIcon(): DrawableResource = ResourceIndex.message.value

fun plusIcon(): DrawableResource = ResourceIndex.plus.value

fun actionsIcon(): DrawableResource = ResourceIndex.dotsHorizontal.value

fun checkmarkIcon(): DrawableResource = ResourceIndex.checkMark.value

fun micIcon(): DrawableResource = ResourceIndex.microphone.value

fun backArrowIcon(): DrawableResource = ResourceIndex.arrowLeft.value

val closeIcon: DrawableResource get() = ResourceIndex.xClose.value

val autoAgentIcon: DrawableResource get() = ResourceIndex.sparkles.value

val smartAgentIcon: DrawableResource get() = ResourceIndex.atom.value

val stopRecordingIcon: DrawableResource get() = ResourceIndex.circleStop.value

val contactSupportIcon: DrawableResource get() = ResourceIndex.helpCircle.value

val sendFeedbackIcon: DrawableResource get() = ResourceIndex.messageDotsSquare.value

val YouSnackbarIcon: DrawableResource get() = ResourceIndex.circleAlert.value

object MenuIcons {
    fun rename(): DrawableResource = ResourceIndex.pencil.value
    fun star(): DrawableResource = ResourceIndex.star.value
    fun starFilled(): DrawableResource = ResourceIndex.starFilled.value
    fun delete(): DrawableResource = ResourceIndex.trash.value
    fun share(): DrawableResource = ResourceIndex.share.value
}

object YouIcon {
    /**
     * Looked up by its resource name through drawableItem, unlike the tokens around it, which read
     * ResourceIndex entries.
     */
    fun ProgrammingSlashFilled(): DrawableResource = drawableItem("programming_slash_filled")
    fun TrailingAction(): DrawableResource = ResourceIndex.chevronsUpDown.value
}

object BackIcons {
    @JvmStatic
    val arrowBackIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
}
