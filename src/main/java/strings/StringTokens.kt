/*
 * Exposes string resources to the screens as top-level getters and as functions on small holder
 * objects. Each one resolves on every call, through a supplier object or stringItem.
 */
package strings

import app.resources.strings.ResourceItemSupplier
import app.resources.strings.YouChatStringSupplierTwo
import org.jetbrains.compose.resources.StringResource
import resources.stringItem

// String tokens of the screens, each one of the shared string resources.

fun okLabel(): StringResource = ResourceItemSupplier(26).invoke() as StringResource

/**
 * This is a getter, not a stored value, so SharedStrings.logoDescription() calls stringItem again
 * on every call.
 */
val logoDescription: StringResource get() = stringItem("logo_description", 38091, 36)

val forceUpdateIllustrationDescription: StringResource get() = stringItem("force_update_illustration_description", 38128, 73)

object AppStrings {
    // The cast throws ClassCastException if the supplier returns anything but a StringResource.
    fun backButtonDescription(): StringResource = YouChatStringSupplierTwo(20).invoke() as StringResource
}

object SharedStrings {
    fun logoDescription(): StringResource = logoDescription
}

object StringResources {
    fun nestedWorkflowLogoDescription(): StringResource = stringItem("nested_workflow_logo_description", 38202, 60)
}
