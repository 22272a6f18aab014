/*
 * A tooltip page exposes its description as a p_2.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import H9.p_2;

public interface QueryBarV2TooltipPage {
    p_2 getDescriptionRes();
}
