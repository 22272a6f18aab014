package app.ui.model

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/**
 * Action item drawn with a DrawableResource. Label and onClick come from ActionItemBase.
 */
data class DrawableIcon(
    override val label: StringResource,
    val icon: DrawableResource,
    override val onClick: () -> Unit
) : ActionItemBase
