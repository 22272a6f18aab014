package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.runtime.Composable
import x.l_2

/**
 * The flag is negated before it reaches shouldShowTooltip.
 */
@Composable
internal fun QueryBarTooltipContent(
    canShowTooltips: Boolean,
    interactionSource: l_2,
    onDismissTooltip: () -> Unit
) = QueryBarV2Tooltip(shouldShowTooltip(!canShowTooltips), interactionSource, TooltipPage(), onDismissTooltip)
