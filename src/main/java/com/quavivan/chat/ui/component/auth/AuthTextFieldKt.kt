/*
 * Draws a single-line outlined text field for authentication input, choosing the keyboard type and
 * display masking from a TextFieldType. Email input is shown unchanged, while password input goes
 * through a private transformation that hides all but the newest character. A BasicTextField does
 * the editing, and an outlined Material decoration box draws the border, placeholder and padding
 * around it. One interaction source and one visual transformation are shared between the field and
 * its decoration so that they agree on focus and on the displayed text.
 */
package com.quavivan.chat.ui.component.auth

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.quavivan.chat.ui.component.agents.defaultTextColor
import com.quavivan.chat.ui.theme.theme
import tokens.DesignTokens

/**
 * A composable that allows users to input text for authentication.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AuthTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String = "",
    type: TextFieldType = TextFieldType.Email,
    enabled: Boolean = true,
    textStyle: TextStyle =
        TextStyle(
            color = defaultTextColor(),
            fontSize = DesignTokens.textFieldFontSize,
            fontWeight = DesignTokens.textFieldFontWeight,
            fontFamily = theme.inter,
        ),
    textColor: Color = defaultTextColor(),
    disabledTextColor: Color = theme.oldColors.uiTertiary,
    placeholderColor: Color = theme.oldColors.uiTertiary,
    cursorColor: Color = theme.oldColors.primary,
    focusedBorderColor: Color = theme.oldColors.primary,
    unfocusedBorderColor: Color = theme.oldColors.uiTertiary,
    onDone: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
) {
    // Remembered so the same instance survives recomposition; the decoration box reads focus from
    // it to switch between the focused and unfocused border colors.
    val interactionSource = remember { MutableInteractionSource() }

    // Chosen once and passed to both the field and the decoration box, so the text that is drawn
    // and the text the decoration measures are the same.
    val visualTransformation =
        when (type) {
            TextFieldType.Email -> VisualTransformation.None
            TextFieldType.Password -> passwordVisualTransformation
        }

    // Caller's modifier comes first, then the field is forced to full width and the design-token
    // height.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .height(DesignTokens.textFieldHeight),
        enabled = enabled,
        textStyle =
            if (enabled) {
                // When enabled, the caller's style is used unchanged, including its own color.
                textStyle
            } else {
                // When disabled, only the color is replaced with the tertiary UI color; font size,
                // weight and family are kept.
                textStyle.copy(
                    color = theme.oldColors.uiTertiary,
                )
            },
        keyboardOptions =
            KeyboardOptions(
                keyboardType =
                    when (type) {
                        // Email and Password are the two cases this when handles, and each picks
                        // the matching soft keyboard.
                        TextFieldType.Email -> KeyboardType.Email
                        TextFieldType.Password -> KeyboardType.Password
                    },
                imeAction = ImeAction.Done,
            ),
        keyboardActions = KeyboardActions(onAny = { onDone() }),
        singleLine = true,
        maxLines = 1,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(theme.oldColors.primary),
        decorationBox = { innerTextField ->
            val colors =
                TextFieldDefaults.outlinedTextFieldColors(
                    textColor = textColor,
                    disabledTextColor = disabledTextColor,
                    cursorColor = cursorColor,
                    focusedBorderColor = focusedBorderColor,
                    unfocusedBorderColor = unfocusedBorderColor,
                    placeholderColor = placeholderColor,
                )

            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                placeholder = {
                    Text(
                        text = placeholder,
                        style =
                            textStyle.copy(
                                color = theme.oldColors.uiTertiary,
                            ),
                    )
                },
                colors = colors,
                contentPadding = PaddingValues(horizontal = DesignTokens.textFieldHorizontalPadding),
            )
        },
    )
}

// Masks every character except the last one.
private val passwordVisualTransformation =
    VisualTransformation { original ->
        val text =
            when (original.text.length) {
                // Empty input stays empty, so the value is blank and the decoration box can show
                // the placeholder.
                0 -> AnnotatedString("")
                // A single character is left visible, since it is also the last one.
                1 -> original
                else ->
                    buildAnnotatedString {
                        // For "abc" the length is 3, so this adds two bullets and the next line
                        // adds 'c', giving "••c".
                        append("•".repeat(original.text.length - 1))
                        append(original.last())
                    }
            }
        // Identity offset mapping is valid because every branch yields exactly as many characters
        // as the input, so cursor and selection positions line up one-for-one.
        TransformedText(text, OffsetMapping.Identity)
    }
