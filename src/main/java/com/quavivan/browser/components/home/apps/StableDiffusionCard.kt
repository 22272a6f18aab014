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
 * A text input card for describing an image to generate.
 *
 * [samplePrompt] is shown as the field's placeholder. On submit, the URL-encoded
 * input is appended to the stable-diffusion query URL and passed to [onGenerate].
 */
@Composable
fun StableDiffusionWidget(
    modifier: Modifier = Modifier,
    samplePrompt: String = stringResource(R.string.you_stable_diffusion_sample_prompt),
    onGenerate: (String) -> Unit,
) {
    // The typed text stays in the field after submit, so tapping again without edits resends the
    // same prompt.
    var value by remember { mutableStateOf("") }
    val queryUrl = stringResource(R.string.you_stable_diffusion_query_url)
    // An empty field sends the bare query URL. samplePrompt is only shown as the placeholder and
    // is never submitted. Non-empty input "x" yields queryUrl + "+x".
    TextInputCard(
        modifier = modifier,
        title = stringResource(R.string.you_stable_diffusion_title_prompt),
        value = value,
        onValueChange = { value = it },
        placeholder = samplePrompt,
        buttonLabel = stringResource(R.string.you_stable_diffusion_button_generate),
        height = dimensionResource(id = R.dimen.you_stable_diffusion_height),
        maxLines = 7,
        onButtonClick = {
            val query = if (value.isNotEmpty()) {
                "+" + value.urlEncode()
            } else {
                ""
            }
            onGenerate(queryUrl + query)
        },
    )
}
