/*
 * Draws one chat turn, the user's question above the answer, with entrance animations, workflow
 * steps, a PDF banner, a sources pill, an action bar, info banners, suggested follow-ups and a
 * loader. CHRPTurnContent can fade the whole turn in, and it sends taps on the question or answer
 * to the actions screen after storing the turn in the view model. Answer derives its sources,
 * suggestions, steps, sub-steps, clarifying questions and workflow updates from the answer's token
 * list, and recomputes them when that list's contents change. PDF loading and thumbnail bytes come
 * from effects keyed on the answer's PDF file. The private extension properties at the end adapt
 * ChatAnswer and GroupedChatTurn to the values these composables read.
 */
package com.quavivan.chat.ui.component.feedback

import actions.ActionHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.attachments.Attachment
import app.ui.model.DrawableIcon
import app.attachments.UploadedFile
import app.attachments.UploadedImage
import chatmodel.ActionTarget
import app.chat.model.Answer as ChatAnswer
import app.chat.model.AgentMode as ChatMode
import app.chat.model.Question as ChatQuestion
import app.chat.model.ClarificationQuestionsToken
import app.chat.model.ClarificationResponses
import app.chat.model.GroupedChatTurn
import app.chat.model.SearchResults
import app.chat.model.SerpResultData
import app.chat.model.Source
import app.chat.model.RelatedSearches
import app.chat.model.WorkflowStep
import app.chat.model.AgentToken
import app.chat.model.SourceToken
import app.chat.model.ErrorMessage
import app.chat.model.PDFFile
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.Loader
import com.quavivan.chat.ui.component.chrp.attachments.AttachedFile
import com.quavivan.chat.ui.component.chrp.attachments.AttachedImage
import com.quavivan.chat.ui.component.markdown.YouMarkdown
import com.quavivan.chat.ui.component.user.ProfilePicture
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.noRippleCombinedClickable
import com.quavivan.chat.ui.utils.rememberClearFocus
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import di.diDirect
import dimens.AnswerDimens
import dimens.QuestionDimens
import dimens.Radii
import dimens.Spacing
import app.pdf.PdfCache
import analytics.events.PdfOpenedEvent
import app.events.ChatActions
import com.quavivan.chat.ui.component.chrp.openPdfFile
import app.featureflags.FeatureFlagManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import repository.ChatRepository
import auth.User
import resources.Res
import resources.ariBannerLinkText
import resources.ariBannerMessage
import resources.ariBannerUrl
import resources.copyIcon
import resources.copyLabel
import resources.infoIcon
import resources.interruptedBannerMessage
import resources.retryIcon
import resources.sourcesCount
import resources.tryAgainLabel

/**
 * Provides a null ripple configuration for the whole turn, so Material3 clickables inside it show
 * no ripple. The turn's alpha is animated only when the mobileV4 flag and shouldAnimate are both
 * set.
 */
