/*
 * Renders a section header with the newer theme colours and type style, vertically centred in a
 * full-width 36dp row.
 */
package com.quavivan.chat.ui.component.history

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme
import app.resources.Dimens

@Composable
fun ChatHistorySectionV4(
    title: String,
) {
    // Padding comes before height in the chain, so the total height is 36dp plus twice
    // Dimens.sectionVerticalPadding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.sectionVerticalPadding)
            .height(36.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = getTheme().colors.foreground2,
            style = getTheme().type.labelSmall,
        )
    }
}
