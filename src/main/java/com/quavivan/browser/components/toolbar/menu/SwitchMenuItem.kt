/*
 * Draws a toolbar menu row with a trailing switch and hands layout to GenericMenuItem. Tapping the
 * row or the switch calls item.onToggle with the requested state. Nothing here writes item.state,
 * so the switch only moves once the caller updates it.
 */
package com.quavivan.browser.components.toolbar.menu

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import com.quavivan.browser.components.toolbar.youToolbarMenuItemId
import com.quavivan.browser.components.toolbar.youToolbarMenuItemType

@Suppress("LongParameterList")
@Composable
internal fun SwitchMenuItem(
    item: YouToolbarMenuItem.Switch,
    textColor: Color,
    switchColor: Color,
    useCoil: Boolean = true,
) {
    // This is read through .value inside each lambda, so a row tap sends the opposite of the
    // current value: true gives onToggle(false).
    val isChecked = item.state

    GenericMenuItem(
        modifier = Modifier
            .testTag("youToolbarMenuItemSwitch")
            .semantics {
                // Tests find the row by its text, so two items with equal text get the same id.
                youToolbarMenuItemId = item.text
                youToolbarMenuItemType = item.typeString
            },
        text = item.text,
        icon = item.icon,
        textColor = textColor,
        useCoil = useCoil,
        onClick = { item.onToggle(!isChecked.value) }, // Handle toggle on click
        action = {
            val colors = SwitchDefaults.colors(
                checkedThumbColor = switchColor,
                checkedTrackColor = switchColor,
                checkedTrackAlpha = 0.38f,
            )
            Switch(
                checked = isChecked.value,
                onCheckedChange = { checked -> item.onToggle(checked) },
                modifier = Modifier
                    .testTag("youToolbarMenuItemSwitchToggle"),
                colors = colors,
            )
        },
    )
}
