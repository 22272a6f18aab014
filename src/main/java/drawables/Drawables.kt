package drawables

import app.resources.strings.ResourceIndex
import org.jetbrains.compose.resources.DrawableResource
import resources.drawableItem

// Drawable tokens of the screens, each one of the shared drawables.

fun closeIconDark(): DrawableResource = ResourceIndex.closeButtonDark.value

fun closeIconLight(): DrawableResource = ResourceIndex.closeButtonLight.value

fun reviewIllustration(): DrawableResource = drawableItem("review_illustration")

fun dismissIcon(): DrawableResource = ResourceIndex.xClose.value

fun editIcon(): DrawableResource = ResourceIndex.pencilLine.value

fun shareIcon(): DrawableResource = ResourceIndex.share.value

val forceUpdateIllustration: DrawableResource get() = drawableItem("force_update_illustration")

object SharedDrawables {
    fun logoForDarkTheme(): DrawableResource = ResourceIndex.rebrandYouLogoWithTextDark.value
    fun logoForLightTheme(): DrawableResource = ResourceIndex.rebrandYouLogoWithText.value
    fun proPillIcon(): DrawableResource = ResourceIndex.infinityIcon.value
}

object DrawableResources {
    /** The last frame of the nested-workflow logo animation, shown once it stops. */
    fun chrpWorkflowNestedLastFrame(): DrawableResource = ResourceIndex.atomChatIcon.value
}
