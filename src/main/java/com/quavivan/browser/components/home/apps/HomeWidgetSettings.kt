/*
 * Builds the settings screen where users pick which home-screen widgets are shown and drag some of
 * them into order. HomeWidgetSettings stacks a limit banner, a lazy list with an ordered section,
 * a discover header, a discover section and a contact footer. Each row is a WidgetSettingsSwitch
 * that reads visibility from its widget setting's flow, writes changes to that setting's
 * preference and reports them upward. A local enabled count, changed by every toggle, decides
 * whether a free slot remains. When none does, the banner slides in and hidden widgets can't be
 * switched on.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.Divider
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.rememberLazyListState
import com.quavivan.browser.R
import com.quavivan.browser.settings.home.HomeScreenItem
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.drag.ItemPosition
import com.quavivan.browser.utils.compose.drag.ReorderableState
import com.quavivan.browser.utils.compose.drag.reorderable
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource
import org.mozilla.fenix.utils.Settings

/**
 * Heading placed between the two list sections, colored by the caller (HomeWidgetSettings passes
 * primaryColor); it has start, top and bottom padding but none at the end.
 */
@Composable
fun DiscoverWidgetsHeader(
    textColor: Color,
) {
    val horizontalPadding = dimensionResource(R.dimen.you_settings_widget_discover_header_margin_start)
    val verticalPadding = dimensionResource(R.dimen.you_settings_widget_discover_header_margin_vertical)
    val fontSize = textDimensionResource(R.dimen.you_settings_widget_discover_header_font_size)
    val letterSpacing = textDimensionResource(R.dimen.you_settings_widget_discover_header_letter_spacing, true)

    Text(
        text = stringResource(R.string.you_settings_widget_discover_section),
        modifier = Modifier.padding(start = horizontalPadding, top = verticalPadding, bottom = verticalPadding),
        color = textColor,
        fontSize = fontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFont,
        letterSpacing = letterSpacing,
    )
}

/**
 * The caller orders widgets so that indexes below firstDiscoverSectionIndex form the ordered
 * section and the rest form the discover section; firstDiscoverSectionIndex serves both as an item
 * count and as an offset into widgets, so it must lie within 0..widgets.size. Only rows below
 * firstDisabledOrderSectionIndex show a drag handle. This function only renders the list it is
 * given, so moves and toggles show up only as far as the caller and the settings flows reflect
 * them.
 */
