/*
 * Shows the localized tertiary label as text in fixed white, so its color does not follow the
 * active theme, unlike the other two labels.
 */
package com.quavivan.chat.ui.component.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.tertiary

@Composable fun ChatDialogsButtonLabelThree(rowScope: RowScope) {
    Text(
        text = stringResource(Res.string.tertiary),
        color = Color.White
    )
}
