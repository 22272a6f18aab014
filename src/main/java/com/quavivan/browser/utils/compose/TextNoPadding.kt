package com.quavivan.browser.utils.compose

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A text drawn without the font's extra top and bottom padding, so small labels (such as a pill's
 * "AD") center exactly; at most [maxLines] lines.
 */
@Composable
fun TextNoPadding(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    typeface: Typeface,
    color: Color,
    maxLines: Int,
) {
    AndroidView(
        modifier = modifier,
        factory = { context -> TextView(context).apply { includeFontPadding = false } },
        update = { view ->
            view.text = text
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.value)
            view.typeface = typeface
            view.setTextColor(color.toArgb())
            view.maxLines = maxLines
        },
    )
}
