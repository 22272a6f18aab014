/*
 * Shows the localized secondary label as text in the uiPrimary color from the theme's oldColors
 * palette, the same color the primary label uses.
 */
package com.quavivan.chat.ui.component.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.secondary

@Composable fun ChatDialogsButtonLabelTwo(rowScope: RowScope) {
    Text(
        text = stringResource(Res.string.secondary),
        color = getTheme().oldColors.uiPrimary
    )
}
