/*
 * Draws a fully rounded pill with a gradient background, a small white icon and a white label, and
 * picks the active or inactive label text from showProPill. The Surface gives the fixed 23dp
 * height and the rounded shape. The Row inside paints the gradient, insets the content by 5dp and
 * 6dp, and centres the icon and text with 4dp between them.
 */
package com.quavivan.chat.ui.component.history

import org.jetbrains.compose.resources.vectorResource
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme
import drawables.SharedDrawables
import resources.AppResources
import resources.proPillActiveLabel
import resources.proPillInactiveLabel
import shape.CornerShapes

@Composable
fun ChatHistoryProPill(showProPill: Boolean) {
    // showProPill only switches the label text. The icon, colours and size are the same in both
    // cases.
    val message = if (showProPill) AppResources.strings.proPillActiveLabel else AppResources.strings.proPillInactiveLabel
    val styledName = stringResource(message)

    Surface(
        modifier = Modifier
            .height(23.dp),
        shape = CornerShapes.fiftyPercent,
    ) {
        Row(
            modifier = Modifier
                .background(getTheme().oldColors.youProGradient)
                .padding(start = 5.dp, end = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has a null contentDescription, so only the label text is offered to
            // accessibility services.
            Icon(
                imageVector = vectorResource(SharedDrawables.proPillIcon(),
                ),
                contentDescription = null,
                modifier = Modifier.size(8.dp),
                tint = getTheme().oldColors.white,
            )
            Text(
                text = styledName,
                color = getTheme().oldColors.white,
            )
        }
    }
}
