/*
 * Draws a chat query input bar in Compose: optional upload buttons on the left, then a bordered
 * column with attachment previews above a text row holding the field, a counter, a microphone
 * button and a submit or stop button. Text, attachments and UI state come in as parameters, and
 * each user action goes back out through a callback. The only local state is the multiline flag.
 * The text field's layout writes that flag, and together with the attachment list it picks the
 * border's corner radius through the two radius helpers.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import app.chat.model.ActionItem
import app.chat.model.AgentMode
import actions.ActionHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.attachments.Attachment
import app.attachments.GeneratedAttachment
import app.attachments.MessageContent
import upload.UploadMode
import com.quavivan.chat.ui.component.chrp.attachments.AttachedFile
import com.quavivan.chat.ui.component.chrp.attachments.AttachedImage
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.noRippleClickable
import com.quavivan.chat.ui.viewmodel.CHRPViewModel.UIState
import config.AppConfig
import dimens.Dimens
import di.diDirect
import image.ImageData
import kotlinx.coroutines.flow.filterIsInstance
import org.kodein.di.instance
import app.chat.tasks.PlatformBytes
import app.chat.tasks.SpeechRecognitionHelper
import tracking.trackQuerySubmitted
import usage.UsageRepository

/**
 * Stateless apart from the multiline flag: the caller owns the text value and the attachment list,
 * and must feed back the new value it receives through onValueChanged.
 */
