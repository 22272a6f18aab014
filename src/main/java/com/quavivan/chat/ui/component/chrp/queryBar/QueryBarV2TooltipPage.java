package com.quavivan.chat.ui.component.chrp.queryBar;

import org.jetbrains.compose.resources.StringResource;

/**
 * Each tooltip page exposes its description through this single accessor.
 */
public interface QueryBarV2TooltipPage {
    StringResource getDescriptionRes();
}
