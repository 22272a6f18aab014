/*
 * Builds the inner content of the query bar as three stacked sections: the attachment previews,
 * the text input, and a bottom row with the agent picker, the upload and web search buttons, the
 * quota counter and the send/stop button. Every input arrives through the constructor and stays
 * fixed for that instance. invoke hands each section only the properties it needs. State objects
 * are read either during composition or inside click and layout callbacks, so the reads always see
 * current values. The text value feeds the input field, the counter condition and the send/stop
 * content. isQueryBarExpandedDelegate is written by the field's layout callback and is then passed
 * on to the send/stop content.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import app.chat.model.ActionItem
import app.chat.model.AgentMode
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.chrp.attachments.AttachedFile
import com.quavivan.chat.ui.component.chrp.attachments.AttachedImage
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.view.HomePage
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import app.resources.Dimens
import dimens.Sizes
import dimens.Spacing
import app.named.BytesSource
import app.chat.tasks.PlatformBytes
import app.chat.tasks.SpeechRecognitionHelper
import app.events.ChatActions
import app.events.ChatViewModel
import app.attachments.Attachment
import app.attachments.GeneratedAttachment
import app.attachments.JobAttachment
import app.attachments.MessageContent
import upload.UploadMode

/**
 * Content of the QueryBarV2 column: attachments, the text field and the action row.
 */
