package app.ui.model

import org.jetbrains.compose.resources.StringResource

/**
 * An action shown as a button or a sheet row: a label, an icon given by the subtype, and what a
 * tap does.
 */
sealed interface ActionItemBase {
    val label: StringResource
    val onClick: () -> Unit
}
