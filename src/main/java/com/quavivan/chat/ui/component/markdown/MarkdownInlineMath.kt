package com.quavivan.chat.ui.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.component.latex.LatexView
import app.chat.tasks.AppUtils.getAppPlatform
import markdown.SelvaRia
import markdownrender.MarkdownElement
import app.markdown2.Math
import markdownlocals.LocalSelvaRia

@Composable
fun MarkdownInlineMath(
    modifier: Modifier = Modifier,
    element: Math,
) {
    val style: SelvaRia = LocalSelvaRia.current
    // The platform check is remembered without keys, so it runs once when this enters composition.
    // Android renders through LatexView and every other platform through the default element renderer.
    val useLatexView = remember { getAppPlatform().isAndroid() }
    if (useLatexView) {
        LatexView(
            modifier,
            element.equation,
            style.inlineMath.textStyle.fontSize,
            style.inlineMath.textStyle.color,
        )
    } else {
        MarkdownElement(element)
    }
}
