/*
 * Renders a full-width, 32dp-high section header whose title uses the theme's secondary colour and
 * Inter font at 14sp medium weight.
 */
package com.quavivan.chat.ui.component.history

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavivan.chat.ui.theme.getTheme

@Composable
fun ChatHistorySection(
    title: String,
) {
    // Bottom alignment puts any spare row height above the text, keeping the title close to the
    // items that follow it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = title,
            color = getTheme().oldColors.uiSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = getTheme().inter,
        )
    }
}
