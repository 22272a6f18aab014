/*
 * Composable content lambda that draws one trend label inside a pill, with size, spacing and
 * horizontal margin supplied by the caller. Each call to invoke emits a single Text with fixed
 * white bold styling in the Inter font.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.quavivan.browser.utils.compose.interFont

private class TrendPillText(
    private val trendPillHorizontalMargin: Dp,
    private val trend: String,
    private val trendPillFontSize: androidx.compose.ui.unit.TextUnit,
    private val trendPillLetterSpacing: androidx.compose.ui.unit.TextUnit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The label always stays on one line: the trend is uppercased, and text wider than the
        // space left after the horizontal padding is cut off with an ellipsis.
        Text(
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(horizontal = trendPillHorizontalMargin),
            text = trend.uppercase(),
            color = Color.White,
            fontSize = trendPillFontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = interFont,
            letterSpacing = trendPillLetterSpacing,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
