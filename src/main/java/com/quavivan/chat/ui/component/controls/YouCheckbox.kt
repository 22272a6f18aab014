/*
 * Draws a stateless checkbox whose state belongs to the caller. Each click passes the inverted
 * value to onCheckedChanged, and the box changes only when the caller passes that value back as
 * checked. A checked box fills with the brand color and shows a white checkmark. An unchecked box
 * is empty and has only a border. Semantics report the state as selected, as a toggleable state
 * and through a localized description.
 */
package com.quavivan.chat.ui.component.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import colors.checkboxBorderColor
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.iff
import dimens.CheckboxDimens
import icons.checkmarkIcon
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.checkbox_checked
import resources.checkbox_unchecked

@Composable
fun YouCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit
) {
    val cornerShape = remember { RoundedCornerShape(CheckboxDimens.cornerRadius) }
    val checkIcon = painterResource(checkmarkIcon())
    // Both labels are resolved here because stringResource is composable and cannot be called
    // inside the semantics block below, which is not composable.
    val checkedString = stringResource(Res.string.checkbox_checked)
    val notCheckedString = stringResource(Res.string.checkbox_unchecked)

    // Modifier order matters here. Clip comes first, so the background and the click ripple are
    // cut to the rounded corners, and the fill can use RectangleShape. Padding comes after
    // clickable, so the whole box takes touches and not only the inset icon.
    Box(
        modifier = modifier
            .clip(cornerShape)
            .iff(checked) { background(getTheme().colors.brand, RectangleShape) }
            .iff(!checked) { border(CheckboxDimens.borderWidth, checkboxBorderColor(0), cornerShape) }
            .clickable { onCheckedChanged(!checked) }
            .padding(CheckboxDimens.padding)
            .semantics(false) {
                contentDescription = if (!checked) notCheckedString else checkedString
                selected = checked
                toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
            }
    ) {
        if (checked) {
            Icon(
                painter = checkIcon,
                contentDescription = checkedString,
                modifier = Modifier.fillMaxSize(),
                tint = getTheme().colors.foregroundWhitePersistent
            )
        }
    }
}