@Composable
fun CHRPTurnContent(
    modifier: Modifier = Modifier,
    turn: GroupedChatTurn,
    uiState: CHRPViewModel.UIState,
    isLatestTurn: Boolean,
    userName: String?,
    userProfile: User? = null,
    setSources: (String, List<Source>) -> Unit,
    onCitationClicked: (String) -> Unit,
    onSiteClicked: (String) -> Unit,
    onSuggestionClick: (Int, Int, String) -> Unit,
    onImageAttachmentClicked: (Attachment) -> Unit,
    onImageClicked: (String) -> Unit,
    onTryAgain: (GroupedChatTurn) -> Unit,
    onCopy: (GroupedChatTurn) -> Unit,
    onClarifyingQuestionsAnswered: (ClarificationResponses) -> Unit,
    turnIndex: Int = 0,
    turnCount: Int = 1,
    shouldAnimate: Boolean = false,
    onAnimationStarted: (String) -> Unit = {},
) {
    // The view model is only used to hand the tapped turn to the actions screen before navigating.
    val model = rememberViewModel<CHRPViewModel>()
    val navigator = LocalYouNavigator.current
    val platformService = remember { diDirect.instance<ChatRepository>() }
    val featureFlags = remember { diDirect.instance<FeatureFlagManager>() }
    // collectAsState recomposes when the flag flips, and the value is also a key of the effect
    // below.
    val enableMobileV4 by featureFlags.mobileV4Flow.collectAsState()
    val scope = rememberCoroutineScope()
    // The Animatable below is remembered without keys, so only the first composition's initial
    // value counts. If the flag is false at first and true later, alpha stays at 1 and animating
    // it to 1 shows nothing.
    val initialAlpha = if (enableMobileV4 && shouldAnimate) 0f else 1f
    val alpha = remember { Animatable(initialAlpha) }
    // Stops a second fade once the first has started, even if shouldAnimate or the flag change
    // again and restart the effect.
    var animationTriggered by remember { mutableStateOf(false) }

    // Restarts whenever either key changes, and is cancelled when the turn leaves composition.
    LaunchedEffect(shouldAnimate, enableMobileV4) {
        if (!enableMobileV4 || !shouldAnimate || animationTriggered) {
            return@LaunchedEffect
        }
        // Stagger the fade-in of consecutive turns
        delay(turnIndex * 100L)
        // The flag is only set after the delay. For turnIndex 3 that is 300 ms, so a key change
        // during the wait cancels the effect and the restarted effect waits the full delay again.
        animationTriggered = true
        // This runs in the composition scope rather than the effect's own coroutine, so a later
        // restart of the effect does not cancel a fade already under way. animateTo uses its
        // default spec.
        scope.launch {
            onAnimationStarted(turn.id)
            alpha.animateTo(1f)
        }
    }

    // The lambda's own turn parameter shadows the outer turn, so the turn passed at call time is
    // stored. The turn is set on the model before navigating so it is in place when the actions
    // screen opens. The target enum is passed by name.
    val onActionClick: (GroupedChatTurn, ActionTarget) -> Unit = remember(navigator, turn, platformService) {
        { turn, target ->
            model.setGroupedChatTurn(turn)
            navigator.navigate(Navigation.CHRPActionsScreen(target.name))
        }
    }

    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // Alpha is read inside the graphicsLayer block, so animation frames update only the layer
        // and do not recompose the Column.
        Column(modifier.graphicsLayer { this.alpha = alpha.value }) {
            // Taps on the question open the actions screen with the QUESTION target. Both tap
            // callbacks on the answer use ANSWER.
            Question(
                userName = userName,
                userProfile = userProfile,
                question = turn.question,
                onAttachmentClicked = onImageAttachmentClicked,
                onClick = { onActionClick(turn, ActionTarget.QUESTION) },
            )
            // Try-again and copy wrap the turn-level callbacks, so Answer never sees the turn
            // itself.
            Answer(
                answer = turn.answer,
                uiState = uiState,
                isLatestTurn = isLatestTurn,
                setSources = setSources,
                onCitationClicked = onCitationClicked,
                onSiteClicked = onSiteClicked,
                onSuggestionClick = onSuggestionClick,
                onImageClicked = onImageClicked,
                onClick = { onActionClick(turn, ActionTarget.ANSWER) },
                onActionsClick = { onActionClick(turn, ActionTarget.ANSWER) },
                onTryAgain = { onTryAgain(turn) },
                onCopy = { onCopy(turn) },
                onClarifyingQuestionsAnswered = onClarifyingQuestionsAnswered,
            )
        }
    }
}

/**
 * Shows the avatar and question text, and the attachments when the file-upload flag is on. The
 * entrance animation (fade, unblur, slide down) runs only when mobileV4 is off.
 */
