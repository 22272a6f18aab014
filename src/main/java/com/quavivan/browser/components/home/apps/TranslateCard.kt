/*
 * Renders a home-screen card that translates typed text between two languages picked from
 * dropdowns, with clear, copy and swap buttons laid over it. Typing schedules a debounced call to
 * the caller-supplied translate lambda on an IO-dispatched scope, while picking a language in
 * either dropdown calls it at once; each result's second value replaces translatedText. State
 * lives in remembered values: the input text, the translated text, one selected index per dropdown
 * and the pending debounce job. The two index spaces are offset by one, since the from list starts
 * with AutoDetect and the to list omits it, and the swap button converts between them.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeBaseCard
import com.quavivan.browser.components.utils.YouRoundedDropdown
import com.quavivan.browser.utils.moveFirstToFront
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource
import com.quavivan.browser.utils.compose.drawColoredShadow
import com.quavivan.components.data.model.enums.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A translate widget, that swaps the from / to languages on click in the middle icon,
 * translates the text on any change (debounced) on the top part of the widget,
 * and allows you to clear or copy the translated text.
 *
 * @param modifier [Modifier] to apply to the widget.
 * @param defaultFromLanguage The initially selected language for the "from" dropdown.
 * @param defaultToLanguage The initially selected language for the "to" dropdown.
 * @param debounceTime The time to wait (debounce) before translating after text change is detected.
 * @param prompt The default text prompt, that asks the translate user input.
 * @param translationPlaceholder The default text shown as placeholder where the translation would occur.
 * @param primaryTextColor The color to be used for primary text in the widget.
 * @param secondaryTextColor The color to be used for secondary text like [prompt] and [translationPlaceholder].
 * @param useCoil Whether to use Coil to load the images.
 *
 * @param setClipboard Lambda to set the translated text to clipboard.
 * @param translate Lambda to call to translate the text.
 */