internal class QueryBarV2Content(
    private val attachments: List<MessageContent>,
    private val onRemoveAttachment: (MessageContent) -> Unit,
    private val onImageClicked: (BytesSource) -> Unit,
    private val focusRequester: FocusRequester,
    private val queryBarWantsFocusDelegate: State<Boolean>,
    private val global: ChatActions,
    private val enabled: Boolean,
    private val value: TextFieldValue,
    private val onDismissTooltip: () -> Unit,
    private val onValueChanged: (TextFieldValue) -> Unit,
    private val maxLines: Int,
    private val interactionSource: MutableInteractionSource,
    private val isQueryBarExpandedDelegate: MutableState<Boolean>,
    private val activeAgent: ActionItem,
    private val onAgentClick: (ActionItem) -> Unit,
    private val navigator: YouNavigator,
    private val onChooseAIClicked: () -> Unit,
    private val supportedUploadModes: UploadMode,
    private val takePhoto: () -> Unit,
    private val openPhotoPicker: () -> Unit,
    private val openFilePicker: () -> Unit,
    private val isWebSearchActive: Boolean,
    private val onWebSearchClick: (Boolean) -> Unit,
    private val uiState: CHRPViewModel.UIState,
    private val showFreemiumQueries: Boolean,
    private val buttonState: QueryButtonState,
    private val hasProAgentAccessDelegate: State<Boolean>,
    private val isLoggedInDelegate: State<Boolean>,
    private val isFreemiumDelegate: State<Boolean>,
    private val canShowTooltips: Boolean,
    private val fileUploadsEnabledDelegate: State<Boolean>,
    private val maxARIQueriesDelegate: State<Int>,
    private val remainingARIQueriesDelegate: State<Int>,
    private val useFreemiumDelegate: State<Boolean>,
    private val maxFreemiumQueriesDelegate: State<Int>,
    private val remainingFreemiumQueriesDelegate: State<Int>,
    private val speechRecognizerProvider: SpeechRecognitionHelper?,
    private val isMicListening: Boolean,
    private val onMicClick: () -> Unit,
    private val selectedPage: HomePage,
    private val onSubmit: (String) -> Unit,
    private val onStopGenerating: () -> Unit
) {

    // Emits the three sections one after another in the caller's column, so the call order sets
    // their top-to-bottom order on screen. As an operator function, it is called as
    // content(columnScope) from inside a Column.
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Goes first so attachments sit above the text. It emits nothing when the list is empty.
        AttachmentsSection(
            attachments = attachments,
            onRemoveAttachment = onRemoveAttachment,
            onImageClicked = onImageClicked
        )

        // The same interactionSource instance is given to this row and to the bottom row, so the
        // tooltip content below observes the text field's own interactions.
        InputAndButtonsRow(
            focusRequester = focusRequester,
            queryBarWantsFocusDelegate = queryBarWantsFocusDelegate,
            globalActionsModel = global,
            enabled = enabled,
            value = value,
            onDismissTooltip = onDismissTooltip,
            onValueChanged = onValueChanged,
            maxLines = maxLines,
            interactionSource = interactionSource,
            isQueryBarExpandedDelegate = isQueryBarExpandedDelegate
        )

        // Gets the same TextFieldValue as the input row, so the counter rule and the send/stop
        // content react to the text as it is typed.
        AgentSelectionAndButtonsRow(
            activeAgent = activeAgent,
            onAgentClick = onAgentClick,
            navigator = navigator,
            onChooseAIClicked = onChooseAIClicked,
            onDismissTooltip = onDismissTooltip,
            supportedUploadModes = supportedUploadModes,
            takePhoto = takePhoto,
            openPhotoPicker = openPhotoPicker,
            openFilePicker = openFilePicker,
            isWebSearchActive = isWebSearchActive,
            onWebSearchClick = onWebSearchClick,
            uiState = uiState,
            value = value,
            showFreemiumQueries = showFreemiumQueries,
            buttonState = buttonState,
            hasProAgentAccessDelegate = hasProAgentAccessDelegate,
            isLoggedInDelegate = isLoggedInDelegate,
            isFreemiumDelegate = isFreemiumDelegate,
            canShowTooltips = canShowTooltips,
            fileUploadsEnabledDelegate = fileUploadsEnabledDelegate,
            maxARIQueriesDelegate = maxARIQueriesDelegate,
            remainingARIQueriesDelegate = remainingARIQueriesDelegate,
            useFreemiumDelegate = useFreemiumDelegate,
            maxFreemiumQueriesDelegate = maxFreemiumQueriesDelegate,
            remainingFreemiumQueriesDelegate = remainingFreemiumQueriesDelegate,
            speechRecognizerProvider = speechRecognizerProvider,
            isMicListening = isMicListening,
            onMicClick = onMicClick,
            selectedPage = selectedPage,
            onSubmit = onSubmit,
            onStopGenerating = onStopGenerating,
            isQueryBarExpandedDelegate = isQueryBarExpandedDelegate,
            interactionSource = interactionSource
        )
    }

    /**
     * Attachments section at the top of QueryBarV2
     */
    @Composable
    private fun AttachmentsSection(
        attachments: List<MessageContent>,
        onRemoveAttachment: (MessageContent) -> Unit,
        onImageClicked: (BytesSource) -> Unit
    ) {
        // When the list is empty, no Column is emitted at all, so the padding adds no empty space
        // above the text field.
        if (attachments.isNotEmpty()) {
            // Each item is matched by its runtime type. Files are drawn full width with a remove
            // action. Images get both a click action and a remove action.
            Column(modifier = Modifier.padding(Spacing.medium)) {
                // The when has no else branch, so a MessageContent that is neither a
                // GeneratedAttachment nor a JobAttachment is skipped and not drawn.
                attachments.forEach { attachment ->
                    when (attachment) {
                        is GeneratedAttachment -> AttachedFile(
                            Modifier.fillMaxWidth(),
                            attachment,
                            true,
                            remember(onRemoveAttachment, attachment) {
                                { onRemoveAttachment(attachment) }
                            }
                        )
                        is JobAttachment -> AttachedImage(
                            Modifier,
                            attachment,
                            remember(attachment, onImageClicked) {
                                {
                                    // Wraps the attachment's raw bytes and name in a BytesSource
                                    // for the image-click callback. The remember keys are the
                                    // attachment and the callback, so a new lambda is made only
                                    // when one of them changes, and unchanged items do not get new
                                    // callbacks on recomposition.
                                    onImageClicked(
                                        BytesSource(PlatformBytes(attachment.bytes), attachment.name)
                                    )
                                }
                            },
                            remember(onRemoveAttachment, attachment) {
                                { onRemoveAttachment(attachment) }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Row with the query BasicTextField
     */
    @Composable
    private fun InputAndButtonsRow(
        focusRequester: FocusRequester,
        queryBarWantsFocusDelegate: State<Boolean>,
        globalActionsModel: ChatActions,
        enabled: Boolean,
        value: TextFieldValue,
        onDismissTooltip: () -> Unit,
        onValueChanged: (TextFieldValue) -> Unit,
        maxLines: Int,
        interactionSource: MutableInteractionSource,
        isQueryBarExpandedDelegate: MutableState<Boolean>
    ) {
        // The text field is the row's only child and carries weight(1f), so it takes the full
        // width left after padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.paddingMd, vertical = Dimens.radiusMd),
        ) {
            // Pass focusRequester to BasicTextField for auto-focus when queryBarWantsFocusDelegate is true
            BasicTextField(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onGloballyPositioned(remember(queryBarWantsFocusDelegate, focusRequester, globalActionsModel) {
                        { _: LayoutCoordinates ->
                            if (queryBarWantsFocusDelegate.value) {
                                // onGloballyPositioned runs after the field has been placed, so
                                // focus is asked for only once the field exists in the layout. The
                                // flag in the view model is then set to false, which needs
                                // globalActionsModel to be a ChatViewModel for the cast to
                                // succeed.
                                focusRequester.requestFocus()
                                (globalActionsModel as ChatViewModel).focusFlagState.value = false
                            }
                        }
                    })
                    .weight(1f),
                enabled = true,
                readOnly = !enabled,
                textStyle = theme.type.bodySmall,
                cursorBrush = SolidColor(theme.colors.foreground1),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Send
                ),
                // The keyboard's Send key submits the query as the send button does.
                keyboardActions = KeyboardActions(onSend = { onSubmit(value.text) }),
                value = value,
                onValueChange = remember(onDismissTooltip, onValueChanged) {
                    { newValue: TextFieldValue ->
                        onDismissTooltip()
                        // The tooltip is dismissed on every edit, before the new value goes up.
                        // The field shows only the value the caller passes back in, so text that
                        // onValueChanged does not store does not appear.
                        onValueChanged(newValue)
                    }
                },
                maxLines = maxLines,
                // Tracks whether the text wraps onto more than one line
                onTextLayout = remember {
                    { layout: TextLayoutResult ->
                        if (layout.lineCount == 1 && isQueryBarExpandedDelegate.value) {
                            // The state is written only when the line count disagrees with it,
                            // which avoids writing on every layout pass. For example, deleting
                            // text until it fits on one line while the flag is true sets it to
                            // false here.
                            isQueryBarExpandedDelegate.value = false
                        } else if (layout.lineCount > 1 && !isQueryBarExpandedDelegate.value) {
                            // For example, typing until the text wraps onto a second line while
                            // the flag is false sets it to true. More typing at two or more lines
                            // writes nothing.
                            isQueryBarExpandedDelegate.value = true
                        }
                    }
                },
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The decoration adds no placeholder or border. It only centres the inner
                        // field vertically and keeps it at the start edge.
                        innerTextField()
                    }
                },
            )
        }
    }

    /**
     * Agent selection buttons and Send/Stop button row
     */
    @Composable
    private fun AgentSelectionAndButtonsRow(
        activeAgent: ActionItem,
        onAgentClick: (ActionItem) -> Unit,
        navigator: YouNavigator,
        onChooseAIClicked: () -> Unit,
        onDismissTooltip: () -> Unit,
        supportedUploadModes: UploadMode,
        takePhoto: () -> Unit,
        openPhotoPicker: () -> Unit,
        openFilePicker: () -> Unit,
        isWebSearchActive: Boolean,
        onWebSearchClick: (Boolean) -> Unit,
        uiState: CHRPViewModel.UIState,
        value: TextFieldValue,
        showFreemiumQueries: Boolean,
        buttonState: QueryButtonState,
        hasProAgentAccessDelegate: State<Boolean>,
        isLoggedInDelegate: State<Boolean>,
        isFreemiumDelegate: State<Boolean>,
        canShowTooltips: Boolean,
        fileUploadsEnabledDelegate: State<Boolean>,
        maxARIQueriesDelegate: State<Int>,
        remainingARIQueriesDelegate: State<Int>,
        useFreemiumDelegate: State<Boolean>,
        maxFreemiumQueriesDelegate: State<Int>,
        remainingFreemiumQueriesDelegate: State<Int>,
        speechRecognizerProvider: SpeechRecognitionHelper?,
        isMicListening: Boolean,
        onMicClick: () -> Unit,
        selectedPage: HomePage,
        onSubmit: (String) -> Unit,
        onStopGenerating: () -> Unit,
        isQueryBarExpandedDelegate: MutableState<Boolean>,
        interactionSource: MutableInteractionSource
    ) {
        // The minimum height keeps the row from shrinking when the optional buttons and the
        // counter are not shown.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = Sizes.queryBarRowHeight)
                .padding(
                    start = Dimens.paddingXs,
                    end = Dimens.paddingXs,
                    bottom = Dimens.paddingMd
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Agent picker button
            QueryBarV2AgentPickerButton(
                activeAgent = activeAgent,
                onAgentClick = remember(onAgentClick, navigator) {
                    { agent: ActionItem ->
                        // Smart is always available; other agents need Pro access
                        if (agent != AgentMode.Smart) {
                            // With Pro access, a non-Smart agent is selected at once.
                            if (hasProAgentAccessDelegate.value) {
                                onAgentClick(agent)
                            } else if (isLoggedInDelegate.value) {
                                // A logged-in user without Pro access is not switched to the
                                // agent. Instead they are sent to FreemiumScreen when
                                // isFreemiumDelegate is true, and to GetYouProScreen otherwise.
                                navigator.navigate(
                                    if (isFreemiumDelegate.value) Navigation.FreemiumScreen
                                    else Navigation.GetYouProScreen
                                )
                            } else {
                                // A user who is not logged in is sent to the login screen, and the
                                // active agent stays as it was.
                                navigator.navigate(Navigation.LoginScreen)
                            }
                        } else {
                            // Smart goes straight to onAgentClick without any access or login
                            // check.
                            onAgentClick(agent)
                        }
                    }
                },
                onChooseAIClicked = onChooseAIClicked,
                onDismissTooltip = onDismissTooltip,
            ) {
                // The tooltip content is passed to the picker button as its trailing content
                // lambda, with the shared interactionSource and the dismiss callback.
                QueryBarTooltipContent(
                    canShowTooltips = canShowTooltips,
                    interactionSource = interactionSource,
                    onDismissTooltip = onDismissTooltip
                )
            }

            // Image upload buttons
            if (supportedUploadModes != UploadMode.None) {
                // The camera button appears only when both gates pass: an upload mode other than
                // None, and the file-uploads flag being true.
                if (fileUploadsEnabledDelegate.value) {
                    // Gets the supported modes together with all three launchers: camera, photo
                    // picker and file picker.
                    QueryBarV2CameraButton(
                        supportedUploadModes = supportedUploadModes,
                        takePhoto = takePhoto,
                        openPhotoPicker = openPhotoPicker,
                        openFilePicker = openFilePicker,
                        onDismissTooltip = onDismissTooltip,
                    )
                }
            }

            // WebSearch button
            QueryBarV2WebSearchButton(
                modifier = Modifier.padding(horizontal = Dimens.paddingXs),
                isButtonActive = isWebSearchActive,
                onWebSearchClick = onWebSearchClick,
                onDismissTooltip = onDismissTooltip
            )

            // Spacer to push content to sides
            // This spacer will fill all the available space between the left and right groups
            Spacer(modifier = Modifier.weight(1f))

            // For example, with the ARI agent active and the UI idle, the counter shows while the
            // text is empty. Typing a single character makes showCounter false, so the freemium
            // branch below is checked instead.
            val showCounter =
                activeAgent == AgentMode.ARI && uiState.isIdle && value.text.isEmpty()

            // Counter components
            if (showCounter) {
                // The ARI counter takes priority. When it is shown, the freemium counter is not
                // shown, whatever the freemium flags say.
                QueryBarCounter(
                    maxARIQueriesDelegate.value,
                    remainingARIQueriesDelegate.value,
                )
            } else if (useFreemiumDelegate.value && showFreemiumQueries) {
                // Shown only when the ARI condition fails and both the freemium delegate and
                // showFreemiumQueries are true. If neither branch applies, no counter is drawn and
                // the spacer fills the gap.
                QueryBarCounter(
                    maxFreemiumQueriesDelegate.value,
                    remainingFreemiumQueriesDelegate.value,
                )
            }

            // Send/Stop button
            AnimatedContent(
                targetState = buttonState,
                transitionSpec = {
                    (fadeIn(animationSpec = MicAnimSpec) +
                        scaleIn(animationSpec = MicAnimSpec, initialScale = 0.75f)) togetherWith
                        (fadeOut(animationSpec = MicAnimSpec) +
                            scaleOut(animationSpec = MicAnimSpec, targetScale = 0.75f))
                },
                label = "QueryBarButton",
            ) { targetState ->
                QueryBarModeContent(
                    state = targetState,
                    speechRecognizerProvider = speechRecognizerProvider,
                    isMicListening = isMicListening,
                    onMicClick = onMicClick,
                    onDismissTooltip = onDismissTooltip,
                    value = value,
                    selectedPage = selectedPage,
                    uiState = uiState,
                    onSubmit = onSubmit,
                    onStopGenerating = onStopGenerating,
                    isQueryBarExpandedState = isQueryBarExpandedDelegate
                )
            }
        }
    }
}
