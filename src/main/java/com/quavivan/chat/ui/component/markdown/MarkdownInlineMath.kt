package com.quavivan.chat.ui.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.component.agents.notesFontFamily
import com.quavivan.chat.ui.component.latex.LatexView
import common.getPlatform
import markdown.SelvaRia
import app.markdown2.Math
import markdownlocals.LocalSelvaRia
import app.http.util.HttpUtils

@Composable
fun MarkdownInlineMath(
    modifier: Modifier = Modifier,
    element: Math,
) {
    val style: SelvaRia = LocalSelvaRia.current
    // The platform check is remembered without keys, so it runs once when this enters composition.
    // Android renders through LatexView and every other platform through HttpUtils.
    val useLatexView = remember { getPlatform().isAndroid() }
    if (useLatexView) {
        LatexView(
            modifier,
            element.content,
            style.textStyle.fontSize,
            notesFontFamily(),
        )
    } else {
        HttpUtils(element)
    }
}