@Composable
private fun Question(
    modifier: Modifier = Modifier,
    userName: String?,
    userProfile: User? = null,
    question: ChatQuestion,
    onAttachmentClicked: (Attachment) -> Unit,
    onClick: () -> Unit,
) {
    val featureFlags = remember { diDirect.instance<FeatureFlagManager>() }
    val showAttachments by featureFlags.fileUploadsFlow.collectAsState()
    val enableMobileV4 by featureFlags.mobileV4Flow.collectAsState()
    val scope = rememberCoroutineScope()
    // The start values come from the flag at first composition. With the flag on, they start at
    // their end values and nothing moves. With it off, alpha starts at 0, blur at 1.8 dp and the
    // text offset at -10 dp.
    val alpha = remember { Animatable(if (enableMobileV4) 1f else 0f) }
    val blurRadius = remember { Animatable(if (enableMobileV4) 0f else 1.8f) }
    val offsetY = remember { Animatable(if (enableMobileV4) 0f else -10f) }
    val fadeAnimationDuration = 750
    val offsetAnimationDuration = 550

    // Keyed on Unit, so it runs once each time the question enters composition. The three launches
    // run in parallel: fade and blur take 750 ms and the slide takes 550 ms, so the text settles
    // before the fade ends.
    LaunchedEffect(Unit) {
        if (!enableMobileV4) {
            scope.launch { alpha.animateTo(1f, tween(fadeAnimationDuration)) }
            scope.launch { offsetY.animateTo(0f, tween(offsetAnimationDuration)) }
            scope.launch { blurRadius.animateTo(0f, tween(fadeAnimationDuration)) }
        }
    }

    // The caller's modifier is appended last with then, so it sits inside the click handling,
    // alpha and blur. The long-click handler does nothing.
    Column(
        Modifier
            .noRippleCombinedClickable(onLongClick = {}, onClick = onClick)
            .graphicsLayer(alpha = alpha.value)
            .blur(blurRadius.value.dp)
            .then(modifier)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(QuestionDimens.horizontalSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Top alignment overrides the row's vertical centering, so a question that wraps keeps
            // the avatar beside its first line.
            ProfilePicture(
                Modifier
                    .padding(top = 4.dp)
                    .size(QuestionDimens.avatarSize)
                    .clip(CircleShape)
                    .align(Alignment.Top),
                userName,
                "Question",
                userProfile,
            )
            // Only the text slides. The avatar stays still.
            Text(
                question.textContent,
                Modifier
                    .fillMaxWidth()
                    .offset(y = offsetY.value.dp),
                style = theme.type.headingXSmall,
            )
        }
        if (showAttachments) {
            val attachments = question.attachments
            if (attachments.isNotEmpty()) {
                // Attachments line up with the question text, right of the avatar
                val attachmentModifier = remember {
                    // Remembered without keys, so the start padding is computed once from the two
                    // dimensions.
                    Modifier.padding(start = QuestionDimens.avatarSize + QuestionDimens.horizontalSpacing)
                }
                Spacer(Modifier.height(QuestionDimens.attachmentsTopSpacing))
                // When matches only uploaded file and image attachments. Any other type draws nothing but
                // still gets a spacer after it.
                attachments.forEachIndexed { index, attachment ->
                    when (attachment) {
                        is UploadedFile -> AttachedFile(attachmentModifier, attachment, true)

                        is UploadedImage -> AttachedImage(attachmentModifier, attachment, {
                            onAttachmentClicked(attachment)
                        })
                    }
                    // Spacers go only between attachments. Three attachments get two spacers.
                    if (index != attachments.lastIndex) {
                        Spacer(Modifier.height(QuestionDimens.attachmentSpacing))
                    }
                }
            }
        }
    }
}

/**
 * Builds the answer body from the answer's tokens and the view model's UI state. The workflow,
 * markdown and PDF banner always sit inside the clickable Column. The info banner, suggestions and
 * loader are emitted after it into the caller's layout, so tapping them does not open the actions
 * screen.
 */
