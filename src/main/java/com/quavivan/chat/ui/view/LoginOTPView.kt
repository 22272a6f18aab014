/*
 * Renders the one-time-code login screen: a back button, a title and subtitle, six code boxes, an
 * error or loading row, a resend countdown and a resend button. LoginOTPView holds the typed code,
 * the countdown and a resend counter. OTPCodeEntryField reads keys from a hidden text field,
 * reduces them to at most six digits and passes them up. LoginOTPView then calls authenticateCode
 * once six digits are present. Sending and checking the code, along with the error and loading
 * state, belong to the caller through the parameters.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.primaryTextColor
import com.quavivan.chat.ui.component.auth.AuthButton
import com.quavivan.chat.ui.component.auth.AuthErrorText
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.noRippleClickable
import components.ClickableSurface
import app.resources.Dimens
import dimens.LayoutDimens
import icons.backArrowIcon
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.back_arrow_description
import resources.ic_loading
import resources.otp_loading
import resources.otp_resend_available
import resources.otp_resend_button
import resources.otp_resend_countdown
import resources.otp_subtitle
import resources.otp_title

/**
 * The loading and error state is read from the parameters on every recomposition. userCode,
 * secondsRemaining and resendCount are remembered, so they survive recomposition but reset if the
 * composable leaves the composition.
 */
