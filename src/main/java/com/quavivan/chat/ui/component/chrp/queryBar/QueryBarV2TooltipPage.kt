/*
 * Declares one contract: each implementer supplies its description as a Compose string resource.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import org.jetbrains.compose.resources.StringResource

interface QueryBarV2TooltipPage {
    val descriptionRes: StringResource
}