@Composable
private fun Answer(
    modifier: Modifier = Modifier,
    answer: ChatAnswer,
    uiState: CHRPViewModel.UIState,
    isLatestTurn: Boolean,
    setSources: (String, List<Source>) -> Unit,
    onCitationClicked: (String) -> Unit,
    onSiteClicked: (String) -> Unit,
    onSuggestionClick: (Int, Int, String) -> Unit,
    onImageClicked: (String) -> Unit,
    onClick: () -> Unit,
    onActionsClick: () -> Unit,
    onTryAgain: () -> Unit,
    onCopy: () -> Unit,
    onClarifyingQuestionsAnswered: (ClarificationResponses) -> Unit,
) {
    // The key is the token list, which is a fresh copy on each read. List equality compares
    // contents, so sources are rebuilt only when the tokens differ. Results from several
    // SearchResults tokens are joined in token order. Nested results that are not SerpResultData
    // are dropped.
    val sources: List<Source> by remember(answer.items) {
        derivedStateOf {
            answer.items.toList().filterIsInstance<SearchResults>().flatMap { item ->
                val results = item.data.search
                // Nested search results come before the query results of the same item. When
                // the nested search is null, only results.third_party_search_results is used.
                (results.search?.results?.filterIsInstance<SerpResultData>()?.plus(results.third_party_search_results) ?: results.third_party_search_results)
                    .map { Source(it.url, title = it.name) }
            }
        }
    }
    // Related searches from every RelatedSearches token, flattened in token order.
    val suggestions: List<String> by remember(answer.items) {
        derivedStateOf {
            answer.items.toList().filterIsInstance<RelatedSearches>().flatMap { it.data.relatedSearches }
        }
    }
    val steps by remember(answer.items) {
        derivedStateOf {
            // Steps with a null parentId are top-level. The rest become sub-steps grouped under
            // their parent's index below.
            answer.items.toList().filterIsInstance<AgentToken>().filter { it.parentId == null }
        }
    }
    // A token whose clarification questions are null contributes nothing.
    val clarifyingQuestions by remember(answer.items) {
        derivedStateOf {
            answer.items.toList().filterIsInstance<ClarificationQuestionsToken>().flatMap {
                it.data.clarificationQuestions?.questions ?: emptyList()
            }
        }
    }
    // Source tokens are passed to NestedWorkflow as its workflow updates.
    val workflowUpdates by remember(answer.items) {
        derivedStateOf { answer.items.toList().filterIsInstance<SourceToken>() }
    }
    // The non-null assertion relies on the filter just above, which drops null parents. Tokens
    // with parents p, q, p give p mapped to the first and third tokens and q mapped to the second.
    val subSteps by remember(answer.items) {
        derivedStateOf {
            answer.items.toList()
                .filterIsInstance<AgentToken>()
                .filter { it.parentId != null }
                .groupBy { it.parentId!! }
        }
    }
    val pdfService = remember { diDirect.instance<PdfCache>() }
    // Reading through the delegate gives a plain value that the effects below use as a key.
    val pdf by remember(answer.pdfFile) { derivedStateOf { answer.pdfFile } }
    // The State object itself is kept because openPdfFile takes the state, not its current value.
    val pdfThumbnailState = remember(answer.pdfThumbnail) { derivedStateOf { answer.pdfThumbnail } }
    val pdfThumbnail by pdfThumbnailState
    var pdfThumbnailBytes by remember { mutableStateOf<ByteArray?>(null) }

    // The PDF is loaded only when both the file and its thumbnail are present. The load reruns if
    // either changes and is cancelled when the answer leaves composition.
    LaunchedEffect(pdf, pdfThumbnail, pdfService) {
        pdf?.let { pdf ->
            pdfThumbnail?.let { thumbnail ->
                pdfService.loadPdf(pdf.filename, pdf.userFilename, pdf.storageAccountType, thumbnail.filename, thumbnail.userFilename, thumbnail.storageAccountType)
            }
        }
    }

    // Suspends until the cache holds bytes under the PDF's filename. Until then the banner gets
    // null bytes. With no PDF the bytes are reset to null.
    LaunchedEffect(pdf, pdfService) {
        pdfThumbnailBytes = pdf?.let { pdfService.loadThumbnail(it) }
    }

    // Maps a step index to a map of sub-step index to reported height. The inner maps are snapshot
    // maps, so a new height recomposes whatever reads them.
    val subStepHeights = remember { mutableStateMapOf<Int, Map<Int, Int>>() }

    // The first height reported for a step creates its inner map. The cast relies on every inner
    // map being created here as a SnapshotStateMap.
    fun updateSubStepHeight(stepIndex: Int, subStepIndex: Int, height: Int) {
        (subStepHeights.getOrPut(stepIndex) { mutableStateMapOf<Int, Int>() } as SnapshotStateMap<Int, Int>)[subStepIndex] = height
    }

    val text = answer.text
    val interactionSource = remember { MutableInteractionSource() }
    val scope = rememberCoroutineScope()
    val clearFocus = rememberClearFocus()
    val navigator = LocalYouNavigator.current
    val documentViewer = remember { diDirect.instance<ChatActions>() }
    val platformService = remember { diDirect.instance<ChatRepository>() }
    val analytics = remember { diDirect.instance<ActionHandler>() }
    val featureFlags = remember { diDirect.instance<FeatureFlagManager>() }
    // Without ARI access, an ARI answer shows the ARI banner below.
    val hasAriAccess by featureFlags.ariEligibleFlow.collectAsState()

    Column(modifier.noRippleCombinedClickable(onLongClick = {}, onClick = onClick)) {
        // The workflow appears only when there are top-level steps, and sub-step heights are
        // reported back into subStepHeights.
        if (steps.isNotEmpty()) {
            NestedWorkflow(
                Modifier.padding(horizontal = AnswerDimens.horizontalPadding),
                steps,
                subSteps,
                subStepHeights,
                workflowUpdates,
                uiState,
                { stepIndex, subStepIndex, height -> updateSubStepHeight(stepIndex, subStepIndex, height) },
            )
        }
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(AnswerDimens.contentTopSpacing)
        )

        // While idle without answer text, fall back to the text of the last workflow step
        val displayedText = if (uiState.isIdle && text.isBlank()) {
            // Example: idle, blank text, and a last step whose text is "Searching" shows
            // "Searching". With no steps, the blank text is kept.
            steps.lastOrNull()?.text ?: text
        } else {
            text
        }

        // Shown only on the latest turn while nothing is displayed. isEmpty is used, so
        // whitespace-only text hides the questions.
        if (displayedText.isEmpty() && clarifyingQuestions.isNotEmpty() && isLatestTurn) {
            ClarifyingQuestions(
                Modifier.padding(horizontal = AnswerDimens.horizontalPadding),
                clarifyingQuestions,
                onClarifyingQuestionsAnswered,
            )
        }

        Box(Modifier.padding(horizontal = AnswerDimens.horizontalPadding)) {
            // Markdown is composed even when the text is empty. A long press opens the same
            // actions as a tap.
            YouMarkdown(
                text = displayedText,
                onCitationClicked = onCitationClicked,
                onImageClicked = onImageClicked,
                onLongPress = onClick,
                onTryAgain = onTryAgain,
            )
        }

        if (displayedText.isNotEmpty()) {
            // A local copy lets the click lambda hold a non-null file, which the delegated
            // property cannot be smart-cast to.
            val currentPdf = pdf
            if (currentPdf != null) {
                CHRPPDFBanner(
                    pdfFile = currentPdf,
                    pdfThumbnailBytes = pdfThumbnailBytes,
                    onPDFClick = {
                        analytics.track(PdfOpenedEvent.INSTANCE)
                        scope.launch {
                            // Runs in the composition scope after the open event is tracked, and
                            // gets the thumbnail state so it can read the latest thumbnail.
                            openPdfFile(pdfService, currentPdf, documentViewer, platformService, navigator, pdfThumbnailState)
                        }
                    },
                )
            }
        }

        // Sources and the action bar are hidden only on the latest turn while it is generating.
        // Earlier turns always show them.
        if (!isLatestTurn || !uiState.isGenerating) {
            // Falls back to the answer's serpResults when no SearchResults token gave any sources.
            val displayedSources = sources.ifEmpty { answer.sources }
            if (displayedSources.isNotEmpty()) {
                Spacer(Modifier.height(AnswerDimens.sectionSpacing))
                Row(
                    Modifier
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // Clears focus, then stores the displayed text and sources, and only
                            // then opens the sources screen.
                            scope.launch {
                                clearFocus()
                                setSources(displayedText, displayedSources)
                                navigator.navigate(Navigation.SourcesScreen)
                            }
                        }
                        .padding(
                            horizontal = AnswerDimens.sourcesHorizontalPadding,
                            vertical = AnswerDimens.sourcesVerticalPadding,
                        )
                        .border(1.dp, theme.colors.border3, RoundedCornerShape(Radii.medium))
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // Up to three overlapping favicons of the first sources
                    Box(Modifier.width(AnswerDimens.faviconStackWidth)) {
                        // Favicons draw back to front. The third source is drawn first and the
                        // first source is drawn last, on top, at twice the X offset. With two
                        // sources, index 1 sits at one offset and index 0 at two.
                        if (displayedSources.size >= 3) {
                            Favicon(
                                Modifier
                                    .background(theme.colors.background1)
                                    .clip(CircleShape)
                                    .size(AnswerDimens.faviconSize),
                                displayedSources[2].url,
                                "Source Bottom Pill",
                            )
                        }
                        if (displayedSources.size >= 2) {
                            Favicon(
                                Modifier
                                    .offset(AnswerDimens.faviconOffsetX, -AnswerDimens.faviconBorderWidth)
                                    .border(
                                        BorderStroke(AnswerDimens.faviconBorderWidth, theme.colors.background1),
                                        CircleShape,
                                    )
                                    .padding(Spacing.extraSmall)
                                    .background(theme.colors.background1)
                                    .clip(CircleShape)
                                    .size(AnswerDimens.faviconSize),
                                displayedSources[1].url,
                                "Source Bottom Pill",
                            )
                        }
                        // Index 0 is always present here because the list was checked non-empty
                        // above.
                        Favicon(
                            Modifier
                                .offset(AnswerDimens.faviconOffsetX * 2, -AnswerDimens.faviconBorderWidth)
                                .border(
                                    BorderStroke(AnswerDimens.faviconBorderWidth, theme.colors.background1),
                                    CircleShape,
                                )
                                .padding(Spacing.extraSmall)
                                .background(theme.colors.background1)
                                .clip(CircleShape)
                                .size(AnswerDimens.faviconSize),
                            displayedSources[0].url,
                            "Source Bottom Pill",
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // The count is the total number of sources, not just the three favicons shown.
                    Text(
                        stringResource(Res.string.sourcesCount, displayedSources.size),
                        style = theme.type.labelSmall,
                    )
                }
            }
            Spacer(Modifier.height(AnswerDimens.sectionSpacing))
            // The bar offers try-again and copy, and also gets the answer's agent and the actions
            // callback.
            CHRPActionBar(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AnswerDimens.contentPadding),
                listOf(
                    DrawableIcon(
                        label = Res.string.tryAgainLabel,
                        icon = Res.drawable.retryIcon,
                        onClick = onTryAgain,
                    ),
                    DrawableIcon(
                        label = Res.string.copyLabel,
                        icon = Res.drawable.copyIcon,
                        onClick = onCopy,
                    ),
                ),
                answer.agent,
                onActionsClick,
            )
            Spacer(Modifier.height(AnswerDimens.sectionSpacing))
        }
    }

    // This banner can show while generating too. When the stream was interrupted and the answer is
    // also ARI without access, the ARI message and link are used.
    if (answer.isStreamingInterrupted || (answer.chatMode == ChatMode.ARI && !hasAriAccess)) {
        val linkUrl = stringResource(Res.string.ariBannerUrl)
        val linkText = stringResource(Res.string.ariBannerLinkText)
        val isAri = answer.chatMode == ChatMode.ARI
        val message = if (isAri) {
            Res.string.ariBannerMessage
        } else {
            Res.string.interruptedBannerMessage
        }
        val link = if (isAri) {
            // The link opens the banner URL through onSiteClicked. The interrupted banner has no
            // link.
            BannerLink(linkText) { onSiteClicked(linkUrl) }
        } else {
            null
        }
        CHRPInlineBanner(
            Modifier
                .padding(horizontal = AnswerDimens.contentPadding)
                .fillMaxWidth(),
            Res.drawable.infoIcon,
            message,
            link,
        )
        Spacer(Modifier.height(AnswerDimens.sectionSpacing))
    }

    // Suggested follow-ups show only on the latest turn once it is idle.
    if (isLatestTurn && uiState.isIdle && suggestions.isNotEmpty()) {
        suggestions.forEachIndexed { index, query ->
            CHRPSuggestedQuery(
                Modifier.padding(start = AnswerDimens.contentPadding, end = AnswerDimens.contentPadding),
                query,
                { onSuggestionClick(index, suggestions.size, query) },
            )
            if (index < suggestions.lastIndex) {
                Spacer(Modifier.height(AnswerDimens.suggestionSpacing))
            }
        }
        Spacer(Modifier.height(AnswerDimens.sectionSpacing))
    }

    // && binds tighter than ||, so the loader shows when polling, or when generating with blank
    // text, and only if there are no top-level steps. Generating with text "Hi" shows no loader.
    if ((uiState.isPolling || uiState.isGenerating && text.isBlank()) && steps.isEmpty()) {
        Loader(Modifier.padding(horizontal = AnswerDimens.contentPadding))
    }
}

// The answer's stream items are its tokens.
private val ChatAnswer.items: List<Any> get() = tokens.toList()

private val ChatAnswer.text: String get() = textContent

/**
 * Null when the agent is not an AgentMode, so the ARI checks above are false.
 */
private val ChatAnswer.chatMode: ChatMode? get() = agent as? ChatMode

/**
 * Source titles come from each SERP result's name.
 */
private val ChatAnswer.sources: List<Source> get() = serpResults.map { Source(it.url, title = it.name) }

// The key CHRPContent uses for the turn's animation: "<chatId>_<conversationTurnId>".
private val GroupedChatTurn.id: String get() = "${question.chatId}_${answer.conversationTurnId}"

// A stream that failed leaves an error message among the answer's tokens.
private val ChatAnswer.isStreamingInterrupted: Boolean get() = tokens.toList().any { it is ErrorMessage }

// The thumbnail bytes that loadPdf fetches beside the PDF, keyed by its filename; waits until they are there.
private suspend fun PdfCache.loadThumbnail(pdf: PDFFile): ByteArray =
    snapshotFlow { pdfBytesByKey[pdf.filename] }.filterNotNull().first()
