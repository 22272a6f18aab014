package com.quavivan.chat.ui.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.component.agents.notesFontFamily
import com.quavivan.chat.ui.component.latex.LatexView
import common.getPlatform
import markdown.SelvaRia
import app.markdown2.MathBlock
import markdownlocals.LocalSelvaRia
import app.chat.tasks.AppUtils

@Composable
fun MarkdownMath(
    modifier: Modifier = Modifier,
    element: MathBlock,
) {
    val style: SelvaRia = LocalSelvaRia.current
    // Checked once per composition entry. Only Android uses LatexView with the style's font size,
    // and other platforms hand the whole node to AppUtils.
    val useLatexView = remember { getPlatform().isAndroid() }
    if (useLatexView) {
        LatexView(
            modifier,
            element.content,
            style.textStyle.fontSize,
            notesFontFamily(),
        )
    } else {
        AppUtils(element)
    }
}
