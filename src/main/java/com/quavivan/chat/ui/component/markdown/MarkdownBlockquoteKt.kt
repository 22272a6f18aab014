package com.quavivan.chat.ui.component.markdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.theme
import dimens.Dimens
import markdownrender.ElementsColumn
import app.markdown2.Blockquote

/**
 * Renders a blockquote as a rounded vertical bar followed by its child elements. The caller's
 * modifier applies to the whole row.
 */
@Composable
fun MarkdownBlockquote(
	modifier: Modifier = Modifier,
	element: Blockquote,
) {
	// The row's height follows its content, and the bar is sized to fill that height.
	Row(
		modifier = modifier.wrapContentHeight(),
		horizontalArrangement = Arrangement.spacedBy(Dimens.blockquoteSpacing),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// Vertical bar drawn beside the quoted content
		Surface(
			modifier = Modifier.width(Dimens.blockquoteBarWidth).fillMaxHeight(),
			shape = RoundedCornerShape(Dimens.blockquoteBarCornerRadius),
			color = theme.colors.background3,
		) {}
		// The quoted elements come after the bar, so the bar always sits at the row's start.
		ElementsColumn(elements = element.elements)
	}
}
