/*
 * Shows a code block as a header above a body that scrolls sideways. The header holds the block's
 * language name, or "code" when there is none. The body first shows the code as plain text. A
 * coroutine then matches the language against the highlighter's language entries, ignoring case,
 * and swaps in highlighted text when it finds one. Both texts share one monospaced font setup from
 * the design dimensions.
 */
package com.quavivan.chat.ui.component.markdown

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.annotateWithSyntaxHighlighting
import palette.AppColors
import designsystem.CodeBlockDimens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.markdown2.CodeBlock
import dev.snipme.highlights.model.SyntaxLanguage

// Header text for blocks without a language
private const val FALLBACK_HEADER_TEXT = "code"

@Composable
fun MarkdownCodeBlock(
    modifier: Modifier = Modifier,
    element: CodeBlock,
) {
    // The header is keyed on the whole element, so it follows a different block, and a null
    // language shows the fallback text.
    val headerText = remember(element) { element.language ?: FALLBACK_HEADER_TEXT }

    // This starts as the plain code, so text appears before highlighting finishes. It has no key
    // because the effect below restarts on any code or language change and overwrites it.
    var annotated by remember { mutableStateOf(AnnotatedString(element.code)) }

    // Highlights the code off the main thread when the language is known, else shows it plain
    LaunchedEffect(element.code, element.language) {
        val id = element.language
        // The match is by enum name, ignoring case, so "Kotlin" and "KOTLIN" resolve alike. An
        // unrecognised or null name gives null, and the code is shown plain.
        val language = id?.let { n -> SyntaxLanguage.entries.find { it.name.equals(n, true) } }
        if (language != null) {
            // The highlighting runs on the IO dispatcher so that a long block does not stall the
            // UI thread. A change of code or language cancels this effect and restarts it with the
            // new values.
            withContext(Dispatchers.IO) {
                annotated = element.code.annotateWithSyntaxHighlighting(language)
            }
        } else {
            // This resets to plain text so that a block whose language is no longer recognised
            // does not keep the highlighting of its earlier code.
            annotated = AnnotatedString(element.code)
        }
    }

    // The scroll state is remembered across recompositions, so the sideways offset stays put when
    // the highlighted text replaces the plain text.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(CodeBlockDimens.cornerRadius)),
    ) {
        Text(
            text = headerText,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.codeHeaderBackground)
                .padding(
                    horizontal = CodeBlockDimens.headerHorizontalPadding,
                    vertical = CodeBlockDimens.headerVerticalPadding,
                ),
            color = AppColors.codeHeaderText,
            fontSize = CodeBlockDimens.fontSize,
            fontWeight = CodeBlockDimens.fontWeight,
            fontFamily = getTheme().robotoMono,
            lineHeight = CodeBlockDimens.lineHeight,
        )
        // horizontalScroll comes before background and padding, so the colored area and its
        // padding scroll with the text, and long lines stay unwrapped instead of being squeezed to
        // the block's width.
        Text(
            text = annotated,
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .background(AppColors.codeBackground)
                .padding(
                    start = CodeBlockDimens.codePadding,
                    top = CodeBlockDimens.codeTopPadding,
                    end = CodeBlockDimens.codePadding,
                    bottom = CodeBlockDimens.codePadding,
                ),
            color = AppColors.codeText,
            fontSize = CodeBlockDimens.fontSize,
            fontWeight = CodeBlockDimens.fontWeight,
            fontFamily = getTheme().robotoMono,
            lineHeight = CodeBlockDimens.lineHeight,
        )
    }
}
