/*
 * Draws a section heading as a start-aligned, full-width row with bottom padding. The title is
 * upper-cased and styled with the theme's tertiary colour, the theme's inter font family and
 * widened letter spacing.
 */
package com.quavivan.chat.ui.component.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.quavivan.chat.ui.theme.getTheme
import app.resources.TextDimens
import java.util.Locale

@Composable
fun SettingsSectionTitle(title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = TextDimens.sectionTitlePadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title.uppercase(Locale.ROOT),
            color = getTheme().oldColors.uiTertiary,
            fontSize = TextDimens.sectionTitleSize,
            fontWeight = TextDimens.sectionTitleWeight,
            fontFamily = getTheme().inter,
            letterSpacing = 1.sp
        )
    }
}
