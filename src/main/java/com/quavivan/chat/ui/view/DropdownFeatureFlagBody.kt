/*
 * Draws the body of one dropdown feature flag: a row showing the flag's current override value
 * and, once tapped, a popup listing the flag's options. Whether the popup is open is held in a
 * Boolean MutableState remembered inside invoke. That state is handed to small helpers that read
 * or set it, so every open and close goes through setDropdownVisible. Picking an option runs
 * selectOption, which deserializes the option text through the flag, stores it as the override,
 * turns the override on and closes the popup. The shown value is read from the overrideValue State
 * passed in, so the row changes only when that State changes.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.quavivan.chat.ui.component.agents.labelColor
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.RelativePopupPositionProvider
import palette.optionTextColor
import resources.CornerRadius
import app.resources.Dimens
import app.preferences.OptionFeatureFlag

/**
 * Instances are called as composable content for a ColumnScope whose scope parameter is not used.
 * overrideValue is only read here; writes go through the flag's preference in selectOption.
 */
internal class DropdownFeatureFlagBody(
    private val overrideValue: State<*>,
    private val control: FeatureFlagControl.Dropdown,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        // Remembered in the composition, so the popup starts closed on first display and stays
        // open or closed across recompositions until a click, a dismiss request or a selection
        // changes it.
        val dropdownVisible = remember { mutableStateOf(false) }
        val dropdown = control
        // The fixed 48dp Box contains both the row and the popup, so the popup is placed relative
        // to this box.
        Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
            // Tapping anywhere in the row, label or value, opens the popup.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(CornerRadius.menu))
                    .clickable(onClick = { openDropdown(dropdownVisible) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Override value: ",
                    color = labelColor(),
                    style = getTheme().type.bodyXSmall,
                )
                // Shows toString of whatever the override State holds, so a null override shows as
                // the text "null". The weight makes this field take the row's width left over
                // after the label, with its text aligned to the end.
                Text(
                    text = overrideValue.value.toString(),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(CornerRadius.valueField))
                        .background(getTheme().colors.background3)
                        .padding(horizontal = Dimens.horizontalPadding)
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = labelColor(),
                    style = getTheme().type.bodyXSmall.copy(textAlign = TextAlign.End),
                )
            }
            // The popup is composed only while the state is true; closing it removes it from the
            // composition.
            if (isDropdownVisible(dropdownVisible)) {
                val provider = RelativePopupPositionProvider(Alignment.BottomEnd, Alignment.BottomEnd)
                // A dismiss request from the popup closes it through the same remembered state.
                Popup(popupPositionProvider = provider, onDismissRequest = { closeDropdown(dropdownVisible) }) {
                    val flag = dropdown.flag
                    // The width is clamped to 96–288dp, and IntrinsicSize.Min sizes the column to
                    // its options' intrinsic width within that range, so every option row fills
                    // the same width. There is no bottom padding because each option is already
                    // followed by a spacer.
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(CornerRadius.menu))
                            .widthIn(min = 96.dp, max = 288.dp)
                            .border(1.dp, getTheme().colors.border2, RoundedCornerShape(CornerRadius.menu))
                            .background(getTheme().colors.background2)
                            .padding(
                                start = Dimens.horizontalPadding,
                                top = Dimens.spacing,
                                end = Dimens.horizontalPadding,
                            )
                            .width(IntrinsicSize.Min),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // index tracks the position in options so that a divider is drawn between
                        // options but not after the last. With three options, dividers follow only
                        // the first two, and every option is still followed by a spacer.
                        var index = 0
                        for (item in flag.options) {
                            Text(
                                text = item,
                                modifier = Modifier
                                    .height(48.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(CornerRadius.menu))
                                    .clickable(onClick = { selectOption(dropdown, item, dropdownVisible) })
                                    .wrapContentHeight(Alignment.CenterVertically),
                                color = optionTextColor(),
                                style = getTheme().type.bodyXSmall.copy(textAlign = TextAlign.End),
                            )
                            Spacer(modifier = Modifier.height(Dimens.spacing))
                            if (index != flag.options.lastIndex) {
                                Divider(modifier = Modifier.fillMaxWidth())
                                Spacer(modifier = Modifier.height(Dimens.spacing))
                            }
                            index++
                        }
                    }
                }
            }
        }
    }

    /**
     * These helpers take the remembered state as a parameter because the class keeps no state of
     * its own; the state lives in the composition.
     */
    private fun isDropdownVisible(dropdownVisible: MutableState<Boolean>): Boolean =
        dropdownVisible.value

    private fun openDropdown(dropdownVisible: MutableState<Boolean>) =
        setDropdownVisible(dropdownVisible, true)

    private fun closeDropdown(dropdownVisible: MutableState<Boolean>) =
        setDropdownVisible(dropdownVisible, false)

    private fun setDropdownVisible(dropdownVisible: MutableState<Boolean>, visible: Boolean) {
        dropdownVisible.value = visible
    }

    /**
     * Writes the parsed option into the flag's override and switches the override on, then closes
     * the popup. The popup closes even when parsing throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun selectOption(
        dropdown: FeatureFlagControl.Dropdown,
        option: String,
        dropdownVisible: MutableState<Boolean>,
    ) {
        // Casting to OptionFeatureFlag<Any?> lets deserialize's result be assigned to the override
        // preference whatever the flag's value type is.
        val flag = dropdown.flag as OptionFeatureFlag<Any?>
        // An option that fails to parse leaves the current value unchanged.
        try {
            flag.preference.overridePreference.value = flag.deserialize(option)
            // Runs only after the write succeeds, so a failed parse also leaves the enable switch
            // unchanged.
            flag.preference.overrideEnable.value = true
        } catch (ex: Exception) {
        }
        setDropdownVisible(dropdownVisible, false)
    }

}
