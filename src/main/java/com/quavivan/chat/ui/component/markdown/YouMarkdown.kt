/*
 * Public markdown entry point that hands every argument unchanged, in the same order, to
 * YouMarkdownContentV2.
 */
package com.quavivan.chat.ui.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun YouMarkdown(
    modifier: Modifier = Modifier,
    text: String,
    onCitationClicked: (String) -> Unit,
    onImageClicked: (String) -> Unit,
    onLongPress: () -> Unit,
    onTryAgain: () -> Unit,
) {
    YouMarkdownContentV2(modifier, text, onCitationClicked, onImageClicked, onLongPress, onTryAgain)
}
