/*
 * Shows the localized primary label as text in the uiPrimary color from the theme's oldColors
 * palette, as content for a dialog button row.
 */
package com.quavivan.chat.ui.component.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.primary

@Composable fun ChatDialogsButtonLabelOne(rowScope: RowScope) {
    Text(
        text = stringResource(Res.string.primary),
        color = getTheme().oldColors.uiPrimary
    )
}
