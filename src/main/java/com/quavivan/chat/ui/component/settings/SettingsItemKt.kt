/*
 * Draws one row of a settings list from a SettingsItem model, choosing a layout by its kind.
 * Button and dropdown rows both pass their fields to a shared base composable. It draws a
 * full-width, 44dp-high button with an optional leading icon, a one-line title, an optional value
 * and an optional trailing icon. Dropdown rows also keep their own expanded flag and measured
 * width. Tapping one opens a menu anchored at the row's bottom end, and picking an option passes
 * it to the model's onClick and closes the menu.
 */
package com.quavivan.chat.ui.component.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme
import app.resources.Dimens
import app.resources.TextDimens
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import palette.AppColors
import resources.Res
import resources.ic_settings_button_trailing
import resources.ic_settings_dropdown_trailing
import resources.settings_button_trailing_description
import resources.settings_dropdown_trailing_description
import resources.settings_item_icon_description
import app.settings.Button
import app.settings.Dropdown
import app.settings.SettingsItem
import app.settings.SettingsItemTrailingIcon

/**
 * The when is the function's expression body, so it must be exhaustive; a new SettingsItem kind
 * needs its own branch here before this compiles.
 */
@Composable
fun SettingsItem(
    modifier: Modifier = Modifier,
    setting: SettingsItem,
) = when (setting) {
    is Button -> ButtonSettingsItem(modifier = modifier, setting = setting)

    is Dropdown -> DropdownSettingsItem(modifier = modifier, setting = setting)
}

@Composable
private fun ButtonSettingsItem(
    modifier: Modifier = Modifier,
    setting: Button,
) {
    // The trailing icon appears only when the button has a handler, so a row with a null onClick
    // shows no trailing icon.
    val trailingIcon = if (setting.onClick != null) {
        SettingsItemTrailingIcon(
            icon = painterResource(Res.drawable.ic_settings_button_trailing),
            description = stringResource(Res.string.settings_button_trailing_description),
        )
    } else null

    // The nullable handler is wrapped in a lambda, so a row without one is still a pressable
    // button whose click does nothing.
    BaseSettingsItem(
        modifier = modifier,
        icon = setting.icon,
        title = setting.title,
        value = setting.value,
        showValue = setting.showValue,
        isDangerous = setting.isDangerous,
        isDeemphasized = setting.isDeemphasized,
        isCentered = setting.isCentered,
        trailingIcon = trailingIcon,
        onClick = { setting.onClick?.invoke() },
    )
}

@Composable
private fun DropdownSettingsItem(
    modifier: Modifier = Modifier,
    setting: Dropdown,
) {
    // The label is worked out again only when a different setting value arrives, not on every
    // recomposition.
    val valueLabel = remember(setting) { setting.getLabel(setting.value) }
    // The expanded flag lives in remember, not rememberSaveable, so it starts closed again
    // whenever this composable leaves and re-enters composition.
    var expanded by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // Updated from the row's measured pixel width through the current density; for example, 1080
    // px at density 3 becomes 360.dp.
    var width by remember { mutableStateOf(0.dp) }

    Box {
        BaseSettingsItem(
            modifier = modifier.onGloballyPositioned { layout ->
                width = with(density) { layout.size.width.toDp() }
            },
            icon = setting.icon,
            title = setting.title,
            value = valueLabel,
            showValue = setting.showValue,
            isDangerous = setting.isDangerous,
            isDeemphasized = setting.isDeemphasized,
            isCentered = setting.isCentered,
            trailingIcon = SettingsItemTrailingIcon(
                icon = painterResource(Res.drawable.ic_settings_dropdown_trailing),
                description = stringResource(Res.string.settings_dropdown_trailing_description),
            ),
            onClick = { expanded = true },
        )

        // The menu subtree is composed only while expanded, so option labels are not built until
        // the row is tapped.
        if (expanded) {
            // Small anchor at the item's bottom end that the menu opens from.
            Box(Modifier.align(Alignment.BottomEnd).size(1.dp)) {
                // DropdownMenu positions itself against its parent, here the 1dp box at the row's
                // bottom-end corner, so the menu opens below the row's right edge.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier.background(getTheme().colors.background1),
                ) {
                    for (option in setting.options) {
                        // The cached label is keyed by the option, so reordering or replacing
                        // options recomputes their labels.
                        val optionLabel = remember(option) { setting.getLabel(option) }

                        // A choice is sent to the model and the menu closes. The shown value
                        // changes only when a new setting with an updated value reaches this
                        // composable, because valueLabel is derived from setting.value.
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = optionLabel,
                                    color = getTheme().colors.foreground1,
                                    style = getTheme().type.bodyMedium,
                                )
                            },
                            onClick = {
                                setting.onClick(option)
                                expanded = false
                            },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun BaseSettingsItem(
    modifier: Modifier = Modifier,
    icon: Painter?,
    title: String,
    value: String,
    showValue: Boolean,
    isDangerous: Boolean,
    isDeemphasized: Boolean,
    isCentered: Boolean,
    trailingIcon: SettingsItemTrailingIcon?,
    onClick: () -> Unit,
) {
    // The gap is applied to both sides of the title, and only when a leading icon is present.
    val titleStartPadding = if (icon != null) Dimens.dp else 0.dp

    // The height is fixed and the elevation is zero; de-emphasized rows switch to the secondary
    // background colour.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(44.dp),
        elevation = ButtonDefaults.elevation(0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isDeemphasized) getTheme().oldColors.backgroundSecondary
            else getTheme().oldColors.backgroundPrimary,
        ),
    ) {
        // Centered rows group their content in the middle, while others spread it across the full
        // width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (isCentered) Arrangement.Center else Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(
                    painter = icon,
                    contentDescription = stringResource(Res.string.settings_item_icon_description),
                    modifier = Modifier.size(TextDimens.iconPadding),
                    tint = AppColors.iconTint,
                )
            }

            // Danger takes priority over de-emphasis: a row with both flags set still uses the
            // destructive colour. A long title is cut to one line with an ellipsis.
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = titleStartPadding),
                color = if (isDangerous) getTheme().oldColors.destructive
                else if (isDeemphasized) getTheme().oldColors.uiSecondary
                else getTheme().oldColors.uiPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTheme().oldType.title4,
            )

            // Centered rows skip this whole group, so showValue, value and trailingIcon have no
            // effect when isCentered is true.
            if (!isCentered) {
                // The weighted spacer takes the free width, pushing the value and trailing icon to
                // the end of the row.
                Spacer(Modifier.weight(1f))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The value is drawn in the tertiary colour on one line, and when it is hidden
                    // the trailing icon moves up to the end.
                    if (showValue) {
                        Text(
                            text = value,
                            modifier = Modifier.padding(horizontal = TextDimens.value),
                            color = getTheme().oldColors.uiTertiary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = getTheme().oldType.title4,
                        )
                    }

                    // The trailing icon is tinted with the same tertiary colour as the value so
                    // the two read as one unit.
                    if (trailingIcon != null) {
                        Icon(
                            painter = trailingIcon.icon,
                            contentDescription = trailingIcon.description,
                            tint = getTheme().oldColors.uiTertiary,
                        )
                    }
                }
            }
        }
    }
}