@Composable
fun LoginOTPView(
    modifier: Modifier = Modifier,
    email: String,
    code: String?,
    errorMessage: String?,
    isLoading: Boolean,
    codeTimeoutSeconds: Int,
    sendCodeToEmail: () -> Unit,
    authenticateCode: (String) -> Unit,
    onBack: () -> Unit
) {
    var userCode by remember { mutableStateOf("") }
    // The starting value is read from codeTimeoutSeconds only on first composition. After that the
    // effect below sets it again each time it launches.
    var secondsRemaining by remember { mutableIntStateOf(codeTimeoutSeconds) }
    // With 125 seconds left, minutes is 2 and seconds is "05", so the countdown string gets 2 and
    // "05". Both are derived states, so they recompute only when secondsRemaining changes.
    val minutes by remember { derivedStateOf { secondsRemaining / 60 } }
    val seconds by remember { derivedStateOf { (secondsRemaining % 60).toString().padStart(2, '0') } }
    // resendCount is read only as the effect key. Its value does not matter, only the fact that it
    // changed.
    var resendCount by remember { mutableIntStateOf(0) }

    // Countdown until the code can be resent; restarts on each resend
    LaunchedEffect(resendCount) {
        // Resetting first makes every relaunch start from the full timeout. When the key changes,
        // Compose cancels the previous loop before this one starts, so two loops never tick
        // together. If codeTimeoutSeconds is zero or negative, the loop never runs and the
        // resend-available text shows at once.
        secondsRemaining = codeTimeoutSeconds
        while (secondsRemaining > 0) {
            delay(1000L)
            secondsRemaining -= 1
        }
    }

    val title = stringResource(Res.string.otp_title)
    // When code is not null it replaces email as the value shown in the subtitle.
    val subtitle = stringResource(Res.string.otp_subtitle, code ?: email)
    val countdownText = stringResource(Res.string.otp_resend_countdown, minutes, seconds)
    val resendAvailableText = stringResource(Res.string.otp_resend_available)
    val resendButtonText = stringResource(Res.string.otp_resend_button)
    val backArrowDescription = stringResource(Res.string.back_arrow_description)
    val loadingText = stringResource(Res.string.otp_loading)
    val backArrow = painterResource(backArrowIcon())
    val loadingIcon = painterResource(Res.drawable.ic_loading)

    val titleStyle = TextStyle(
        fontSize = Dimens.TitleFontSize,
        fontWeight = Dimens.TitleFontWeight,
        fontFamily = getTheme().inter,
    )
    // bodyStyle is shared by the subtitle and the countdown text so they match.
    val bodyStyle = TextStyle(
        fontSize = Dimens.BodyFontSize,
        fontWeight = Dimens.BodyFontWeight,
        fontFamily = getTheme().inter,
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.HorizontalPadding,
                top = LayoutDimens.TopPadding,
                end = Dimens.HorizontalPadding,
                bottom = Dimens.BottomPadding,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(Dimens.SpacingLarge))
        // Shift the button so the icon lines up with the content padding
        ClickableSurface(
            onClick = onBack,
            modifier = Modifier
                .padding(start = Dimens.HorizontalPadding - (Dimens.BackButtonSize - Dimens.BackIconSize) / 2)
                .size(Dimens.BackButtonSize)
                .align(Alignment.Start),
            shape = CircleShape,
            color = Color.Transparent,
        ) {
            Image(
                painter = backArrow,
                contentDescription = backArrowDescription,
                modifier = Modifier
                    .size(Dimens.BackIconSize)
                    .wrapContentSize(Alignment.Center),
                colorFilter = ColorFilter.tint(getTheme().oldColors.uiTertiary),
            )
        }
        // The outer column already applies HorizontalPadding, and this column adds it again, so
        // the content sits at twice that inset. The back button's extra start padding removes half
        // the size gap between button and icon. For example, with a 40 dp button and a 24 dp icon
        // it subtracts 8 dp, which brings the icon's edge to the same inset as this content.
        Column(
            modifier = Modifier.padding(horizontal = Dimens.HorizontalPadding),
        ) {
            Spacer(modifier = Modifier.height(Dimens.SpacingLarge))
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Start)
                    .wrapContentHeight()
                    .fillMaxWidth(),
                color = primaryTextColor(),
                textAlign = TextAlign.Start,
                style = titleStyle,
            )
            Spacer(modifier = Modifier.height(Dimens.SpacingMedium))
            Text(
                text = subtitle,
                modifier = Modifier.align(Alignment.Start),
                color = primaryTextColor(),
                style = bodyStyle,
            )
            Spacer(modifier = Modifier.height(Dimens.SpacingMedium))
            // userCode holds only what OTPCodeEntryField forwards, which is digits only and never
            // more than six.
            OTPCodeEntryField(
                modifier = Modifier.fillMaxWidth(),
                value = userCode,
                onValueChange = { newCode ->
                    userCode = newCode
                    if (newCode.length == 6) {
                        // The call fires on each forwarded change that reaches six digits. So
                        // deleting one digit and typing another submits again, and a new
                        // submission is not blocked while isLoading is true.
                        authenticateCode(newCode)
                    }
                }
            )

            val loadingTextModifier = remember { Modifier.align(Alignment.Start) }
            // An error message takes precedence over the loading row. The loading row shows only
            // while isLoading is true and there is no error.
            if (errorMessage != null) {
                Spacer(modifier = Modifier.height(Dimens.SpacingSmall))
                AuthErrorText(text = errorMessage)
            } else if (isLoading) {
                Spacer(modifier = Modifier.height(Dimens.SpacingSmall))
                // The icon and caption share the uiSecondary tint so the loading row reads as one
                // unit.
                Row {
                    Image(
                        painter = loadingIcon,
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.LoadingIconSize),
                        colorFilter = ColorFilter.tint(getTheme().oldColors.uiSecondary),
                    )
                    Text(
                        text = loadingText,
                        modifier = loadingTextModifier,
                        color = getTheme().oldColors.uiSecondary,
                        fontSize = Dimens.CaptionFontSize,
                        fontWeight = Dimens.CaptionFontWeight,
                        fontFamily = getTheme().inter,
                        lineHeight = Dimens.CaptionLineHeight,
                    )
                }
            }

            Spacer(modifier = Modifier.height(Dimens.SpacingMedium))
            // The text switches only when the countdown reaches zero. The button below can still
            // be clicked before then.
            Text(
                text = if (secondsRemaining <= 0) resendAvailableText else countdownText,
                modifier = Modifier.align(Alignment.Start),
                color = primaryTextColor(),
                style = bodyStyle,
            )
            Spacer(modifier = Modifier.height(Dimens.SpacingMedium))
            // The enabled state follows isLoading alone. A click requests a new code and bumps
            // resendCount, which restarts the countdown.
            AuthButton(
                text = resendButtonText,
                disabledTextColor = getTheme().oldColors.uiQuaternary,
                backgroundColor = getTheme().oldColors.accent,
                disabledBackgroundColor = getTheme().oldColors.backgroundSecondary,
                enabled = !isLoading,
                onClick = {
                    sendCodeToEmail()
                    resendCount += 1
                }
            )
            Spacer(modifier = Modifier.height(Dimens.SpacingBottom))
        }
    }
}