@Composable
fun HomeWidgetSettings(
    widgets: List<Widget>,
    firstDisabledOrderSectionIndex: Int,
    firstDiscoverSectionIndex: Int,
    primaryColor: Color = colorResource(R.color.you_primary),
    majorDividerColor: Color = colorResource(R.color.you_text_quaternary),
    minorDividerColor: Color = colorResource(R.color.you_divider_transparent_gray),
    primaryTextColor: Color = colorResource(R.color.you_text_primary),
    backgroundColor: Color = colorResource(R.color.fx_mobile_layer_color_2),
    buttonTextColor: Color = Color.White,
    includeLastDivider: Boolean = false,
    maxWidgetCount: Int = 12,
    useCoil: Boolean = true,
    onContact: () -> Unit,
    onMove: (ItemPosition, ItemPosition) -> Unit,
    onToggle: (HomeScreenItem, Boolean) -> Unit,
) {
    val listState = rememberLazyListState()
    // The drag state wraps the same listState that the LazyColumn uses, so drag handling and
    // scrolling see one shared scroll position; remember keeps it across recompositions.
    val state = remember { ReorderableState(listState) }

    // Counted once from the settings flows on the first composition, then changed only by ±1 in
    // the row callbacks. Example: with 12 of 12 visible, hasEmptySlot is false; turning one off
    // gives 11, so the banner hides and every switch is enabled again.
    var enabledCount by remember { mutableStateOf(widgets.count { it.setting.visibilityFlow.value }) }
    val hasEmptySlot = enabledCount < maxWidgetCount
    // Example: 10 widgets with the discover section starting at 7 give 3 discover rows; if it
    // starts at 10 there are none, but the header is still shown.
    val discoverSectionCount = widgets.size - firstDiscoverSectionIndex

    val missing = stringResource(R.string.you_settings_widget_missing)
    val contact = stringResource(R.string.you_settings_widget_contact)
    // The banner text is formatted with maxWidgetCount, so the message always states the limit
    // actually in force.
    val banner = stringResource(R.string.you_settings_widget_banner_text, maxWidgetCount)

    val dividerMarginStart = dimensionResource(R.dimen.you_settings_widget_divider_margin_start)
    val missingTextHeight = dimensionResource(R.dimen.you_settings_widget_missing_text_height)
    val footerHorizontalPadding = dimensionResource(R.dimen.you_settings_widget_missing_section_margin_horizontal)
    val contactButtonHeight = dimensionResource(R.dimen.you_settings_widget_contact_height)
    val contactButtonMarginTop = dimensionResource(R.dimen.you_settings_widget_contact_margin_top)
    val contactButtonMarginBottom = dimensionResource(R.dimen.you_settings_widget_contact_margin_bottom)
    val contactButtonRadius = RoundedCornerShape(dimensionResource(R.dimen.you_settings_widget_contact_radius))
    val missingTextSize = textDimensionResource(R.dimen.you_settings_widget_missing_text_font_size)
    val contactTextSize = textDimensionResource(R.dimen.you_settings_widget_contact_font_size)
    val missingTextSpacing = textDimensionResource(R.dimen.you_settings_widget_missing_text_letter_spacing, true)
    val contactTextSpacing = textDimensionResource(R.dimen.you_settings_widget_contact_letter_spacing, true)

    Column(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        // The banner is shown once the maximum number of widgets is enabled
        AnimatedVisibility(
            visible = !hasEmptySlot,
            enter = slideInVertically(animationSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)),
            exit = slideOutVertically(animationSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)),
        ) {
            HomeWidgetSettingsBanner(text = banner)
        }
        // Drag gestures on the list go through reorderable, which reports source and target
        // positions to onMove; the caller must reorder widgets for the new order to appear.
        LazyColumn(
            modifier = Modifier.reorderable(state, 10, onMove, orientation = Orientation.Vertical),
            state = state.listState,
        ) {
            // Rows are keyed by widget title, so titles must be unique across both sections and
            // differ from "discoverHeader" and "contactFooter", since a lazy list rejects
            // duplicate keys.
            items(
                firstDiscoverSectionIndex,
                key = { widgets[it].item.title },
            ) { index ->
                val widget = widgets[index]
                Column {
                    WidgetSettingsSwitch(
                        item = widget.item,
                        switchEnabled = hasEmptySlot,
                        draggable = index < firstDisabledOrderSectionIndex,
                        useCoil = useCoil,
                        setting = widget.setting,
                        onChange = { item, enabled ->
                            enabledCount += if (enabled) 1 else -1
                            onToggle(item, enabled)
                        },
                    )
                    // Every ordered row gets a divider, because the discover header always follows
                    // it.
                    Divider(modifier = Modifier.padding(start = dividerMarginStart), color = minorDividerColor)
                }
            }
            item(key = "discoverHeader") {
                DiscoverWidgetsHeader(primaryColor)
            }
            val lastIndex = widgets.lastIndex
            items(
                discoverSectionCount,
                key = { widgets[firstDiscoverSectionIndex + it].item.title },
            ) { index ->
                val widgetIndex = firstDiscoverSectionIndex + index
                val widget = widgets[widgetIndex]
                Column {
                    WidgetSettingsSwitch(
                        item = widget.item,
                        switchEnabled = hasEmptySlot,
                        draggable = false,
                        useCoil = useCoil,
                        setting = widget.setting,
                        onChange = { item, enabled ->
                            enabledCount += if (enabled) 1 else -1
                            onToggle(item, enabled)
                        },
                    )
                    // The last widget skips its divider unless includeLastDivider is set, because
                    // the footer starts with its own major divider. Example: with 5 widgets and
                    // the section starting at 3, index 3 gets a divider and index 4 doesn't.
                    if (includeLastDivider || widgetIndex != lastIndex) {
                        Divider(modifier = Modifier.padding(start = dividerMarginStart), color = minorDividerColor)
                    }
                }
            }
            item(key = "contactFooter") {
                Column {
                    // The full-width major divider marks the footer off from the widget rows above
                    // it.
                    Divider(color = majorDividerColor)
                    Text(
                        text = missing,
                        modifier = Modifier
                            .padding(horizontal = footerHorizontalPadding)
                            .fillMaxWidth()
                            .height(missingTextHeight),
                        color = primaryTextColor,
                        fontSize = missingTextSize,
                        fontFamily = interFont,
                        letterSpacing = missingTextSpacing,
                    )
                    // clip comes before background and clickable, so both the fill and the press
                    // feedback follow the rounded corners; the padding outside them sets the
                    // button's margins.
                    Box(
                        modifier = Modifier
                            .padding(
                                start = footerHorizontalPadding,
                                top = contactButtonMarginTop,
                                end = footerHorizontalPadding,
                                bottom = contactButtonMarginBottom,
                            )
                            .fillMaxWidth()
                            .height(contactButtonHeight)
                            .clip(contactButtonRadius)
                            .background(primaryColor)
                            .clickable(onClick = onContact),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = contact,
                            color = buttonTextColor,
                            fontSize = contactTextSize,
                            fontFamily = interFont,
                            letterSpacing = contactTextSpacing,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Full-width bar of fixed height with one centered line of text and a divider along its bottom
 * edge; all styling can be overridden through the parameters.
 */
@Composable
fun HomeWidgetSettingsBanner(
    text: String,
    bannerColor: Color = colorResource(R.color.fx_mobile_layer_color_2),
    textColor: Color = colorResource(R.color.you_text_primary),
    dividerColor: Color = colorResource(R.color.you_divider_transparent),
    height: Dp = dimensionResource(R.dimen.you_settings_banner_height),
    horizontalPadding: Dp = dimensionResource(R.dimen.you_settings_banner_padding_horizontal),
    textSize: TextUnit = textDimensionResource(R.dimen.you_settings_banner_text_size),
    textLetterSpacing: TextUnit = textDimensionResource(R.dimen.you_settings_banner_letter_spacing, true),
) {
    Box(
        modifier = Modifier.fillMaxWidth().height(height).background(bannerColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // Long text is cut to one line with an ellipsis, so the bar never grows past its fixed
        // height; the per-child align overrides the box's TopStart default.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = horizontalPadding).align(Alignment.Center),
            color = textColor,
            fontSize = textSize,
            fontWeight = FontWeight.Normal,
            fontFamily = interFont,
            letterSpacing = textLetterSpacing,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Divider(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            color = dividerColor,
        )
    }
}

/**
 * One widget row: drag handle or spacer, icon or placeholder, title, and a switch pushed to the
 * end. The switch shows the value of setting.visibilityFlow rather than local state, and a change
 * is written to setting.visibilityPreference before onChange is called. handleModifier applies
 * only to the handle image.
 */
@Composable
fun WidgetSettingsSwitch(
    modifier: Modifier = Modifier,
    handleModifier: Modifier = Modifier,
    item: HomeScreenItem,
    switchEnabled: Boolean,
    draggable: Boolean,
    textColor: Color = colorResource(R.color.you_text_primary),
    toggleColor: Color = colorResource(R.color.you_primary),
    borderColor: Color = colorResource(R.color.you_divider_transparent),
    useCoil: Boolean = true,
    setting: Settings.WidgetVisibility,
    onChange: (HomeScreenItem, Boolean) -> Unit,
) {
    val handleMarginStart = dimensionResource(R.dimen.you_settings_widget_handle_margin_start)
    val handleWidth = dimensionResource(R.dimen.you_settings_widget_handle_width)
    val handleHeight = dimensionResource(R.dimen.you_settings_widget_handle_height)
    val iconMarginStartRaw = dimensionResource(R.dimen.you_settings_widget_icon_margin_start)
    val switchMarginEnd = dimensionResource(R.dimen.you_settings_widget_switch_margin_end)
    val iconSizeRaw = dimensionResource(R.dimen.you_settings_widget_icon_size)
    val iconMarginVertical = dimensionResource(R.dimen.you_settings_widget_icon_margin_vertical)
    val iconCornerRadius = RoundedCornerShape(dimensionResource(R.dimen.you_settings_widget_icon_radius))
    val textMarginStart = dimensionResource(R.dimen.you_settings_widget_text_margin_start)
    val textFontSize = textDimensionResource(R.dimen.you_settings_widget_text_font_size)
    val textSpacing = textDimensionResource(R.dimen.you_settings_widget_text_letter_spacing, true)
    val contentDesc = stringResource(R.string.you_settings_widget_handle_description)

    val iconResId = item.appIcon
    // appIcon may be null; otherwise it is converted to an Int resource id and loaded through
    // rememberPainter, which also receives the useCoil choice.
    val iconPainter = iconResId?.let { rememberPainter(it.toInt(), useCoil) }
    val handlePainter = rememberPainter(R.drawable.drag_handle, useCoil)

    // Keeps the state object collected on the first composition
    val visibilityState = setting.visibilityFlow.collectAsState()
    val isVisible by remember { visibilityState }
    // Visible widgets can always be turned off, while hidden ones can be turned on only while a
    // slot is free. Example: with switchEnabled false, a visible row stays enabled and a hidden
    // row is disabled.
    val canToggle = switchEnabled || isVisible

    Row(
        modifier = modifier.padding(end = switchMarginEnd).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (draggable) {
            Image(
                painter = handlePainter,
                contentDescription = contentDesc,
                modifier = handleModifier.padding(start = handleMarginStart).width(handleWidth).height(handleHeight),
            )
        } else {
            // The spacer is as wide as the handle plus its margin, so icons and titles line up
            // with the rows that can be dragged.
            Spacer(modifier = Modifier.width(handleWidth + handleMarginStart))
        }
        if (iconPainter != null) {
            var imageModifier = Modifier
                .padding(start = iconMarginStartRaw, top = iconMarginVertical, bottom = iconMarginVertical)
                .size(iconSizeRaw)
                .clip(iconCornerRadius)
            if (item.hasBorder) {
                // The border is added after clip and uses the same rounded shape, so it traces the
                // icon's rounded outline.
                imageModifier = imageModifier.border(BorderStroke(1.dp, borderColor), iconCornerRadius)
            }
            Image(painter = iconPainter, contentDescription = null, modifier = imageModifier)
        } else {
            // An empty box with the icon's padding and size keeps the title aligned when there is
            // no icon.
            Box(modifier = Modifier.padding(start = iconMarginStartRaw, top = iconMarginVertical, bottom = iconMarginVertical).size(iconSizeRaw))
        }
        Text(
            text = item.title,
            modifier = Modifier.padding(horizontal = textMarginStart),
            color = textColor,
            fontSize = textFontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = interFont,
            letterSpacing = textSpacing,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The weighted spacer takes up the remaining width, which pushes the switch to the row's
        // end edge.
        Spacer(modifier = Modifier.weight(1f))
        // The switch stays at its old position until the flow emits the value written to the
        // preference, because checked is read only from isVisible.
        Switch(
            checked = isVisible,
            onCheckedChange = {
                setting.visibilityPreference.set(it)
                onChange(item, it)
            },
            enabled = canToggle,
            colors = SwitchDefaults.colors(checkedThumbColor = toggleColor, checkedTrackColor = toggleColor, checkedTrackAlpha = 0.38f),
        )
    }
}
