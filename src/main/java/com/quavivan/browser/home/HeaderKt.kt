/*
 * Builds the home screen section header: a rounded icon and a shadowed title on the left, with an
 * optional control pinned to the right edge. HomeHeader resolves dimensions, colours and wallpaper
 * settings, then picks one trailing control based on which optional arguments are set, and draws
 * it through HeaderButton. When both menu icons are given, two remembered values link the icon
 * button with the dropdown. `selected` opens and closes the menu, and `debounceTimer` records when
 * a dismissal was accepted so that taps arriving too soon afterwards are ignored.
 */
package com.quavivan.browser.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em
import com.quavivan.browser.R
import com.quavivan.browser.components.utils.YouDropdown
import com.quavivan.browser.components.utils.YouDropdownItem
import com.quavivan.browser.home.wallpaper.Wallpaper
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.DropShadowText
import org.mozilla.fenix.ext.settings

/**
 * Draws a transparent, flat, unpadded button aligned to the end of the enclosing Box, so it can
 * only be called inside a BoxScope. Sizing follows a precedence order: buttonSize gives a fixed
 * square, otherwise buttonHeight gives a fixed height with the width wrapping the content,
 * otherwise the button wraps its content. A null click handler becomes a no-op.
 */
@Composable
fun BoxScope.HeaderButton(
    buttonOnClick: (() -> Unit)? = null,
    buttonSize: Dp? = null,
    buttonHeight: Dp? = null,
    content: @Composable (RowScope.() -> Unit),
) {
    Button(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .then(buttonSize?.let { Modifier.size(buttonSize) }
                ?: buttonHeight?.let { Modifier.height(buttonHeight).wrapContentWidth(Alignment.End) }
                ?: Modifier.wrapContentSize()),
        onClick = buttonOnClick ?: { },
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        contentPadding = PaddingValues(0.dp),
        content = content
    )
}

/**
 * The trailing control is chosen in order. If both imageButton and imageButtonSelected are set,
 * the icon toggles the dropdown and buttonOnClick is ignored. If only imageButton is set, the icon
 * calls buttonOnClick. Otherwise textButton shows a text link that calls buttonOnClick. If none of
 * these apply, nothing is drawn on the right.
 */
