/*
 * Composable card that takes free text up to a character limit, shows a live count, and on its
 * button press hands a query URL to onGenerate. The typed text lives in remembered local state
 * that the input callback updates, the counter reads and the button handler encodes and then
 * clears.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quavivan.browser.R
import com.quavivan.browser.components.home.apps.shared.TextInputCard
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource

import androidx.compose.ui.res.stringResource
import mozilla.components.support.ktx.kotlin.urlEncode

@Composable
fun YouWriteWidget(
    modifier: Modifier = Modifier,
    maxCharacters: Int = 1000,
    secondaryTextColor: Color = colorResource(R.color.you_text_secondary),
    onGenerate: (String) -> Unit
) {
    // Held across recompositions; starts empty and is reset to empty after each generate.
    var youWriteText by remember { mutableStateOf("") }

    val wwwHeight = dimensionResource(R.dimen.you_write_height)
    val wwwTitle = stringResource(R.string.you_write_title)
    val wwwHintText = stringResource(R.string.you_write_prompt)
    val wwwGenerateText = stringResource(R.string.you_write_button)
    val wwwQueryUrl = stringResource(R.string.you_write_query_url)
    val maxCharactersTextSize = textDimensionResource(R.dimen.you_write_font_size)
    val maxCharactersSpacing = textDimensionResource(R.dimen.you_write_letter_spacing, true)

    // Reads youWriteText on each recomposition, so the counter tracks edits, e.g. "12/1000".
    val maxCharactersText = @Composable {
        Text(
            text = "${youWriteText.length}/$maxCharacters",
            color = secondaryTextColor,
            fontSize = maxCharactersTextSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = interFont,
            letterSpacing = maxCharactersSpacing,
            textAlign = TextAlign.End,
            maxLines = 1
        )
    }

    // Arguments are positional up to floatingText. On the button, the non-empty text is
    // URL-encoded and appended after a "+", while empty text sends the bare query URL.
    TextInputCard(
        modifier,
        wwwTitle,
        youWriteText,
        {
            // Over-long edits are dropped whole, not truncated: with 995 characters, pasting 10
            // more gives 1005 > 1000, so the text stays at 995.
            if (it.length <= maxCharacters) {
                youWriteText = it
            }
        },
        wwwHintText,
        wwwGenerateText,
        wwwHeight,
        9,
        floatingText = maxCharactersText,
        onButtonClick = {
            val encodedText = if (youWriteText.isNotEmpty()) "+${youWriteText.urlEncode()}" else ""
            onGenerate("$wwwQueryUrl$encodedText")
            youWriteText = ""
        }
    )
}