@Composable
fun QueryBar(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    speechRecognizerProvider: SpeechRecognitionHelper,
    attachments: List<MessageContent>,
    activeAgent: ActionItem,
    focusRequester: FocusRequester,
    placeholder: String,
    isEditable: Boolean,
    uiState: UIState,
    isRefreshing: Boolean,
    counter: Int,
    maxCounter: Int,
    maxLines: Int,
    showUploadButtons: Boolean,
    visibleUploadButtons: UploadMode,
    onUploadButtonsExpanded: () -> Unit,
    takePhoto: () -> Unit,
    openPhotoPicker: () -> Unit,
    openFilePicker: () -> Unit,
    onImageClicked: (ImageData) -> Unit,
    onRemoveAttachment: (MessageContent) -> Unit,
    getQuery: () -> String,
    onValueChanged: (TextFieldValue) -> Unit,
    onSubmit: (String) -> Unit,
    onStopGenerating: () -> Unit,
    onQueryBarClick: () -> Unit
) {
    val localDensity = LocalDensity.current

    // The lookup sits inside remember, so it runs once when the composable enters the composition,
    // not on every recomposition.
    val appConfig = remember { diDirect.instance<AppConfig>() }
    // collectAsState turns each config flow into Compose state, so toggling a flag recomposes the
    // bar.
    val isQueryCounterEnabled by appConfig.isQueryCounterEnabled.collectAsState()
    val isUploadEnabled by appConfig.isUploadEnabled.collectAsState()

    val usageRepository = remember { diDirect.instance<UsageRepository>() }
    // The usage quota, count over limit, is shown only for the ARI agent further down.
    val queryCount by usageRepository.queryCount.collectAsState()
    val queryLimit by usageRepository.queryLimit.collectAsState()

    val analytics = remember { diDirect.instance<ActionHandler>() }

    val interactionSource = remember { MutableInteractionSource() }

    // Whether the entered text currently wraps onto more than one line
    var isMultiline by remember { mutableStateOf(false) }

    // The key covers attachments because it is a plain parameter. isMultiline is read as state
    // inside derivedStateOf, so a line-count change also rebuilds the shape without a new key.
    val shape by remember(attachments) {
        derivedStateOf {
            val topRadius = calculateTopQueryBarRadius(attachments, isMultiline)
            val bottomRadius = calculateBottomQueryBarRadius(attachments, isMultiline)
            RoundedCornerShape(topRadius, topRadius, bottomRadius, bottomRadius)
        }
    }

    val inter = theme.inter
    val uiPrimary = theme.oldColors.uiPrimary
    // The style is rebuilt only when the font family or the primary colour changes.
    val textStyle = remember(inter, uiPrimary) {
        TextStyle(
            color = uiPrimary,
            fontSize = Dimens.queryFontSize,
            fontWeight = Dimens.queryFontWeight,
            fontFamily = inter,
            lineHeight = Dimens.queryLineHeight
        )
    }

    // The field shares interactionSource, so each finished press on it calls onQueryBarClick.
    // Keyed on the remembered source, the collector starts once.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions
            .filterIsInstance<PressInteraction.Release>()
            .collect { onQueryBarClick() }
    }

    // Upload buttons are as tall as a single line of the query bar
    val uploadButtonsHeight = remember(localDensity) {
        // This is one line of text plus top and bottom padding. For example, with 8.dp padding and
        // a line height that converts to 20.dp, the buttons are 36.dp tall.
        Dimens.queryBarVerticalPadding * 2 + with(localDensity) { Dimens.queryLineHeight.toDp() }
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isUploadEnabled) {
            // Aligned to the bottom so the buttons stay level with the last text line when the bar
            // grows.
            Row(modifier = Modifier.align(Alignment.Bottom)) {
                UploadButtons(
                    showUploadButtons,
                    visibleUploadButtons,
                    uploadButtonsHeight,
                    onUploadButtonsExpanded,
                    takePhoto,
                    openPhotoPicker,
                    openFilePicker
                )
                // The first gap appears whenever any upload mode is visible.
                AnimatedVisibility(
                    visible = visibleUploadButtons != UploadMode.None,
                    enter = expandIn(expandFrom = Alignment.CenterStart),
                    exit = shrinkOut(shrinkTowards = Alignment.CenterStart)
                ) {
                    Spacer(Modifier.width(Dimens.queryBarHorizontalPadding))
                }
                // The second gap is added only when the buttons are also expanded, so the gap
                // doubles in that state.
                AnimatedVisibility(
                    visible = showUploadButtons && visibleUploadButtons != UploadMode.None,
                    enter = expandIn(expandFrom = Alignment.CenterStart),
                    exit = shrinkOut(shrinkTowards = Alignment.CenterStart)
                ) {
                    Spacer(Modifier.width(Dimens.queryBarHorizontalPadding))
                }
            }
        }

        // The border uses the derived shape, so its corners follow the attachment and multiline
        // rules in the helpers below.
        Column(
            modifier = Modifier
                .weight(1f)
                .border(1.dp, theme.oldColors.strokeTertiary, shape)
        ) {
            if (attachments.isNotEmpty()) {
                Column(modifier = Modifier.padding(Dimens.paddingSmall)) {
                    // The when has no else branch, so content of any other type is not drawn.
                    attachments.forEach { attachment ->
                        when (attachment) {
                            is GeneratedAttachment -> {
                                AttachedFile(Modifier.fillMaxWidth(), attachment) {
                                    onRemoveAttachment(attachment)
                                }
                            }

                            is Attachment -> {
                                // A tap on the image wraps its raw bytes in PlatformBytes and
                                // passes them with the name to onImageClicked.
                                AttachedImage(
                                    Modifier,
                                    attachment,
                                    { onImageClicked(ImageData(PlatformBytes(attachment.bytes), attachment.name)) },
                                    { onRemoveAttachment(attachment) }
                                )
                            }
                        }
                    }
                }
                // This divider is drawn only when attachments exist, to separate them from the
                // text row.
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = theme.oldColors.strokeTertiary,
                    thickness = 1.dp
                )
            }

            // Tapping anywhere in the row, including its padding, focuses the text field, without
            // a ripple.
            Row(
                modifier = Modifier
                    .noRippleClickable { focusRequester.requestFocus() }
                    .padding(
                        top = Dimens.queryBarVerticalPadding,
                        end = Dimens.queryBarHorizontalPadding,
                        bottom = Dimens.queryBarVerticalPadding
                    ),
                horizontalArrangement = Arrangement.spacedBy(Dimens.queryBarHorizontalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row has no start padding. This spacer plus the spacedBy gap places the text
                // two horizontal paddings from the border.
                Spacer(Modifier.width(Dimens.queryBarHorizontalPadding))

                // enabled stays true while readOnly follows isEditable. A read-only field can
                // still take focus and report presses.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChanged,
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequester),
                    enabled = true,
                    readOnly = !isEditable,
                    textStyle = textStyle,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                    maxLines = maxLines,
                    onTextLayout = { layout ->
                        if (layout.lineCount == 1 && isMultiline) {
                            // The flag is written only when it changes. A layout pass with an
                            // unchanged line count causes no extra state write.
                            isMultiline = false
                        } else if (layout.lineCount > 1 && !isMultiline) {
                            // For example, text that wraps to 3 lines sets the flag, and with no
                            // attachments the border corners switch to Dimens.uniform.
                            isMultiline = true
                        }
                    },
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(theme.oldColors.uiPrimary),
                    decorationBox = { innerTextField ->
                        if (value.text.isEmpty()) {
                            // The placeholder is drawn beneath the inner field only while the text
                            // is empty. It is kept to one line and cut with an ellipsis.
                            Text(
                                text = placeholder,
                                color = theme.oldColors.uiQuaternary,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                                style = textStyle
                            )
                        }
                        innerTextField()
                    }
                )

                // The else-if means at most one counter shows. The usage quota takes priority, and
                // the refresh counter appears only if the quota case does not apply.
                if (activeAgent == AgentMode.ARI && uiState.isIdle() && value.text.isEmpty()) {
                    QueryBarCounter(queryLimit, queryCount)
                } else if (isQueryCounterEnabled && isRefreshing) {
                    QueryBarCounter(maxCounter, counter)
                }

                // The microphone is offered only before the user types, and only while the UI is
                // idle.
                if (uiState.isIdle() && value.text.isEmpty()) {
                    QueryBarMicButton(
                        speechRecognizerProvider = speechRecognizerProvider,
                        getQuery = getQuery,
                        onValueChanged = onValueChanged
                    )
                }

                if (uiState.isIdle()) {
                    // Blank text, such as only spaces, keeps the button disabled even though the
                    // field is not empty.
                    val enabled = value.text.isNotBlank() && uiState.isSubmissionEnabled()
                    QueryBarSubmitButton(
                        Modifier,
                        enabled,
                        { isMultiline = it },
                        {
                            // The current text goes to the caller first, then the submission is
                            // tracked, then any running speech recognition is stopped.
                            onSubmit(value.text)
                            trackQuerySubmitted(analytics)
                            speechRecognizerProvider.speechRecognizer.stopListening()
                        }
                    )
                } else {
                    // Outside the idle state, the submit button is replaced so the user can stop a
                    // running generation.
                    QueryBarStopGeneratingButton(onClick = onStopGenerating)
                }
            }
        }
    }
}

/**
 * Attachments take precedence over the multiline flag, and a single line without attachments gets
 * square corners.
 */
private fun calculateTopQueryBarRadius(
    attachments: List<MessageContent>,
    isMultiline: Boolean
): Dp {
    return when {
        attachments.isNotEmpty() -> Dimens.fiftyPercent
        isMultiline -> Dimens.uniform
        else -> Dimens.zero
    }
}

/**
 * Uses the same priority as the top radius, so top and bottom currently always match.
 */
private fun calculateBottomQueryBarRadius(
    attachments: List<MessageContent>,
    isMultiline: Boolean
): Dp {
    return when {
        attachments.isNotEmpty() -> Dimens.fiftyPercent
        isMultiline -> Dimens.uniform
        else -> Dimens.zero
    }
}
