/*
 * Wraps each label function in a lambda with a RowScope receiver and passes that receiver on as
 * rowScope. This lets each label fill a button content slot that expects RowScope content.
 */
package com.quavivan.chat.ui.component.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Button label contents shared by the chat dialogs. */
internal val lambda_1: @Composable RowScope.() -> Unit = {
    ChatDialogsButtonLabelOne(
        rowScope = this
    )
}

internal val lambda_2: @Composable RowScope.() -> Unit = {
    ChatDialogsButtonLabelTwo(
        rowScope = this
    )
}

internal val lambda_3: @Composable RowScope.() -> Unit = {
    ChatDialogsButtonLabelThree(
        rowScope = this
    )
}
