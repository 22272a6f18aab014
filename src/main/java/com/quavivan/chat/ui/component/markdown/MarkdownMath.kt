package com.quavivan.chat.ui.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.component.latex.LatexView
import app.chat.tasks.AppUtils.getAppPlatform
import markdown.SelvaRia
import markdownrender.MarkdownElement
import app.markdown2.MathBlock
import markdownlocals.LocalSelvaRia

@Composable
fun MarkdownMath(
    modifier: Modifier = Modifier,
    element: MathBlock,
) {
    val style: SelvaRia = LocalSelvaRia.current
    // Checked once per composition entry. Only Android uses LatexView with the style's font size,
    // and other platforms hand the whole node to the default element renderer.
    val useLatexView = remember { getAppPlatform().isAndroid() }
    if (useLatexView) {
        LatexView(
            modifier,
            element.equation,
            style.mathBlock.textStyle.fontSize,
            style.mathBlock.textStyle.color,
        )
    } else {
        MarkdownElement(element)
    }
}