@Composable
fun HomeHeader(
    @StringRes text: Int,
    @DrawableRes drawable: Int,
    textButton: String? = null,
    @DrawableRes imageButton: Int? = null,
    @DrawableRes imageButtonSelected: Int? = null,
    menuItems: List<YouDropdownItem> = emptyList(),
    defaultMenuSelection: ((YouDropdownItem) -> Boolean)? = null,
    onClickDebounceTime: Long = 600L,
    buttonOnClick: (() -> Unit)? = null,
) {
    val iconSize = dimensionResource(R.dimen.you_home_header_icon_size)
    val horizontalMargin = dimensionResource(R.dimen.you_home_header_horizontal_margin)
    val topMargin = dimensionResource(R.dimen.you_home_header_top_margin)
    val bottomMargin = dimensionResource(R.dimen.you_home_header_bottom_margin)
    val textStartPadding = dimensionResource(R.dimen.you_home_header_text_start_padding)
    val imageRadius = dimensionResource(R.dimen.you_home_header_image_radius)
    val buttonSize = dimensionResource(R.dimen.you_home_header_button_size)

    val headerIcon = painterResource(drawable)
    val headerMenuIcon = imageButton?.let { painterResource(it) }
    val headerMenuIconSecondary =
        imageButtonSelected?.let { painterResource(it) }

    val context = LocalContext.current

    val settings = context.settings()

    // A custom wallpaper other than the built-in You wallpaper picks dark or light text from the
    // user setting. For example, customization on, another wallpaper and dark text gives
    // you_black_3. Any other case uses the theme's primary text colour.
    val textColorId = if (
        settings.wallpaperCustomizationEnabled &&
        settings.selectedWallpaper != Wallpaper.BuiltIn.You
    ) {
        if (settings.wallpaperUseDarkText)
            R.color.you_black_3
        else
            R.color.you_white_5
    } else
        R.color.you_text_primary


    val textColor = colorResource(textColorId)
    val linkColor = colorResource(R.color.you_accent)

    val headerMenuIconDesc = stringResource(R.string.you_home_header_menu_button_content_description)

    val headerTitleText = stringResource(text)

    // Drives both the dropdown's expanded state and which of the two menu icons is painted.
    var selected by remember {
        mutableStateOf(false)
    }

    // Holds the epoch milliseconds of the last accepted dismissal. It starts at 0, so the first
    // tap always passes the debounce check.
    var debounceTimer by remember {
        mutableStateOf(0L)
    }

    Box(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = horizontalMargin,
                top = topMargin,
                end = horizontalMargin,
                bottom = bottomMargin,
            ),
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = headerIcon,
                contentDescription = "$text Header",
                modifier = Modifier
                    .width(iconSize)
                    .height(iconSize)
                    .clip(RoundedCornerShape(imageRadius))
            )
            DropShadowText(
                modifier = Modifier.padding(start = textStartPadding),
                text = headerTitleText,
                color = textColor,
                fontFamily = interFont,
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
            )
            // The weighted spacer takes the free width, pushing the dropdown anchor to the row's
            // end near the trailing button.
            Spacer(Modifier.weight(1f))
            if (menuItems.isNotEmpty()) {
                // Index of the first item matching the predicate, or -1 if none match. It is null
                // when no predicate is given.
                val menuDefaultSelection = defaultMenuSelection?.let {
                    menuItems.indexOfFirst(defaultMenuSelection)
                }

                // Closing the menu restarts the debounce window so the same tap doesn't reopen it
                val menuOnClick = remember(selected, debounceTimer, onClickDebounceTime) {
                    {
                        // Any dismissal closes the menu, but the timestamp is refreshed only if
                        // the previous one is at least onClickDebounceTime old.
                        selected = false
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - debounceTimer >= onClickDebounceTime) {
                            debounceTimer = System.currentTimeMillis()
                        }
                        // Makes the lambda's result explicitly Unit, matching the () -> Unit type
                        // expected by onDismissRequest.
                        Unit
                    }
                }

                YouDropdown(
                    modifier = Modifier,
                    items = menuItems,
                    expanded = selected,
                    defaultSelection = menuDefaultSelection,
                    onDismissRequest = menuOnClick,
                    offset = DpOffset(x = 0.dp, y = 15.dp)
                )
            }
        }

        when {
            // Both icons present: the button only opens the menu, and the painted icon swaps while
            // it is open. This branch does not check menuItems, so with an empty list it only
            // swaps the icon.
            headerMenuIconSecondary != null && headerMenuIcon != null -> {
                HeaderButton(
                    buttonOnClick = remember(debounceTimer, onClickDebounceTime, selected) {
                        {
                            val currentTime = System.currentTimeMillis()
                            // With a 600 ms window and a dismissal recorded at 10,000, a tap at
                            // 10,300 is ignored (300 < 600), while a tap at 10,700 opens the menu
                            // (700 ≥ 600).
                            if (currentTime - debounceTimer >= onClickDebounceTime) {
                                // The button never closes the menu. Closing happens only through
                                // the dropdown's dismiss request.
                                if (!selected)
                                    selected = true
                            }
                            Unit
                        }
                    },
                    buttonSize = buttonSize,
                    content = {
                        Image(
                            modifier = Modifier.size(buttonSize),
                            painter = if (selected) headerMenuIconSecondary else headerMenuIcon,
                            contentDescription = headerMenuIconDesc,
                        )
                    },
                )
            }

            // A single icon without a selected variant acts as a plain action button that forwards
            // to the caller's callback.
            headerMenuIcon != null -> {
                HeaderButton(
                    buttonOnClick = buttonOnClick,
                    buttonSize = buttonSize,
                    content = {
                        Image(
                            modifier = Modifier.size(buttonSize),
                            painter = headerMenuIcon,
                            contentDescription = headerMenuIconDesc,
                        )
                    },
                )
            }

            // The text link's height is set to the icon size, so it matches the height of the icon
            // row instead of a fixed square.
            textButton != null -> {
                HeaderButton(
                    buttonOnClick = buttonOnClick,
                    buttonHeight = iconSize,
                    content = {
                        Text(
                            text = textButton,
                            color = linkColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = interFont,
                            letterSpacing = (-0.01).em,
                        )
                    },
                )
            }
        }
    }
}
