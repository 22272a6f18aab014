/*
 * Draws a single-line search field inside two nested surfaces, with a placeholder and a clear
 * button, and moves focus to the field once it becomes visible. StatelessSearchBar only renders
 * the query it is given and reports edits, Done and clear through callbacks. YouSearchBar owns the
 * query, bound to a caller's MutableStateFlow through collectAsMutableState or else held locally.
 * It wraps the caller's events so that Done clears view focus first and clear empties the query
 * before the caller is told.
 */
package com.quavivan.browser.components.utils

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.collectAsMutableState
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.noRippleClickable
import kotlinx.coroutines.delay
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds no query of its own: the caller must feed each onQueryChanged value back as query, and
 * must empty it on clear, or the field will not change.
 */
@Composable
fun StatelessSearchBar(
    query: String,
    onQueryChanged: (String) -> Unit,
    visible: Int,
    focus: SearchFirstFocus = SearchFirstFocus(),
    shape: SearchShape = SearchShape(),
    dimensions: SearchDimensions = SearchDimensions(),
    events: SearchEvents = SearchEvents(),
    text: SearchText = SearchText(),
    colors: SearchColors = SearchColors.getDefault(),
) {
    // One remembered requester is shared by the inner surface's click, the text field and the
    // visibility effect, so all three reach the same field across recompositions.
    val requester = remember { FocusRequester() }

    val fontFamily = interFont

    val testTag = stringResource(R.string.you_search_tag)

    // Dp.Unspecified means fill the parent on that axis; for example, width Unspecified with
    // height 56.dp gives a full-width bar 56dp tall.
    Surface(
        modifier = Modifier
            .padding(
                start = dimensions.containerMargin.start,
                end = dimensions.containerMargin.end,
                top = dimensions.containerMargin.top,
                bottom = dimensions.containerMargin.bottom,
            )
            .then(
                if (dimensions.width == Dp.Unspecified) Modifier.fillMaxWidth()
                else Modifier.width(dimensions.width)
            )
            .then(
                if (dimensions.height == Dp.Unspecified) Modifier.fillMaxHeight()
                else Modifier.height(dimensions.height)
            ),
        shape = shape.containerShape,
        color = colors.backgroundColor
    ) {
        // A click anywhere on the inner surface focuses the field, so taps on the padding, the
        // placeholder or the empty space also open input.
        Surface(
            modifier = Modifier
                .padding(
                    start = dimensions.searchBarMargin.start,
                    end = dimensions.searchBarMargin.end,
                    top = dimensions.searchBarMargin.top,
                    bottom = dimensions.searchBarMargin.bottom,
                )
                .fillMaxSize()
                .noRippleClickable { requester.requestFocus() },
            shape = shape.searchBarShape,
            color = colors.searchBackgroundColor
        ) {
            Row(
                modifier = Modifier.padding(horizontal = dimensions.horizontalSearchBarContentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The box supplies maxWidth to cap the field and lets the placeholder sit on top
                // of it; for example, maxWidth 300dp and a percent of 0.8 allow at most 240dp of
                // text.
                BoxWithConstraints {
                    BasicTextField(
                        value = query,
                        onValueChange = onQueryChanged,
                        modifier = Modifier
                            .wrapContentHeight()
                            .widthIn(max = maxWidth * dimensions.maxTextFieldWidthPercent)
                            .focusRequester(requester)
                            .focusable()
                            .testTag(testTag),
                        textStyle = TextStyle(
                            color = colors.textColor,
                            fontSize = text.fontSize,
                            fontFamily = fontFamily
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { events.onDone(query) }
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(colors.primaryColor)
                    )

                    // The placeholder shows only while the query is empty and vanishes with the
                    // first character the caller feeds back.
                    if (query.isEmpty()) {
                        Text(
                            text = text.placeholder,
                            color = colors.hintColor,
                            fontSize = text.fontSize,
                            fontFamily = fontFamily
                        )
                    }
                }

                // The weighted spacer takes all leftover width, pushing the clear button to the
                // trailing edge.
                Spacer(Modifier.weight(1f))

                // The button only forwards to events.onClear; the query is emptied only if the
                // owner does it in that callback.
                IconButton(
                    onClick = { events.onClear() },
                    modifier = Modifier.size(dimensions.iconSize)
                ) {
                    Image(
                        painter = rememberVectorPainter(image = Icons.Default.Close),
                        contentDescription = text.clearButtonDescription,
                        modifier = Modifier.size(dimensions.iconSize),
                        colorFilter = ColorFilter.tint(colors.iconTint)
                    )
                }
            }
        }
    }

    // Once visible, either request focus on the field or report that first focus is skipped.
    LaunchedEffect(visible) {
        // Because the effect is keyed on visible, a change inside these 100 ms cancels the pending
        // run and starts a new one with the new value.
        delay(100L)

        // Only View.VISIBLE goes on; INVISIBLE, GONE or any other value leaves focus alone.
        if (visible != View.VISIBLE) return@LaunchedEffect

        // With noFirstFocus set, the field stays unfocused on this pass and resetFocus is called
        // instead.
        if (focus.noFirstFocus) {
            focus.resetFocus()
        } else {
            // Focus is requested only after the next frame, not in the same step as the visibility
            // check.
            awaitFrame()
            requester.requestFocus()
        }
    }
}

/**
 * Stateful entry point: keeps the query, passes every edit to onQueryChanged, and adapts the
 * caller's events for the stateless bar.
 */
@Composable
fun YouSearchBar(
    flow: MutableStateFlow<String>? = null,
    visible: Int = View.VISIBLE,
    focus: SearchFirstFocus = SearchFirstFocus(),
    shape: SearchShape = SearchShape(),
    dimensions: SearchDimensions = SearchDimensions(),
    events: SearchEvents = SearchEvents(),
    text: SearchText = SearchText(),
    colors: SearchColors = SearchColors.getDefault(),
    onQueryChanged: (String) -> Unit = {},
) {
    // With a flow, edits are written through its mutable state; without one, the query starts
    // empty and lives only while this call stays in composition.
    val currentQuery = flow?.collectAsMutableState() ?: remember { mutableStateOf("") }
    val view = LocalView.current

    // The bar's own Done argument is ignored; currentQuery.value is read when Done fires. Clearing
    // sets the query to an empty string without calling onQueryChanged, so only events.onClear
    // learns of it.
    StatelessSearchBar(
        query = currentQuery.value,
        onQueryChanged = {
            currentQuery.value = it
            onQueryChanged(it)
        },
        visible = visible,
        focus = focus,
        shape = shape,
        dimensions = dimensions,
        events = SearchEvents(
            onDone = {
                view.clearFocus()
                events.onDone(currentQuery.value)
            },
            onClear = {
                currentQuery.value = ""
                events.onClear()
            }
        ),
        text = text,
        colors = colors
    )
}
