/*
 * Constraint block linking all four edges to the parent, centering the element between the
 * parent's opposite edges on both axes.
 */
package com.quavivan.browser.components.settings

import androidx.constraintlayout.compose.ConstrainScope

internal val FillParentConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(anchor = parent.top)
    bottom.linkTo(anchor = parent.bottom)
    start.linkTo(anchor = parent.start)
    end.linkTo(anchor = parent.end)
}
