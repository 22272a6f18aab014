/*
 * Shows a suggested query as bordered, rounded text that returns its own query string to onClick
 * when tapped.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.theme
import dimens.QueryDimens

@Composable
fun CHRPSuggestedQuery(
    modifier: Modifier = Modifier,
    query: String,
    onClick: (String) -> Unit
) {
    // The modifier order matters: the border and click area are applied outside the padding, so
    // both enclose the padded text rather than only the glyphs.
    Text(
        text = query,
        modifier = modifier
            .border(
                width = 1.dp,
                color = theme.oldColors.strokeSecondary,
                shape = RoundedCornerShape(QueryDimens.cornerRadius)
            )
            .clickable { onClick(query) }
            .padding(
                horizontal = QueryDimens.horizontalPadding,
                vertical = QueryDimens.verticalPadding
            ),
        style = theme.oldType.body5
    )
}
