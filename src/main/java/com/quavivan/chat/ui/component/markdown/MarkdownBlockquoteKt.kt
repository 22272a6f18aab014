package com.quavivan.chat.ui.component.markdown

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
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
 * modifier applies to the whole box.
 */
@Composable
fun MarkdownBlockquote(
	modifier: Modifier = Modifier,
	element: Blockquote,
) {
	// The box's height follows its content, and the bar is sized to fill that height (no intrinsic
	// measurement, which quoted tables and images cannot answer).
	Box(modifier = modifier.wrapContentHeight()) {
		// Vertical bar drawn beside the quoted content
		Surface(
			modifier = Modifier.matchParentSize().wrapContentWidth(Alignment.Start).width(Dimens.blockquoteBarWidth),
			shape = RoundedCornerShape(Dimens.blockquoteBarCornerRadius),
			color = theme.colors.background3,
		) {}
		// The quoted elements are inset past the bar, so the bar always sits at the start.
		ElementsColumn(Modifier.padding(start = Dimens.blockquoteBarWidth + Dimens.blockquoteSpacing), elements = element.elements)
	}
}
