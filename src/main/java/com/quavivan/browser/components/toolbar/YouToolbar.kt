/*
 * Draws a rounded search or URL bar as one row: leading icons, a weighted middle area, then
 * trailing icons. The middle area stacks three layers in a Box. The first is an editable
 * single-line field. The second is a mirror row, where an invisible copy of the current text
 * pushes an inline autocomplete suffix to just past the typed text. The third is a placeholder
 * shown only while the text is empty. The field is driven either by a caller-owned TextFieldValue
 * or by a plain string, and it reports edits through callbacks rather than keeping the text
 * itself; one local flag records whether the suffix is hidden, and edits, taps and submit all read
 * or set it. The bar's inputs are also published as custom semantics properties, and a private
 * helper draws each icon with its size, clicks and tint.
 */
package com.quavivan.browser.components.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.noRippleClickable
import com.quavivan.browser.utils.compose.noRippleCombinedClickable
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.youCursor

/**
 * Custom semantics keys; each one carries one input of the search bar, under the string name
 * given, on the bar's semantics node.
 */
val YouToolbarSearchBarTextKey =
    SemanticsPropertyKey<String>("youToolbarSearchBarText")

val YouToolbarSearchBarTextStateKey =
    SemanticsPropertyKey<TextFieldValue?>("youToolbarSearchBarTextState")

val YouToolbarSearchBarTextIconKey =
    SemanticsPropertyKey<YouToolbarIconData?>("youToolbarSearchBarTextIcon")

val YouToolbarSearchBarLeadingIconsKey =
    SemanticsPropertyKey<List<YouToolbarIconData>>("youToolbarSearchBarLeadingIcons")

val YouToolbarSearchBarTrailingIconsKey =
    SemanticsPropertyKey<List<YouToolbarIconData>>("youToolbarSearchBarTrailingIcons")

val YouToolbarSearchBarPlaceholderKey =
    SemanticsPropertyKey<String?>("youToolbarSearchBarPlaceholder")

val YouToolbarSearchBaReadOnlyKey =
    SemanticsPropertyKey<Boolean>("youToolbarSearchBarReadOnly")

/**
 * Delegating to the key means that assigning this property inside a semantics block stores the
 * value under YouToolbarSearchBarTextKey; the six properties below follow the same pattern with
 * their own keys.
 */
var SemanticsPropertyReceiver.youToolbarSearchBarText by YouToolbarSearchBarTextKey

var SemanticsPropertyReceiver.youToolbarSearchBarTextState by YouToolbarSearchBarTextStateKey

var SemanticsPropertyReceiver.youToolbarSearchBarTextIcon by YouToolbarSearchBarTextIconKey

var SemanticsPropertyReceiver.youToolbarSearchBarLeadingIcons by YouToolbarSearchBarLeadingIconsKey

var SemanticsPropertyReceiver.youToolbarSearchBarTrailingIcons by YouToolbarSearchBarTrailingIconsKey

var SemanticsPropertyReceiver.youToolbarSearchBarPlaceholder by YouToolbarSearchBarPlaceholderKey

var SemanticsPropertyReceiver.youToolbarSearchBarReadOnly by YouToolbarSearchBaReadOnlyKey

/**
 * The bar does not own its text. Callers pass either textState, which then takes priority, or
 * text, and must pass the values from onTextStateChanged or onTextChanged back in before an edit
 * appears. The autocomplete suffix shows only when autocompleteSuggestion is non-null, the current
 * text is non-empty and the flag at 125 is false.
 */
