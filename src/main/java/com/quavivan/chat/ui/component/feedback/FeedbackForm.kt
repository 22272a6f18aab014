/*
 * Renders a feedback sheet with a centred title, five checkbox questions and one free-text
 * question, followed by a submit button. Each question object is remembered once and owns a state
 * holder. The private row composables read and write that holder through property delegation, and
 * the submit handler reads the same holders directly. On submit the handler passes the collected
 * answers to onSubmit, clears focus, hides the soft keyboard and then asks the navigator to close
 * the sheet, in that order.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.controls.YouCheckbox
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.clearFocus
import com.quavivan.chat.ui.utils.noRippleClickable
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import app.resources.Dimens
import dimens.Spacing
import feedback.FeedbackFormData
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.feedback_harmful
import resources.feedback_heading
import resources.feedback_issue_detailed
import resources.feedback_other
import resources.feedback_submit
import resources.feedback_title
import resources.feedback_uninformed
import resources.feedback_wrong_format
import resources.feedback_wrong_link
import resources.ic_feedback

/**
 * Answers survive recomposition because the questions are remembered, but they start over once the
 * form leaves the composition. Pressing submit calls onSubmit with whatever the states hold at
 * that moment, with no validation, so an untouched form is sent as is.
 */
@Composable
fun FeedbackForm(
    modifier: Modifier = Modifier,
    onSubmit: (FeedbackFormData) -> Unit,
) {
    val navigator = LocalYouNavigator.current
    // The controller can be absent, which is why the submit handler hides the keyboard through a
    // safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Loaded but not displayed.
    painterResource(Res.drawable.ic_feedback)
    stringResource(Res.string.feedback_heading)

    val title = stringResource(Res.string.feedback_title)
    val submit = stringResource(Res.string.feedback_submit)

    // Each question is kept in its own named value so the submit lambda can read it directly,
    // while formQuestions refers to the very same instances.
    val uninformed = remember { FeedbackFormQuestion.Checkbox(Res.string.feedback_uninformed) }
    val wrongFormat = remember { FeedbackFormQuestion.Checkbox(Res.string.feedback_wrong_format) }
    val harmful = remember { FeedbackFormQuestion.Checkbox(Res.string.feedback_harmful) }
    val wrongLink = remember { FeedbackFormQuestion.Checkbox(Res.string.feedback_wrong_link) }
    val other = remember { FeedbackFormQuestion.Checkbox(Res.string.feedback_other) }
    val issueDetailed = remember { FeedbackFormQuestion.TextInput(Res.string.feedback_issue_detailed) }

    // The order of this list sets the on-screen order. It differs from the argument order used for
    // FeedbackFormData below, so a new question must be added in both places.
    val formQuestions = remember {
        listOf(
            uninformed,
            wrongFormat,
            harmful,
            wrongLink,
            other,
            issueDetailed,
        )
    }

    Column(
        modifier = modifier.padding(top = Spacing.formTopPadding, bottom = Dimens.formBottomPadding),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = title,
                color = theme.colors.foreground1,
                style = theme.type.labelMedium,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.questionsVerticalPadding),
        ) {
            for (formQuestion in formQuestions) {
                // Each entry is dispatched to the row composable matching its subtype, and that
                // row binds its widgets to the entry's state.
                when (formQuestion) {
                    is FeedbackFormQuestion.Checkbox ->
                        FeedbackCheckboxQuestion(
                            modifier = Modifier.fillMaxWidth(),
                            checkbox = formQuestion,
                        )

                    is FeedbackFormQuestion.TextInput ->
                        FeedbackTextInputQuestion(
                            modifier = Modifier.fillMaxWidth(),
                            input = formQuestion,
                        )
                }
            }
        }

        // With elevation set to null and zero content padding, the button's height comes only from
        // the text's own vertical padding.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.horizontalPadding),
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(backgroundColor = theme.colors.brand),
            elevation = null,
            contentPadding = PaddingValues(0.dp),
            onClick = {
                onSubmit(
                    FeedbackFormData(
                        wrongLink.state.value,
                        other.state.value,
                        uninformed.state.value,
                        harmful.state.value,
                        wrongFormat.state.value,
                        issueDetailed.state.value,
                    )
                )
                clearFocus()
                keyboardController?.hide()
                navigator.navigate(Navigation.CloseSheet)
            },
        ) {
            Text(
                text = submit,
                modifier = Modifier.padding(vertical = Dimens.buttonTextPadding),
                style = theme.type.labelSmall,
                color = theme.colors.foregroundWhitePersistent,
            )
        }
    }
}

@Composable
private fun FeedbackTextInputQuestion(
    modifier: Modifier = Modifier,
    input: FeedbackFormQuestion.TextInput,
) {
    // Delegating to the question's state means every keystroke updates the same value that the
    // submit handler reads.
    var answer by input.state
    val placeholder = stringResource(input.placeholder)
    // The shape is remembered so that clip and border share one instance across recompositions.
    val shape = remember { RoundedCornerShape(Dimens.inputCornerRadius) }

    // Modifier order matters here. The first padding adds space outside the border, clip and
    // border then draw the frame, and the last padding insets the text from that frame.
    Box(
        modifier = modifier
            .padding(vertical = Dimens.inputOuterPadding)
            .clip(shape)
            .border(Dimens.borderWidth, theme.colors.border3, shape)
            .padding(horizontal = Dimens.inputHorizontalPadding, vertical = Dimens.inputVerticalPadding),
    ) {
        // With minLines set to 4, the field is at least four lines tall even when empty, so the
        // overlaid placeholder has room and the box does not grow on the first keystroke.
        BasicTextField(
            value = answer,
            onValueChange = { newText -> answer = newText },
            modifier = Modifier.fillMaxWidth(),
            textStyle = theme.type.bodySmall.copy(color = theme.colors.foreground1),
            minLines = 4,
            cursorBrush = SolidColor(theme.colors.brand),
        )
        // Placeholder drawn over the empty field
        if (answer.isEmpty()) {
            // The placeholder is declared after the text field, so the Box stacks it on top.
            Text(
                text = placeholder,
                color = theme.colors.foreground3,
                style = theme.type.bodySmall,
            )
        }
    }
}

@Composable
private fun FeedbackCheckboxQuestion(
    modifier: Modifier = Modifier,
    checkbox: FeedbackFormQuestion.Checkbox,
) {
    // Both the row click and the checkbox callback write through this delegate, so either path
    // updates the value that is submitted.
    var accepted by checkbox.state
    val label = stringResource(checkbox.label)

    // The whole row is clickable and flips the current value, so tapping the label toggles the
    // answer just like tapping the box does.
    Row(
        modifier = modifier
            .padding(vertical = Dimens.checkboxRowPadding)
            .noRippleClickable { accepted = !accepted },
        horizontalArrangement = Arrangement.spacedBy(Dimens.checkboxSpacing),
    ) {
        YouCheckbox(
            modifier = Modifier.size(Dimens.checkboxSize),
            checked = accepted,
            onCheckedChanged = { accepted = it },
        )
        // The label is limited to one line, so a long string is cut off with an ellipsis rather
        // than wrapping.
        Text(
            text = label,
            color = theme.colors.foreground1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = theme.type.bodySmall,
        )
    }
}
