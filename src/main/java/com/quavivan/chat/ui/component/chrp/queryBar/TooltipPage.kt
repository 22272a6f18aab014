/*
 * Default page for QueryBarV2Tooltip, which reads descriptionRes for its text; callers can pass a
 * different resource.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.query_bar_tooltip_description

data class TooltipPage(
    override val descriptionRes: StringResource = Res.string.query_bar_tooltip_description,
) : QueryBarV2TooltipPage
