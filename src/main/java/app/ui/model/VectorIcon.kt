/*
 * Action item drawn from an ImageVector; tint stays off unless a caller sets it true.
 */
package app.ui.model

import androidx.compose.ui.graphics.vector.ImageVector
import org.jetbrains.compose.resources.StringResource

data class VectorIcon(
    override val label: StringResource,
    val icon: ImageVector,
    val tint: Boolean = false,
    override val onClick: () -> Unit
) : ActionItemBase
