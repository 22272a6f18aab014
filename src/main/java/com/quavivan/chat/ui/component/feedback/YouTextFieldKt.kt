/*
 * Wraps BasicTextField in a rounded input whose 1 dp border fades between two theme foregrounds as
 * focus changes. Focus events set a remembered flag, which drives the border color and is then
 * reported to the caller. Edits go unchanged to onValueChange, and the caller owns the text.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.resources.Dimens
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.theme.theme

@Composable
fun YouTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    singleLine: Boolean = false,
    hint: String? = null,
    onFocusChanged: (isFocused: Boolean) -> Unit = {},
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        { innerTextField ->
            if (hint != null && value.isEmpty()) {
                // The default hint is drawn beneath innerTextField and shows only while value is
                // empty, so the first typed character hides it.
                Text(
                    text = hint,
                    color = theme.colors.foreground1.copy(alpha = .6f),
                    style = theme.type.bodySmall
                )
            }
            innerTextField()
        },

) {
    // It starts false, so the border begins in foreground4 until the field gains focus.
    val focused = remember { mutableStateOf(false) }
    val corner = RoundedCornerShape(10.dp)
    // The color animates over 250 ms, and a focus change mid-fade retargets from the current
    // color.
    val borderColor by animateColorAsState(
        targetValue = if (focused.value) theme.colors.foreground1
        else theme.colors.foreground4,
        label = "Border Color Animation",
        animationSpec = tween(250),
    )
    val brush = SolidColor(AgentsComposeUtils.foregroundColor())
    val stroke = BorderStroke(1.dp, borderColor)
    // This is keyed on onFocusChanged so a new callback rebuilds the handler, and the flag is set
    // first so the caller receives the value that drives the border.
    val changedState = remember(onFocusChanged) {
        { state: FocusState ->
            focused.value = state.isFocused
            onFocusChanged(focused.value)
        }
    }
    val changeValue = remember(onValueChange) {
        { newValue: String -> onValueChange(newValue) }
    }
    val textStyle = theme.type.bodySmall.copy(color = AgentsComposeUtils.foregroundColor())

    // Border comes before padding, so the input padding sits inside the outline.
    BasicTextField(
        value = value,
        onValueChange = changeValue,
        modifier = modifier
            .border(stroke.width, stroke.brush, corner)
            .padding(
                horizontal = Dimens.inputHorizontalPadding,
                vertical = Dimens.inputVerticalPadding
            )
            .onFocusChanged(changedState),
        textStyle = textStyle,
        singleLine = singleLine,
        cursorBrush = brush,
        decorationBox = decorationBox,
    )
}
