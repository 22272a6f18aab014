/*
 * Renders an onboarding step where the user picks a default search engine from a scrollable list
 * of cards, with a title above and a tip and continue button below. The chosen engine lives in
 * local Compose state seeded from defaultEngine. Tapping a card updates that state and reports the
 * choice through setDefaultSearchEngine at once, so the choice is already saved when onContinue is
 * called; onContinue only moves on. Each card shows the engine's icon and name, and a checkmark
 * that crossfades in when the card is selected.
 */
package com.quavivan.browser.components.onboarding

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavivan.browser.R
import com.quavivan.browser.search.YouSearchEngine
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource

@Suppress("LongMethod")
@Composable
fun OnboardingDefaultSearchEngineScreen(
    modifier: Modifier = Modifier,
    engines: List<YouSearchEngine>,
    defaultEngine: YouSearchEngine,
    setDefaultSearchEngine: (YouSearchEngine) -> Unit,
    onContinue: () -> Unit
) {
    // Remembered without a key, so a later change to defaultEngine does not reset what the user
    // already picked.
    var selectedEngine by remember { mutableStateOf(defaultEngine)}
    // Rebuilt only when the engines list changes by equality. If the current choice is not among
    // the engines, it is appended at the end so it can still be seen and picked. For example,
    // engines [A, B] with default C gives [A, B, C], while default A leaves [A, B] unchanged. The
    // check reads selectedEngine at rebuild time, not defaultEngine.
    val selectableEngines = remember(engines) {
        if (engines.contains(selectedEngine)) {
            mutableStateOf(engines)
        } else {
            mutableStateOf(
                engines + listOf(selectedEngine)
            )
        }
    }
    val horizontalPadding = dimensionResource(R.dimen.you_onboarding_revamp_horizontal_padding)
    val horizontalAdditionalPadding = dimensionResource(R.dimen.you_onboarding_revamp_text_additional_horizontal_padding)
    val enginesSpacingTop = dimensionResource(R.dimen.you_onboarding_revamp_engine_spacing_top)
    val enginesSpacingBottom = dimensionResource(R.dimen.you_onboarding_revamp_engine_spacing_bottom)
    val enginesSpacingButton = dimensionResource(R.dimen.you_onboarding_revamp_engine_spacing_button)
    val enginesSpacingEnginesList = dimensionResource(R.dimen.you_onboarding_revamp_engine_spacing_engine_list)
    val enginesSpacingEngine = dimensionResource(R.dimen.you_onboarding_revamp_engine_spacing_engine)
    val titleFontSize = textDimensionResource(R.dimen.you_onboarding_revamp_engine_title_font_size)
    val titleLineHeight = textDimensionResource(R.dimen.you_onboarding_revamp_engine_title_line_height)
    val tipFontSize = textDimensionResource(R.dimen.you_onboarding_revamp_engine_tip_font_size)
    val tipLineHeight = textDimensionResource(R.dimen.you_onboarding_revamp_engine_tip_line_height)
    Column(
        modifier = modifier
            .background(colorResource(R.color.you_3_background_primary))
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(enginesSpacingTop))
        Text(
            text = stringResource(R.string.you_onboarding_revamp_search_title),
            modifier = Modifier
                .padding(horizontal = horizontalAdditionalPadding),
            color = colorResource(R.color.you_3_ui_primary),
            fontSize = titleFontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = interFont,
            textAlign = TextAlign.Center,
            lineHeight = titleLineHeight,
        )
        Spacer(modifier = Modifier.height(enginesSpacingEnginesList))
        // weight(1f) gives the list whatever height the fixed title, tip and button leave over, so
        // the button stays on screen and only the list scrolls.
        LazyColumn(
            Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(enginesSpacingEngine),
        ) {
            // No key is passed, so rows are identified by their position in the list.
            items(
                selectableEngines.value,
            ) { engine ->
                SearchEngineCard(
                    engine = engine,
                    selected = (engine == selectedEngine),
                    onSelect = {
                        selectedEngine = it
                        setDefaultSearchEngine(it)
                    },
                )
            }
        }
        Spacer(modifier = Modifier.height(enginesSpacingEnginesList))
        Text(
            text = stringResource(R.string.you_onboarding_revamp_search_tip),
            color = colorResource(R.color.you_3_ui_secondary),
            fontSize = tipFontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = interFont,
            textAlign = TextAlign.Center,
            lineHeight = tipLineHeight,
        )
        Spacer(modifier = Modifier.height(enginesSpacingButton))
        OnboardingButton(
            text = stringResource(R.string.you_onboarding_revamp_search_button),
            color = colorResource(R.color.you_3_accent_blue),
            textColor = Color.White,
            onClick = onContinue,
        )
        Spacer(modifier = Modifier.height(enginesSpacingBottom))
    }
}

/**
 * Draws one tappable engine row with its icon, its name filling the middle and a selection
 * checkmark at the end. It passes its own engine back through onSelect.
 */
@Composable
private fun SearchEngineCard(
    modifier: Modifier = Modifier,
    engine: YouSearchEngine,
    selected: Boolean,
    useCoil: Boolean = true,
    onSelect: (YouSearchEngine) -> Unit,
) {
    val iconSize = 20.dp
    val iconRadius = 5.dp
    // The corner radius is reused as the inner padding and as the gap between the row's children.
    val cardRadius = 15.dp
    val icon = engine.icon
    // Both painters come from rememberPainter with the same useCoil flag, which defaults to true
    // for every card here.
    val favicon = rememberPainter(icon, useCoil)
    val iconCheckmark = rememberPainter(R.drawable.you_check_2, useCoil)
    // The card is clipped before background and clickable so that both the fill and the touch
    // ripple follow the rounded corners. Padding comes after clickable, so the padded edge is
    // tappable too.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(cardRadius))
            .background(colorResource(R.color.you_3_background_secondary))
            .clickable { onSelect(engine) }
            .padding(cardRadius),
        horizontalArrangement = Arrangement.spacedBy(cardRadius),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier
                .size(iconSize)
                .clip(shape = RoundedCornerShape(iconRadius)),
            painter = favicon,
            contentDescription = "${engine.displayName} icon",
        )
        Text(
            text = engine.displayName,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.you_3_ui_primary),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = interFont,
            lineHeight = 19.36.sp,
        )
        // While the card is unselected the crossfade draws nothing, so the checkmark slot is
        // empty. The fade plays in both directions when selection moves between cards.
        Crossfade(
            targetState = selected,
            label = "onboarding selected engine check crossfade"
        ) { show ->
            if (show) {
               Image(
                    modifier = Modifier.size(iconSize),
                    painter = iconCheckmark,
                    contentDescription = "${engine.displayName} selected indicator",
                )
            }
        }
    }
}