@Composable
fun TranslateWidget(
    modifier: Modifier = Modifier,
    defaultFromLanguage: Language = Language.AutoDetect,
    defaultToLanguage: Language = Language.Spanish,
    debounceTime: Long = 300L,
    prompt: String = stringResource(R.string.you_translate_prompt),
    translationPlaceholder: String = stringResource(R.string.you_translate_translation),
    primaryTextColor: Color = colorResource(R.color.you_text_primary),
    secondaryTextColor: Color = colorResource(R.color.you_text_quaternary),
    useCoil: Boolean = true,
    setClipboard: (String) -> Unit,
    translate: suspend (Language, Language, String) -> Pair<Language, String>
) {
    // The scope is bound to this composition, so its coroutines are cancelled when the card leaves
    // composition, and the IO dispatcher keeps the suspend translate call off the main thread.
    val translateScope = rememberCoroutineScope { Dispatchers.IO }
    // Holds the most recent delayed translation so the next keystroke can cancel it before it
    // fires; it stays null until the first edit.
    var debounceJob by remember { mutableStateOf<Job?>(null) }

    // Built on every recomposition; the selected indices below point into this list, so its order
    // must stay stable between compositions.
    val fromLanguages = moveFirstToFront(Language.values().toList()) { it == Language.AutoDetect }
    // The swap button relies on toLanguages[i] being the same language as fromLanguages[i + 1],
    // which holds only while AutoDetect is the first entry of fromLanguages.
    val toLanguages = fromLanguages.drop(1) // The same list, minus the auto detect
    // The defaults are read only on first composition because remember has no keys; indexOfFirst
    // gives -1 for a language not in the list, and coerceAtLeast(0) turns that into the first
    // entry.
    var fromLanguageIndex by remember {
        mutableStateOf(fromLanguages.indexOfFirst { it == defaultFromLanguage }.coerceAtLeast(0))
    }
    // For example, passing AutoDetect as defaultToLanguage finds no match among toLanguages, gives
    // -1, and falls back to index 0, the first real language.
    var toLanguageIndex by remember {
        mutableStateOf(toLanguages.indexOfFirst { it == defaultToLanguage }.coerceAtLeast(0))
    }
    // Raw input from the text field; a blank value makes the prompt show through behind the field.
    var text by remember { mutableStateOf("") }
    // Filled only from translate results or by the swap button; a blank value makes the lower half
    // show the placeholder in the secondary color.
    var translatedText by remember { mutableStateOf("") }

    // The card height is fixed to this value, and both dropdown height limits below are derived
    // from it.
    val translateHeight = dimensionResource(R.dimen.you_translate_height)
    val margin = dimensionResource(R.dimen.you_translate_margin)
    val textTopMargin = dimensionResource(R.dimen.you_translate_text_margin_top)
    val clearIconSize = dimensionResource(R.dimen.you_translate_close_size)
    val clearIconTopMargin = dimensionResource(R.dimen.you_translate_close_margin_top)
    val copyIconWidth = dimensionResource(R.dimen.you_translate_copy_width)
    val copyIconHeight = dimensionResource(R.dimen.you_translate_copy_height)
    val dropdownHeight = dimensionResource(R.dimen.you_translate_dropdown_height)
    val dropdownWidth = dimensionResource(R.dimen.you_translate_dropdown_width)
    val dropdownRadius = dimensionResource(R.dimen.you_translate_dropdown_radius)
    val dropdownInnerHorizontalMargin = dimensionResource(R.dimen.you_translate_dropdown_inner_margin_horizontal)
    val swapArrowsWidth = dimensionResource(R.dimen.you_translate_swap_arrows_width)
    val swapArrowsHeight = dimensionResource(R.dimen.you_translate_swap_arrows_height)
    val swapButtonSize = dimensionResource(R.dimen.you_translate_swap_button_size)
    // Both text metrics are shared by the prompt, the input field and the translation so all three
    // lines line up in size and spacing.
    val fontSize = textDimensionResource(R.dimen.you_translate_font_size)
    val letterSpacing = textDimensionResource(R.dimen.you_translate_text_letter_spacing, true)
    val translationBackgroundColor = colorResource(R.color.you_translate_translation_background)
    val clearDescription = stringResource(R.string.you_translate_clear_description)
    val copyDescription = stringResource(R.string.you_translate_copy_description)
    val swapDescription = stringResource(R.string.you_translate_swap_description)
    // All three icons are loaded through the same useCoil switch as the card and dropdowns.
    val clearIcon = rememberPainter(resId = R.drawable.you_close, useCoil = useCoil)
    val copyIcon = rememberPainter(resId = R.drawable.you_copy, useCoil = useCoil)
    val swapIcon = rememberPainter(resId = R.drawable.you_swap_arrows, useCoil = useCoil)

    // The buttons after the Column are placed with align inside the card's content, so they sit on
    // top of the two halves rather than in the column flow.
    HomeBaseCard(
        modifier = modifier.height(translateHeight),
        useCoil = useCoil
    ) {
        // The widget is essentially divided into two areas. The upper portion
        // is for translation input, and the lower portion for showing translation result.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Upper portion for input.
            Column(
                modifier = Modifier
                    .padding(margin)
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Its maxHeight is the card height minus the top margin and the dropdown's own
                // height, e.g. 200dp − 16dp − 32dp = 152dp, so the opened list cannot run past the
                // card's bottom edge.
                YouRoundedDropdown(
                    selected = fromLanguageIndex,
                    items = fromLanguages,
                    fixedWidth = Dp(dropdownWidth.value),
                    cornerRadius = dropdownRadius,
                    containerInnerHorizontalMargin = dropdownInnerHorizontalMargin,
                    maxHeight = translateHeight - margin - dropdownHeight,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Normal,
                    useCoil = useCoil,
                    getText = { it.toString() },
                    getKey = { it.name },
                    onSelect = { index ->
                        fromLanguageIndex = index
                        translateScope.launch {
                            // This call is not debounced and does not touch debounceJob; it reads
                            // the index state after the assignment above, so the new from language
                            // is used with the current text.
                            translatedText = translate(
                                fromLanguages[fromLanguageIndex],
                                toLanguages[toLanguageIndex],
                                text
                            ).second
                        }
                    }
                )
                // The end padding reserves room for the clear button, which is aligned to the
                // card's top end.
                Box(
                    modifier = Modifier
                        .padding(
                            top = textTopMargin,
                            end = clearIconSize + margin
                        )
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The prompt is drawn first in the Box and the field on top of it, so it acts
                    // as a hint that vanishes once the text has any non-whitespace character.
                    if (text.isBlank()) {
                        Text(
                            text = prompt,
                            color = secondaryTextColor,
                            fontSize = fontSize,
                            fontWeight = FontWeight.Normal,
                            fontFamily = interFont,
                            letterSpacing = letterSpacing
                        )
                    }
                    // Each edit cancels the pending job and starts a new one; with debounceTime
                    // 300 and four keystrokes 100ms apart, only the job from the fourth survives
                    // its delay and translates the full text.
                    BasicTextField(
                        value = text,
                        onValueChange = { newText ->
                            text = newText
                            // Only translate once the user stopped typing for the debounce time.
                            debounceJob?.cancel()
                            debounceJob = translateScope.launch {
                                // A cancelled job is stopped at this suspension point, so a
                                // superseded edit never reaches translate.
                                delay(debounceTime)
                                // newText is the value captured for this edit, so the result
                                // always matches the text that started the job, while the
                                // languages are read when the delay ends.
                                translatedText = translate(
                                    fromLanguages[fromLanguageIndex],
                                    toLanguages[toLanguageIndex],
                                    newText
                                ).second
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        textStyle = TextStyle(
                            color = primaryTextColor,
                            fontSize = fontSize,
                            fontWeight = FontWeight.Normal,
                            fontFamily = interFont,
                            letterSpacing = letterSpacing
                        ),
                        maxLines = 4
                    )
                }
            }
            // Lower portion for translation result.
            Column(
                modifier = Modifier
                    .background(
                        translationBackgroundColor,
                        RectangleShape
                    )
                    .padding(margin)
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Its maxHeight starts from half the card, since both halves have weight 1f, e.g.
                // 200dp / 2 − 16dp − 32dp + 8dp = 60dp with a textTopMargin of 8dp.
                YouRoundedDropdown(
                    selected = toLanguageIndex,
                    items = toLanguages,
                    fixedWidth = Dp(dropdownWidth.value),
                    cornerRadius = dropdownRadius,
                    containerInnerHorizontalMargin = dropdownInnerHorizontalMargin,
                    maxHeight = translateHeight / 2 -
                            margin -
                            dropdownHeight +
                            textTopMargin,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Normal,
                    useCoil = useCoil,
                    getText = { it.toString() },
                    getKey = { it.name },
                    onSelect = { index ->
                        toLanguageIndex = index
                        translateScope.launch {
                            // Uses the current input text, so changing the target language
                            // retranslates at once without waiting for the debounce.
                            translatedText = translate(
                                fromLanguages[fromLanguageIndex],
                                toLanguages[toLanguageIndex],
                                text
                            ).second
                        }
                    }
                )
                // The end padding keeps long translations clear of the copy button at the bottom
                // end, and maxLines is not limited here, unlike the input field's four lines.
                Text(
                    text = if (translatedText.isBlank()) translationPlaceholder else translatedText,
                    modifier = Modifier
                        .padding(
                            top = textTopMargin,
                            end = clearIconSize + margin
                        )
                        .fillMaxWidth(),
                    color = if (translatedText.isBlank()) secondaryTextColor else primaryTextColor,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFont,
                    letterSpacing = letterSpacing
                )
            }
        }

        // Icon for clearing the input and translation.
        Button(
            onClick = {
                text = ""
                translatedText = ""
            },
            modifier = Modifier
                .padding(
                    top = margin + dropdownHeight + clearIconTopMargin,
                    end = margin
                )
                .size(clearIconSize)
                .align(Alignment.TopEnd),
            elevation = null,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The image is sized to match the button exactly, since the button's content padding
            // is zero.
            Image(
                painter = clearIcon,
                contentDescription = clearDescription,
                modifier = Modifier.size(clearIconSize)
            )
        }

        // Icon and button for triggering a copy of the translation result to the user's clipboard.
        Button(
            onClick = {
                if (translatedText.isNotBlank()) {
                    // Blank translations are ignored, so the placeholder text is never copied.
                    setClipboard(translatedText)
                }
            },
            modifier = Modifier
                .padding(margin)
                .width(copyIconWidth)
                .height(copyIconHeight)
                .align(Alignment.BottomEnd),
            elevation = null,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp)
        ) {
            // Width and height are set apart because the copy icon is not square.
            Image(
                painter = copyIcon,
                contentDescription = copyDescription,
                modifier = Modifier
                    .width(copyIconWidth)
                    .height(copyIconHeight)
            )
        }

        // Icon for swapping the from/to languages contents.
        Button(
            onClick = {
                val previousText = text
                val previousFromLanguageIndex = fromLanguageIndex
                // The from list has the auto detect entry in front of the to list.
                fromLanguageIndex = toLanguageIndex + 1
                toLanguageIndex = (previousFromLanguageIndex - 1).coerceIn(0, toLanguages.size - 1)
                text = translatedText
                translatedText = previousText
            },
            modifier = Modifier
                .size(swapButtonSize)
                .align(Alignment.Center)
                .drawColoredShadow(
                    alpha = 0.07f,
                    blurRadius = 10.dp,
                    spread = 18.dp,
                    borderRadius = 0.dp
                ),
            elevation = null,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The white circular button is centered on the card, over the seam between the two
            // halves, with a soft drawn shadow replacing the removed elevation.
            Image(
                painter = swapIcon,
                contentDescription = swapDescription,
                modifier = Modifier
                    .width(swapArrowsWidth)
                    .height(swapArrowsHeight)
            )
        }
    }
}
