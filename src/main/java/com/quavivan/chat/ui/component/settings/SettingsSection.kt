/*
 * Renders one settings section as a full-width surface with rounded corners and the theme's
 * primary background. Inside, its items are stacked top to bottom in a centred column, with a thin
 * theme-coloured divider between neighbouring items.
 */
package com.quavivan.chat.ui.component.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme
import app.resources.ColorToken
import app.settings.SettingsItem

@Composable
fun SettingsSection(settings: List<SettingsItem>) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(ColorToken.sectionCornerRadius),
        color = getTheme().oldColors.backgroundPrimary
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            settings.forEachIndexed { index, s ->
                SettingsItem(setting = s)
                // Dividers go only between items. For three items (lastIndex 2), dividers follow
                // indices 0 and 1 and none follows the last. A single item gets no divider, and an
                // empty list draws only the empty surface.
                if (index < settings.lastIndex) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = getTheme().oldColors.strokeSecondary,
                        thickness = 1.dp,
                        startIndent = 0.dp
                    )
                }
            }
        }
    }
}
