/*
 * Holds two reusable lazy-list item bodies, each a horizontal Spacer, so list builders can place
 * fixed gaps between items.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.getStarted

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.Dimens

object ComposableSingletonsGetStartedList {
    /**
     * Standard gap, width Dimens.itemGap.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.width(Dimens.itemGap))
    }

    /**
     * Wider gap, width Dimens.itemGapLarge.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.width(Dimens.itemGapLarge))
    }
}