/**
 * Draws one fixed-size bordered cell with its character centred. A space character gives an
 * empty-looking cell.
 */
@Composable
private fun OTPCodeEntryBox(
    modifier: Modifier = Modifier,
    value: String,
) {
    Box(
        modifier = modifier
            .border(1.dp, getTheme().oldColors.strokeTertiary, RoundedCornerShape(Dimens.CodeBoxCornerRadius))
            .width(Dimens.CodeBoxWidth)
            .height(Dimens.CodeBoxHeight),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = value,
            color = getTheme().oldColors.uiPrimary,
            fontSize = Dimens.BodyFontSize,
            fontWeight = Dimens.BodyFontWeight,
            fontFamily = getTheme().inter,
        )
    }
}

/**
 * Shows six cells over a hidden BasicTextField that actually takes the keyboard input. Tapping the
 * area or any cell moves focus to the hidden field, which raises the numeric keyboard. The text
 * shown comes from value, which the parent owns. So input that is not forwarded never appears,
 * because the field is redrawn from the unchanged value.
 */
@Composable
private fun OTPCodeEntryField(
    modifier: Modifier = Modifier,
    value: String,
    focusOnShow: Boolean = true,
    onValueChange: (String) -> Unit
) {
    // Records the last digit string sent upward and starts empty. New input is compared against
    // this rather than against value, so a change that keeps the same digits is dropped.
    var lastCode by remember { mutableStateOf("") }
    // Always six characters, padded with spaces for the empty boxes
    val displayCode by remember(value) { mutableStateOf(value.padEnd(6, ' ').take(6)) }
    val focusRequester = remember { FocusRequester() }

    // The whole area is clickable as well as each cell, so a tap in the gaps between cells also
    // focuses the field.
    Box(
        modifier = modifier.noRippleClickable { focusRequester.requestFocus() },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Exactly six cells are drawn because displayCode always has six characters, one cell
            // per character.
            displayCode.forEach { char ->
                OTPCodeEntryBox(
                    modifier = Modifier.noRippleClickable { focusRequester.requestFocus() },
                    value = char.toString(),
                )
            }
        }
        // Invisible field that receives the keyboard input behind the boxes
        BasicTextField(
            value = value,
            onValueChange = { newCode ->
                val digits = newCode.filter { it.isDigit() }.take(6)
                if (digits != lastCode) {
                    // Non-digits are dropped first, and then only the first six digits are
                    // kept. So "12a3456" becomes "123456" and "1234567" becomes "123456". An
                    // edit that leaves the digit string unchanged, such as a typed letter, is not
                    // forwarded.
                    lastCode = digits
                    // The filtered digits, not the raw text, are passed up. The parent's value
                    // then feeds back into this field as its new text.
                    onValueChange(digits)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.CodeBoxHeight)
                .focusRequester(focusRequester),
            textStyle = TextStyle(color = Color.Transparent),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            cursorBrush = SolidColor(Color.Transparent),
        )
    }

    // LaunchedEffect runs after composition, so the focusRequester modifier is already attached
    // when focus is requested. Because it is keyed on focusOnShow, it runs on first show and again
    // whenever that flag changes.
    LaunchedEffect(focusOnShow) {
        if (focusOnShow) {
            focusRequester.requestFocus()
        }
    }
}
