package com.quavivan.chat.ui.component.markdown

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.markdown2.Code
import app.markdown2.Text
import markdownlocals.LocalInlineContent
import markdownlocals.LocalSelvaRia

/** A paragraph in the markdown text style, with its links, code and math placed inline. */
@Composable
fun MarkdownParagraph(element: Text, modifier: Modifier = Modifier) {
    BasicText(element.text, modifier, style = LocalSelvaRia.current.text, inlineContent = LocalInlineContent.current)
}

/** An inline code span in the inline code style. */
@Composable
fun MarkdownCode(element: Code, modifier: Modifier = Modifier) {
    BasicText(element.code, modifier, style = LocalSelvaRia.current.inlineCode.textStyle, maxLines = 1)
}
