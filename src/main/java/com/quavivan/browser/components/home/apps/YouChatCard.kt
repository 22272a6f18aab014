/*
 * A chat input card for the home screen. It shows a prompt over an editable text field while the
 * field is empty, and puts a round send button in the bottom-end corner of the card. The typed
 * text lives in local state, and both the keyboard's search action and the button hand it to
 * onSend. Tapping the text area requests focus for the field. When the field gains focus it calls
 * onFocus and asks the soft keyboard to show.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeBaseCard
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.youCursor
import com.quavivan.browser.utils.compose.ClearFocusWhenKeyboardDismissed

/**
 * The opt-in covers the experimental Compose UI APIs used here, such as the software keyboard
 * controller.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun YouChatWidget(
    modifier: Modifier = Modifier,
    prompt: String = stringResource(R.string.you_chat_prompt),
    primaryTextColor: Color = colorResource(R.color.you_text_primary),
    secondaryTextColor: Color = colorResource(R.color.you_text_tertiary_alt),
    borderColor: Color = colorResource(R.color.you_divider_transparent),
    useCoil: Boolean = true,
    onFocus: () -> Unit = {},
    onSend: (String) -> Unit
) {
    // The text is kept with remember, not rememberSaveable, so it survives recomposition but not
    // activity recreation. It starts empty, so the prompt shows on first display.
    var userInput by remember { mutableStateOf("") }
    // One requester is shared by the clickable box and the text field, so a tap anywhere in the
    // box can focus the field.
    val focusRequester = remember { FocusRequester() }

    val verticalMargin = dimensionResource(R.dimen.you_chat_margin_vertical)
    val horizontalMargin = dimensionResource(R.dimen.you_chat_margin_horizontal)
    // buttonSize and buttonMargin set both the text box's end padding and the button's place.
    // Changing either one keeps the text clear of the button. For example, a 40dp button with an
    // 8dp margin reserves 56dp at the end.
    val buttonSize = dimensionResource(R.dimen.you_chat_button_size)
    val buttonMargin = dimensionResource(R.dimen.you_chat_button_margin)
    val sendIconSize = dimensionResource(R.dimen.you_chat_send_icon_size)

    val fontSize = textDimensionResource(R.dimen.you_chat_font_size)
    val letterSpacing = textDimensionResource(R.dimen.you_chat_letter_spacing, typedValue = true)
    val sendIconDescription = stringResource(R.string.you_chat_send_description)
    val sendIcon = rememberPainter(R.drawable.you_send, useCoil)

    // This can be null when no keyboard controller is available, hence the safe call when showing
    // it.
    val keyboard = LocalSoftwareKeyboardController.current
    ClearFocusWhenKeyboardDismissed()

    HomeBaseCard(
        modifier = modifier,
    ) {
        // clickable comes after padding, so taps in the padded margins do not focus the field.
        Box(
            modifier = Modifier
                .padding(
                    start = horizontalMargin,
                    // Leave room on the end for the send button.
                    end = buttonMargin * 2 + buttonSize,
                    top = verticalMargin,
                    bottom = verticalMargin
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    focusRequester.requestFocus()
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The prompt is drawn under the field at the same top-start spot, acting as a
            // placeholder. It disappears as soon as any character is typed, including a space.
            if (userInput.isEmpty()) {
                Text(
                    text = prompt,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = secondaryTextColor,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFont,
                    letterSpacing = letterSpacing
                )
            }

            // Every edit is stored as typed, with no trimming. The search action sends the text
            // but leaves it in the field; only the send button clears it.
            BasicTextField(
                value = userInput,
                onValueChange = { userInput = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // onFocusChanged also reports focus loss, so only gaining focus triggers
                        // the callback. onFocus runs again each time focus returns.
                        if (it.hasFocus) {
                            onFocus()
                            keyboard?.show()
                        }
                    },
                cursorBrush = youCursor(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    onSend(userInput)
                }),
                textStyle = TextStyle(
                    fontSize = fontSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFont,
                    color = primaryTextColor,
                    letterSpacing = letterSpacing
                )
            )
        }

        // Calling align requires the card's content lambda to run in a BoxScope. That is what lets
        // the button sit over the end padding reserved by the text box. The button sends the
        // current text and then resets it, which brings the prompt back.
        Button(
            onClick = {
                onSend(userInput)
                userInput = ""
            },
            modifier = Modifier
                .padding(
                    end = buttonMargin,
                    bottom = buttonMargin
                )
                .size(buttonSize)
                .align(Alignment.BottomEnd),
            elevation = null,
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            border = BorderStroke(1.dp, borderColor),
            content = {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // With zero content padding the whole circle is free, and the icon is centred
                    // at its own size inside it.
                    Image(
                        painter = sendIcon,
                        contentDescription = sendIconDescription,
                        modifier = Modifier.size(sendIconSize)
                    )
                }
            }
        )
    }
}