@Composable
fun YouToolbarSearchBar(
    modifier: Modifier = Modifier,
    text: String,
    textState: TextFieldValue? = null,
    autocompleteSuggestion: String? = null,
    placeholder: String?,
    leadingIcons: List<YouToolbarIconData>,
    textIcon: YouToolbarIconData? = null,
    placeholderIcon: YouToolbarIconData? = null,
    trailingIcons: List<YouToolbarIconData>,
    readOnly: Boolean,
    autocompleteTapToFill: Boolean,
    focusRequester: FocusRequester,
    spacing: Dp = dimensionResource(R.dimen.you_toolbar_search_bar_spacing),
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    textColor: Color,
    suggestionTextColor: Color,
    placeholderTextColor: Color,
    iconColor: Color,
    backgroundColor: Color,
    suggestionBackgroundColor: Color,
    textAlignment: Alignment = Alignment.CenterStart,
    useCoil: Boolean = true,
    onSearchBarFocusChanged: (Boolean) -> Unit = {},
    onTap: (() -> Unit)? = null,
    onLongPress: (() -> Unit)? = null,
    onTextChanged: (String) -> Unit,
    onTextStateChanged: (TextFieldValue) -> Unit,
    onSubmit: (String) -> Unit,
) {
    // Set true by autofill, or by an edit that shortens the text or arrives with no suggestion; an
    // edit of equal or greater length with a suggestion present sets it false again. Example:
    // "quav" to "qua" hides the suffix and "qua" to "quav" shows it again. In textState mode a
    // cursor move keeps the length, so it also clears the flag.
    var autocompletionHidden by remember { mutableStateOf(false) }
    // Text used by the mirror row, preferring textState's text over text; with textState "abc" and
    // text "" it is "abc".
    val currentText by derivedStateOf { textState?.annotatedString?.text ?: text }

    // Accepts a suggestion by reporting it through both callbacks and putting the caret after its
    // last character, so "quavivan.com" gives selection 12..12. It then hides the suffix, because
    // the text now equals the suggestion.
    val autofill =
        { suggestion: String ->
            onTextChanged(suggestion)
            onTextStateChanged(
                TextFieldValue(
                    text = suggestion,
                    selection = TextRange(suggestion.length, suggestion.length),
                ),
            )
            autocompletionHidden = true
        }

    val inter = interFont
    // Shared by both text fields, the transparent mirror and the suffix, so the mirror measures
    // exactly as wide as the visible text and the suffix starts where the typed text ends.
    val textStyle = TextStyle(
        color = textColor,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = inter,
        letterSpacing = letterSpacing,
        textAlign = TextAlign.Start,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )

    val paddingH = dimensionResource(R.dimen.you_toolbar_search_bar_padding_horizontal)
    // The height comes from a dimension resource. mergeDescendants = false keeps the children in
    // their own semantics nodes. The published values are the raw parameters, so textState is null
    // in string mode.
    Surface(
        modifier =
        modifier
            .height(dimensionResource(R.dimen.you_toolbar_search_bar_height))
            .semantics(mergeDescendants = false) {
                youToolbarSearchBarText = text
                youToolbarSearchBarTextState = textState
                youToolbarSearchBarPlaceholder = placeholder
                youToolbarSearchBarTextIcon = textIcon
                youToolbarSearchBarLeadingIcons = leadingIcons
                youToolbarSearchBarTrailingIcons = trailingIcons
                youToolbarSearchBarReadOnly = readOnly
            },
        shape = RoundedCornerShape(dimensionResource(R.dimen.you_toolbar_search_bar_corner_radius)),
        color = backgroundColor,
    ) {
        // The padding sits inside the Surface, so the outermost icons keep paddingH away from the
        // rounded edge.
        var rowModifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = paddingH)
        // A whole-row click handler is attached only when it has something to do. A tap calls
        // onTap when given; otherwise it moves focus to the field through focusRequester, which is
        // attached to whichever field is shown. onLongPress is passed as is and may be null.
        if (onTap != null || onLongPress != null || autocompleteTapToFill) {
            rowModifier =
                rowModifier.noRippleCombinedClickable(false, onLongPress, {
                    if (onTap != null) {
                        onTap()
                    } else {
                        focusRequester.requestFocus()
                    }
                    // Tap-to-fill works from anywhere on the row, but only while the flag is
                    // false. After one autofill the flag is true, so a second tap only runs the
                    // tap or focus step.
                    if (autocompleteTapToFill && autocompleteSuggestion != null && !autocompletionHidden) {
                        autofill(autocompleteSuggestion)
                    }
                })
        }

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each leading icon is followed by a spacer, so the last one is kept apart from the
            // middle area. Trailing icons at 368 put the spacer before each icon instead.
            leadingIcons.forEach {
                YouToolbarIcon(iconData = it, color = iconColor, useCoil = useCoil)
                Spacer(modifier = Modifier.width(spacing))
            }

            // weight(1f) gives the middle area all the width the icons leave. Its three children
            // are drawn in order, each over the previous one and placed by textAlignment.
            Box(
                modifier =
                Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = textAlignment,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A text icon sits left of the field. The mirror row reserves the same width
                    // at 294, so both rows start their text at the same x.
                    if (textIcon != null) {
                        YouToolbarIcon(iconData = textIcon, color = iconColor, useCoil = useCoil)
                        Spacer(modifier = Modifier.width(spacing))
                    }

                    val cursorBrush = youCursor()
                    // In textState mode the caller owns the selection and composition as well as
                    // the text. Only this branch attaches onFocusChanged, so
                    // onSearchBarFocusChanged reports only when textState is given.
                    if (textState != null) {
                        val baseTextModifier =
                            Modifier
                                .wrapContentHeight(align = Alignment.CenterVertically)
                                .onFocusChanged { onSearchBarFocusChanged(it.isFocused) }
                                .focusRequester(focusRequester)
                        // Each change first recomputes the flag by comparing the new length with
                        // textState's current length, then hands the value to the caller. enabled
                        // = !readOnly stops editing in read-only mode. The IME Search action
                        // submits the suggestion when one exists and the flag is false, and the
                        // typed text otherwise: with "quav" typed, "quavivan.com" suggested and
                        // the flag false, onSubmit gets "quavivan.com".
                        BasicTextField(
                            value = textState,
                            onValueChange = { newState ->
                                autocompletionHidden = autocompleteSuggestion == null ||
                                    newState.annotatedString.text.length < textState.annotatedString.text.length
                                onTextStateChanged(newState)
                            },
                            // A centered field shrinks to its content so the text itself is centered
                            modifier = (
                                if (textAlignment == Alignment.Center) {
                                    baseTextModifier.width(IntrinsicSize.Min)
                                } else {
                                    baseTextModifier
                                }
                                ).testTag("youToolbarUrlBarTextField"),
                            enabled = !readOnly,
                            textStyle = textStyle,
                            keyboardOptions = KeyboardOptions(autoCorrect = true, imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(
                                onSearch = {
                                    onSubmit(
                                        if (autocompletionHidden || autocompleteSuggestion == null) {
                                            textState.annotatedString.text
                                        } else {
                                            autocompleteSuggestion
                                        },
                                    )
                                },
                            ),
                            singleLine = true,
                            cursorBrush = cursorBrush,
                        )
                    } else {
                        // String mode uses the same layout and submit rule as above, comparing
                        // against text's length, and attaches no focus callback.
                        val baseTextModifier =
                            Modifier
                                .wrapContentHeight(align = Alignment.CenterVertically)
                                .focusRequester(focusRequester)
                        // Deleting a character, as from "quav" to "qua", hides the suffix. Typing
                        // or pasting so that the string grows shows the suffix again if a
                        // suggestion is present.
                        BasicTextField(
                            value = text,
                            onValueChange = { newText ->
                                autocompletionHidden = autocompleteSuggestion == null ||
                                    newText.length < text.length
                                onTextChanged(newText)
                            },
                            modifier = (
                                if (textAlignment == Alignment.Center) {
                                    baseTextModifier.width(IntrinsicSize.Min)
                                } else {
                                    baseTextModifier
                                }
                                ).testTag("youToolbarUrlBarTextField"),
                            enabled = !readOnly,
                            textStyle = textStyle,
                            keyboardOptions = KeyboardOptions(autoCorrect = true, imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(
                                onSearch = {
                                    onSubmit(
                                        if (autocompletionHidden || autocompleteSuggestion == null) {
                                            text
                                        } else {
                                            autocompleteSuggestion
                                        },
                                    )
                                },
                            ),
                            singleLine = true,
                            cursorBrush = cursorBrush,
                        )
                    }
                }

                // Mirror row drawn over the field. The transparent copy of currentText takes
                // exactly the typed text's width, so the suffix after it appears joined to the end
                // of what the user typed.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (textIcon != null) {
                        // The width equals the text icon's outer box, using the same
                        // size-to-dimension mapping as YouToolbarIcon, plus the spacer after it at
                        // 209. For example, a Small text icon reserves you_toolbar_icon_size_small
                        // plus spacing.
                        Spacer(modifier = Modifier.width(
                            dimensionResource(
                                when (textIcon.size) {
                                    YouToolbarIconSize.ExtraSmall -> R.dimen.you_toolbar_icon_size_extra_small
                                    YouToolbarIconSize.Small -> R.dimen.you_toolbar_icon_size_small
                                    YouToolbarIconSize.Medium -> R.dimen.you_toolbar_icon_size_medium
                                    YouToolbarIconSize.Large -> R.dimen.you_toolbar_icon_size_large
                                }
                            ) + spacing
                        ))
                    }
                    // maxLines = 1 matches the field's singleLine, so the mirror cannot wrap where
                    // the field scrolls on one line.
                    Text(
                        text = currentText,
                        color = Color.Transparent, // Make it invisible but occupy space
                        maxLines = 1,
                        style = textStyle,
                    )

                    // The current text must be non-empty, a suggestion must exist and the flag
                    // must be false. When the text is empty the placeholder at 339 is shown
                    // instead.
                    if (currentText.isNotEmpty() && autocompleteSuggestion != null && !autocompletionHidden) {
                        var autocompleteModifier = Modifier.testTag(
                            tag = "youToolbarUrlBarAutocompleteSuggestion",
                        )
                        // With tap-to-fill, tapping the suffix itself also accepts the suggestion.
                        if (autocompleteTapToFill) {
                            autocompleteModifier =
                                autocompleteModifier
                                    .noRippleClickable {
                                        autofill(autocompleteSuggestion)
                                    }
                        }

                        // This assumes the suggestion begins with the current text. Example:
                        // current "you" and suggestion "quavivan.com" give ".com". A suggestion no
                        // longer than the text gives an empty suffix.
                        val suffix = autocompleteSuggestion.drop(currentText.length)

                        // Suggestion colors apply only to the suffix, so the background highlights
                        // just the characters that autofill would add.
                        Text(
                            text = suffix,
                            modifier = autocompleteModifier,
                            maxLines = 1,
                            style = textStyle.copy(color = suggestionTextColor, background = suggestionBackgroundColor),
                        )
                    }
                }

                // Emptiness is checked on the active source, textState's text when given and text
                // otherwise, which matches currentText. The row is drawn on top of the field and
                // the mirror.
                if (placeholder != null && ((textState != null && textState.annotatedString.text.isEmpty()) || (textState == null && text.isEmpty()))) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (placeholderIcon != null) {
                            YouToolbarIcon(iconData = placeholderIcon, color = iconColor, useCoil = useCoil)
                            Spacer(modifier = Modifier.width(spacing))
                        }

                        // Uses the same font values as textStyle but its own color, and ellipsizes
                        // a long placeholder on one line.
                        Text(
                            text = placeholder,
                            modifier =
                            Modifier.testTag(
                                "youToolbarUrlBarPlaceholderText"
                            ),
                            color = placeholderTextColor,
                            fontSize = fontSize,
                            fontWeight = FontWeight.Normal,
                            fontFamily = interFont,
                            letterSpacing = letterSpacing,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }

            // Each trailing icon is preceded by a spacer, so the first one stays clear of the
            // weighted middle area.
            trailingIcons.forEach {
                Spacer(modifier = Modifier.width(spacing))
                YouToolbarIcon(iconData = it, color = iconColor, useCoil = useCoil)
            }
        }
    }
}

