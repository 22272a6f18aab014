/*
 * Shows the query bar tooltip, passing shouldShowTooltip the inverted canShowTooltips flag, plus a
 * new TooltipPage and the dismiss callback.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.runtime.Composable
import androidx.compose.foundation.interaction.MutableInteractionSource

@Composable
internal fun QueryBarTooltipContent(
    canShowTooltips: Boolean,
    interactionSource: MutableInteractionSource,
    onDismissTooltip: () -> Unit
) = QueryBarV2Tooltip(shouldShowTooltip(!canShowTooltips), interactionSource, TooltipPage(), onDismissTooltip)
