/*
 * Builds a code-entry card that turns typed text into a URL for the caller. The text lives in
 * local Compose state, the shared input card draws it and reports edits, and the button handler
 * reads that state, builds the URL and hands it to the callback before clearing the field.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.quavivan.browser.R
import com.quavivan.browser.components.home.apps.shared.TextInputCard

import androidx.compose.ui.res.stringResource
import mozilla.components.support.ktx.kotlin.urlEncode

/**
 * A text input card for entering a code fragment.
 *
 * On submit, the URL-encoded input is appended to the code-complete query URL
 * and passed to [onGenerate]; the field is then cleared.
 */
@Composable
fun CodeCompleteWidget(
    modifier: Modifier = Modifier,
    onGenerate: (String) -> Unit,
) {
    // Kept with remember so edits survive recomposition; it resets if the card leaves composition.
    var value by remember { mutableStateOf("") }
    // Read during composition because stringResource is composable and cannot run inside the click
    // lambda, which captures it instead.
    val queryUrl = stringResource(R.string.you_code_complete_query_url)
    // Empty input yields the bare query URL; text such as "sort list" yields the URL, then "+",
    // then its encoded form.
    TextInputCard(
        modifier = modifier,
        title = stringResource(R.string.you_code_complete_title),
        value = value,
        onValueChange = { value = it },
        placeholder = stringResource(R.string.you_code_complete_prompt),
        buttonLabel = stringResource(R.string.you_code_complete_button),
        height = dimensionResource(id = R.dimen.you_code_complete_height),
        maxLines = 9,
        onButtonClick = {
            val query = if (value.isNotEmpty()) {
                "+" + value.urlEncode()
            } else {
                ""
            }
            val url = queryUrl + query
            onGenerate(url)
            value = ""
        },
    )
}