/**
 * Draws one icon centered in a box as wide as its size class and as tall as the row. The image
 * inside is sized separately by iconData.width and height.
 */
@Composable
private fun YouToolbarIcon(
    modifier: Modifier = Modifier,
    iconData: YouToolbarIconData,
    color: Color,
    useCoil: Boolean = true,
) {
    // Alpha is forced to 1, so a half-transparent iconColor still tints fully opaque; the result
    // is recomputed only when color changes.
    val tintColor =
        remember(color) {
            color.copy(alpha = 1f)
        }

    // This is the same size-to-dimension mapping that the mirror spacer at 295 uses, which keeps
    // the reserved width equal to this box.
    val iconSize =
        dimensionResource(
            when (iconData.size) {
                YouToolbarIconSize.ExtraSmall -> R.dimen.you_toolbar_icon_size_extra_small
                YouToolbarIconSize.Small -> R.dimen.you_toolbar_icon_size_small
                YouToolbarIconSize.Medium -> R.dimen.you_toolbar_icon_size_medium
                YouToolbarIconSize.Large -> R.dimen.you_toolbar_icon_size_large
            },
        )
    // The painter comes from rememberPainter for iconData.icon, with useCoil passed through.
    val painter = rememberPainter(iconData.icon, useCoil)

    var finalModifier =
        modifier
            .width(iconSize)
            .fillMaxHeight()
    val longClick = iconData.onLongClick
    val onClick = iconData.onClick
    // With onClick set, the icon gets a combined clickable with longClick, which may be null. With
    // only longClick set, the tap action does nothing. With neither, no click modifier is added.
    finalModifier =
        if (onClick != null) {
            finalModifier.noRippleCombinedClickable(false, longClick, onClick)
        } else if (longClick != null) {
            finalModifier.noRippleCombinedClickable(false, longClick, {})
        } else {
            finalModifier
        }

    Box(
        modifier = finalModifier,
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painter,
            contentDescription = iconData.iconDescription,
            modifier = Modifier
                .width(iconData.width)
                .height(iconData.height),
            colorFilter = if (iconData.noTint) {
                null
            } else {
                ColorFilter.tint(
                    iconData.overrideColor ?: tintColor,
                    blendMode = BlendMode.SrcIn,
                )
            },
        )
    }
}
