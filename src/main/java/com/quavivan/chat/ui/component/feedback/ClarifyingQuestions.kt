/*
 * Shows a bordered card that walks the user through clarification questions one at a time, then
 * gives the collected answers to a shared view model and to the caller. ClarifyingQuestions keeps
 * every answer in state maps keyed by question index. For the current index it renders either
 * SelectionQuestion (radio buttons or checkboxes) or FreeformQuestion, and it enables Next only
 * when isAnswerProvided finds an answer. Next builds answer strings through
 * collectSelectedOptions, Skip records an empty answer, and both move forward; on the last
 * question the full list is submitted. Back only lowers the index, so earlier input stays in the
 * maps and is shown again.
 */
package com.quavivan.chat.ui.component.feedback

import actions.ActionHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.view.TextButton
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import di.diDirect
import app.resources.Dimens
import dimens.Radius
import dimens.Spacing
import dimens.TextFieldDimens
import analytics.events.ClarifyingQuestionsNextClicked as ClarifyingQuestionAnsweredEvent
import analytics.events.ClarifyingQuestionsBackClicked as ClarifyingQuestionBackEvent
import analytics.events.ClarifyingQuestionsSkipClicked as ClarifyingQuestionSkippedEvent
import app.chat.model.ClarificationQuestion
import app.chat.model.ClarificationResponse
import app.chat.model.ClarificationResponses

import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import resources.Res
import resources.clarifying_answer_placeholder
import resources.clarifying_back
import resources.clarifying_next
import resources.clarifying_skip

/**
 * Runs the question flow for the given list, reading questions[0] on first composition, so the
 * list must not be empty. It calls onClarifyingQuestionsAnswered once the last question is skipped
 * or confirmed and every index has a recorded response.
 */
@Composable
fun ClarifyingQuestions(
    modifier: Modifier = Modifier,
    questions: List<ClarificationQuestion>,
    onClarifyingQuestionsAnswered: (ClarificationResponses) -> Unit
) {
    // The handler is resolved from the DI container once and reused across recompositions; Skip,
    // Next and Back all report through it.
    val analyticsHandler = remember { diDirect.instance<ActionHandler>() }
    // Chat context read from the composition and attached to every analytics event sent below.
    val analyticsChatData = LocalAnalyticsChatData.current

    val viewModelManager = AgentsComposeUtils.getViewModelManager()
    // Bumped when the shared view model is disposed elsewhere, so a new one is requested
    var invalidationCounter by remember { mutableIntStateOf(0) }
    // Keyed on the manager and the counter, so bumping the counter reruns createOrGetViewModel and
    // picks up whatever instance the manager now holds. The result is destructured into the
    // instance and a flag saying whether this call created it.
    val (viewModelInstance, isNewViewModel) = remember(viewModelManager, invalidationCounter) {
        viewModelManager.createOrGetViewModel(CHRPViewModel::class) { diDirect.instance<CHRPViewModel>() }
    }

    // The composable that created the instance acts as its owner and tells the manager when it
    // leaves composition; any other user takes the listener branch below.
    if (isNewViewModel) {
        DisposableEffect(viewModelManager) {
            onDispose {
                viewModelManager.notifyViewModelDisposed(CHRPViewModel::class)
            }
        }
    } else {
        // Non-owners listen for disposal of CHRPViewModel and bump invalidationCounter, which
        // forces the remember above to fetch a fresh instance instead of holding the disposed one.
        DisposableEffect(viewModelManager) {
            val listener = object : ViewModelManager.DisposalListener {
                override fun onDispose() {
                    invalidationCounter++
                }
            }
            viewModelManager.registerListener(CHRPViewModel::class, listener)
            // Unregistering on leave stops a composable that is gone from reacting to later
            // disposals.
            onDispose {
                viewModelManager.unregisterListener(CHRPViewModel::class, listener)
            }
        }
    }
    // The unchecked cast assumes the manager returned the type it was asked for; a different type
    // throws ClassCastException here.
    val viewModel = viewModelInstance as CHRPViewModel

    val skipText = stringResource(Res.string.clarifying_skip)
    val nextText = stringResource(Res.string.clarifying_next)
    val backText = stringResource(Res.string.clarifying_back)

    // Responses keyed by question index, so answering the same question again after Back
    // overwrites its entry instead of adding one. The map is mutated in place, and its size counts
    // the distinct questions that have a recorded response.
    val clarifyingQuestionsMap = remember { mutableStateOf(mutableMapOf<Int, ClarificationResponse>()) }
    // Index of the question on screen. Skip and Next raise it, Back lowers it, and it never passes
    // questions.size - 1.
    val currentQuestionIndex = remember { mutableIntStateOf(0) }

    // Per question index, a map from option index to checked flag, filled by SelectionQuestion
    // through its callback.
    val questionSelections = remember { mutableStateMapOf<Int, Map<Int, Boolean>>() }
    val freeformResponses = remember { mutableStateMapOf<Int, String>() }
    // Custom text typed under a trailing "other" option, one entry per question index.
    val otherTextResponses = remember { mutableStateMapOf<Int, String>() }

    // derivedStateOf reads the index and the three maps, so Next's enabled state follows every
    // click and keystroke without being set by hand.
    val answerProvided by remember {
        derivedStateOf {
            isAnswerProvided(
                questions[currentQuestionIndex.intValue],
                currentQuestionIndex.intValue,
                questionSelections,
                otherTextResponses,
                freeformResponses
            )
        }
    }

    // Records the current question with no selected options and moves on
    fun onQuestionSkipped() {
        // The map is taken from its holder and changed directly; the holder's value is never
        // replaced.
        val updatedMap = clarifyingQuestionsMap.value

        // An empty answer list marks the question as skipped, and the question's text, type and
        // suggestions are copied into the response.
        updatedMap[currentQuestionIndex.intValue] = ClarificationResponse(
            ClarificationQuestion(
                question = questions[currentQuestionIndex.intValue].question,
                answerType = questions[currentQuestionIndex.intValue].answerType,
                suggestions = questions[currentQuestionIndex.intValue].suggestions
            ),
            emptyList()
        )

        // Example: with 3 questions, skipping at index 0 or 1 moves to the next index, while
        // skipping at index 2 goes to the submit check.
        if (currentQuestionIndex.intValue < questions.size - 1) {
            currentQuestionIndex.intValue++
        } else {
            // Submission needs one response per question. Reaching the last index takes a Skip or
            // Next on every earlier index, and each of those records its own entry first.
            if (updatedMap.size == questions.size) {
                val clarificationResponses = ClarificationResponses(updatedMap.values.toList())
                // The view model gets the responses before the caller's callback runs.
                viewModel.submitClarifyingQuestions(clarificationResponses)
                onClarifyingQuestionsAnswered(clarificationResponses)
            }
        }

        // The skip event is tracked on every press, including the one that submits.
        analyticsHandler.track(
            ClarifyingQuestionSkippedEvent(analyticsChatData)
        )
    }

    // Same advance-and-submit flow as Skip, but it records the answer strings built from the
    // current state. Example: single choice with "Other" chosen and custom text "blue" records
    // ["blue"].
    fun onSelectionConfirmed() {
        val selectedOptions = collectSelectedOptions(
            questions[currentQuestionIndex.intValue],
            currentQuestionIndex.intValue,
            questionSelections,
            otherTextResponses,
            freeformResponses
        )

        val updatedMap = clarifyingQuestionsMap.value

        updatedMap[currentQuestionIndex.intValue] = ClarificationResponse(
            ClarificationQuestion(
                question = questions[currentQuestionIndex.intValue].question,
                answerType = questions[currentQuestionIndex.intValue].answerType,
                suggestions = questions[currentQuestionIndex.intValue].suggestions
            ),
            selectedOptions
        )

        if (currentQuestionIndex.intValue < questions.size - 1) {
            currentQuestionIndex.intValue++
        } else {
            if (updatedMap.size == questions.size) {
                val clarificationResponses = ClarificationResponses(updatedMap.values.toList())
                viewModel.submitClarifyingQuestions(clarificationResponses)
                onClarifyingQuestionsAnswered(clarificationResponses)
            }
        }

        // Tracked on every Next press, after any submission.
        analyticsHandler.track(
            ClarifyingQuestionAnsweredEvent(analyticsChatData)
        )
    }

    Column(modifier = modifier) {
        Spacer(Modifier.height(Dimens.contentSpacing))
        Column(
            modifier = Modifier
                .border(1.dp, getTheme().colors.border2, RoundedCornerShape(Radius.card))
                .background(getTheme().colors.background1, RectangleShape)
                .padding(Spacing.large)
        ) {
            // Cross-fades for 150 ms whenever the index changes. The content lambda gets
            // targetIndex, which during a transition can be the outgoing question, so everything
            // inside reads by targetIndex and not by the live index.
            AnimatedContent(
                targetState = currentQuestionIndex.intValue,
                transitionSpec = { fadeIn(tween(150)) togetherWith fadeOut(tween(150)) },
                label = "Question Transition"
            ) { targetIndex ->
                Column {
                    // Numbering is 1-based, so index 0 is shown as "1. ", and a missing question
                    // shows only the number.
                    Text(
                        text = "${targetIndex + 1}. ${questions.getOrNull(targetIndex)?.question ?: ""}",
                        modifier = Modifier.padding(bottom = Dimens.contentSpacing),
                        style = getTheme().type.labelLarge
                    )

                    val questionAnswerType = questions[targetIndex].answerType
                    // When suggestions is null nothing is rendered under the title, not even the
                    // freeform field.
                    questions[targetIndex].suggestions?.let { suggestions ->
                        AnimatedContent(
                            targetState = questionAnswerType,
                            transitionSpec = { fadeIn(tween(150)) togetherWith fadeOut(tween(150)) },
                            label = "Question Type Transition"
                        ) { answerType ->
                            val mode = SelectionMode.fromString(answerType ?: "")

                            // A null answerType is passed to fromString as an empty string, and
                            // the when covers every SelectionMode value.
                            when (mode) {
                                SelectionMode.SINGLE_CHOICE, SelectionMode.MULTIPLE_CHOICE -> {
                                    // An untouched question starts from an empty map, so every
                                    // option starts unchecked.
                                    val selections = questionSelections[targetIndex] ?: emptyMap()
                                    // The callback replaces this question's entry in
                                    // questionSelections, which also recomputes answerProvided.
                                    SelectionQuestion(
                                        options = suggestions,
                                        mode = mode,
                                        index = targetIndex,
                                        selections = selections,
                                        onSelectionChanged = { questionSelections[targetIndex] = it },
                                        otherTexts = otherTextResponses
                                    )
                                }

                                SelectionMode.FREEFORM -> {
                                    // Earlier freeform text is passed back in, so returning with
                                    // Back shows what was typed.
                                    val freeformText = freeformResponses[targetIndex] ?: ""
                                    FreeformQuestion(
                                        text = freeformText,
                                        onValueChange = { freeformResponses[targetIndex] = it }
                                    )
                                }
                            }
                        }
                    }
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically) {

                // Skip is always enabled, even with nothing answered.
                TextButton(Modifier, skipText, true, false) { onQuestionSkipped() }

                // The weighted spacer pushes Back and Next to the end of the row.
                Spacer(Modifier.weight(1f))

                // Back is hidden on the first question, and its handler keeps the index from going below 0.
                AnimatedVisibility(
                    visible = currentQuestionIndex.intValue > 0,
                    enter = fadeIn(tween(150)),
                    exit = fadeOut(tween(150))
                ) {
                    TextButton(
                        label = backText,
                        isEnabled = true,
                        onClick = {
                            if (currentQuestionIndex.intValue > 0) {
                                // Going back does not remove the later question's response; it is
                                // overwritten when that question is skipped or confirmed again.
                                currentQuestionIndex.intValue--

                                analyticsHandler.track(
                                    ClarifyingQuestionBackEvent(analyticsChatData)
                                )
                            }
                        },
                        modifier = Modifier.padding(end = Spacing.extraSmall)
                    )
                }

                // Next stays disabled until isAnswerProvided reports an answer for the current
                // question.
                TextButton(
                    label = nextText,
                    isEnabled = answerProvided,
                    onClick = { onSelectionConfirmed() }
                )
            }
        }
    }
}

/**
 * Text input for a freeform question. Accepted edits are kept locally and reported to the parent,
 * and an edit longer than 2000 characters is dropped whole.
 */
@Composable
private fun FreeformQuestion(
    modifier: Modifier = Modifier,
    text: String = "",
    onValueChange: (String) -> Unit = {}
) {
    // Seeded from text only once, because remember has no key; later changes to text from outside
    // do not reset the field.
    val updatedValue = remember { mutableStateOf(text) }
    val placeholder = stringResource(Res.string.clarifying_answer_placeholder)

    YouTextField(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.medium)
            .height(TextFieldDimens.height),
        value = updatedValue.value,
        onValueChange = { value ->
            val maxLength = 2000
            if (value.length <= maxLength) {
                // The local value is updated before the parent, and both happen only when the new
                // text is at most 2000 characters. Example: a paste that would make it 2001
                // characters keeps the previous text.
                updatedValue.value = value
                onValueChange(value)
            }
        },
        hint = placeholder
    )
}

/**
 * Renders one row per option as radio buttons (SINGLE_CHOICE) or checkboxes (MULTIPLE_CHOICE),
 * with a text field under a trailing "other" option. Every change sends the whole selection map up
 * through onSelectionChanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SelectionQuestion(
    modifier: Modifier = Modifier,
    options: List<String>,
    mode: SelectionMode,
    index: Int,
    selections: Map<Int, Boolean> = mapOf(),
    onSelectionChanged: (Map<Int, Boolean>) -> Unit = {},
    otherTexts: MutableMap<Int, String>
) {
    // A single interaction source is shared by every row, and rows are clickable with no
    // indication, so tapping a label shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed by index, so moving to another question rebuilds the map from that question's stored
    // selections. Example: 3 options and selections {1: true} give {0: false, 1: true, 2: false}.
    val internalSelections = remember(index) {
        mutableStateMapOf<Int, Boolean>().apply {
            options.indices.forEach { put(it, selections[it] ?: false) }
        }
    }
    // Radio buttons read this value rather than the map, seeded with the first option stored as
    // true, or null if none.
    val selectedIndex = remember(index) { mutableStateOf(selections.entries.firstOrNull { it.value }?.key) }

    Column(modifier = modifier) {
        Spacer(Modifier.size(Spacing.extraSmall))

        options.forEachIndexed { optionIndex, option ->
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Spacing.small)
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // A row tap in single choice clears every option and then checks the
                            // tapped one. In multiple choice the tapped option is toggled.
                            if (mode == SelectionMode.SINGLE_CHOICE) {
                                internalSelections.keys.forEach { internalSelections[it] = false }
                                internalSelections[optionIndex] = true
                                selectedIndex.value = optionIndex
                            } else {
                                // Each option index is put in the map at creation, so the false
                                // fallback applies only to a missing key.
                                internalSelections[optionIndex] = internalSelections[optionIndex]?.not() ?: false
                            }
                            // The live state map itself is passed up and stored in
                            // questionSelections.
                            onSelectionChanged(internalSelections)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Turning off minimum touch-target enforcement keeps the radio button and
                    // checkbox at their drawn size, so rows stay compact.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        if (mode == SelectionMode.SINGLE_CHOICE) {
                            val selected = selectedIndex.value == optionIndex
                            RadioButton(
                                selected = selected,
                                onClick = {
                                    internalSelections.keys.forEach { internalSelections[it] = false }
                                    internalSelections[optionIndex] = true
                                    selectedIndex.value = optionIndex
                                    onSelectionChanged(internalSelections)
                                }
                            )
                        } else {
                            // Checkboxes read their state straight from the map, unlike radio
                            // buttons.
                            val selected = internalSelections[optionIndex] ?: false
                            Checkbox(
                                checked = selected,
                                onCheckedChange = {
                                    internalSelections[optionIndex] = it
                                    onSelectionChanged(internalSelections)
                                }
                            )
                        }
                    }

                    Text(
                        text = option,
                        modifier = Modifier.padding(horizontal = Spacing.small),
                        style = getTheme().type.bodySmall
                    )
                }

                // The text field is shown only under the last option, and only when its lowercased
                // label contains "other".
                if (optionIndex == options.size - 1 && option.lowercase().contains("other")) {
                    // Custom text is stored per question index in the parent's map, so it outlives
                    // this composable.
                    val otherText = otherTexts[index] ?: ""
                    val placeholder = stringResource(Res.string.clarifying_answer_placeholder)

                    YouTextField(
                        modifier
                            .fillMaxWidth()
                            .padding(vertical = Spacing.small),
                        otherText,
                        { text ->
                            val maxLength = 2000
                            // Accepted typing also selects the "other" option: in single choice
                            // every other option is cleared first, and in multiple choice it is
                            // only checked. Text over 2000 characters is dropped along with that
                            // selection change.
                            if (text.length <= maxLength) {
                                otherTexts[index] = text
                                if (mode == SelectionMode.SINGLE_CHOICE) {
                                    internalSelections.keys.forEach { internalSelections[it] = false }
                                    internalSelections[optionIndex] = true
                                    selectedIndex.value = optionIndex
                                } else {
                                    internalSelections[optionIndex] = true
                                }
                                onSelectionChanged(internalSelections)
                            }
                        },
                        false,
                        placeholder,
                        { focused ->
                            // Focusing the free text field selects the "other" option
                            if (focused) {
                                // Focus gaining selects the "other" option the same way typing
                                // does; losing focus changes nothing.
                                if (mode == SelectionMode.SINGLE_CHOICE) {
                                    internalSelections.keys.forEach { internalSelections[it] = false }
                                    internalSelections[optionIndex] = true
                                    selectedIndex.value = optionIndex
                                } else {
                                    internalSelections[optionIndex] = true
                                }
                                onSelectionChanged(internalSelections)
                            }
                        }
                    )
                }
            }
        }

        Spacer(Modifier.size(Spacing.small))
    }
}


/**
 * Turns one question's stored state into the answer strings sent in its response. An unchecked
 * selection, or empty freeform text, gives an empty list, which is the same thing Skip records.
 */
private fun collectSelectedOptions(
    question: ClarificationQuestion,
    questionIndex: Int,
    questionSelections: MutableMap<Int, Map<Int, Boolean>>,
    otherTextResponses: MutableMap<Int, String>,
    freeformResponses: MutableMap<Int, String>
): List<String> {
    val mode = SelectionMode.fromString(question.answerType ?: "")
    val options = question.suggestions ?: emptyList()
    val selections = questionSelections[questionIndex] ?: emptyMap()

    return when (mode) {
        SelectionMode.SINGLE_CHOICE -> {
            // Takes the first option stored as true, and the bounds check ignores keys past the
            // end of the options.
            val selectedKey = selections.entries.find { it.value }?.key
            if (selectedKey != null && selectedKey < options.size) {
                val selectedText = options[selectedKey]
                // Custom text replaces the "other" label only when it is non-empty. Example:
                // options ["A", "Other"], {1: true}, text "C" gives ["C"]; with no text it gives
                // ["Other"].
                if (selectedText.lowercase().contains("other")) {
                    val otherText = otherTextResponses[questionIndex] ?: ""
                    if (otherText.isNotEmpty()) listOf(otherText) else listOf(selectedText)
                } else listOf(selectedText)
            } else emptyList()
        }

        SelectionMode.MULTIPLE_CHOICE -> {
            // Checked option labels, with indices that have no matching option skipped.
            val selected = selections.filterValues { it }.keys.mapNotNull { idx ->
                options.getOrNull(idx)
            }.toMutableList()

            // If "Other" was selected, add the custom text
            val otherIndex = options.indexOfLast { it.lowercase().contains("other") }
            // For a checked "other" option the label is kept and the custom text is added as well.
            // Example: options ["A", "B", "Other"], {0: true, 2: true}, text "X" gives A, Other
            // and X.
            if (otherIndex >= 0 && selections[otherIndex] == true) {
                val otherText = otherTextResponses[questionIndex] ?: ""
                if (otherText.isNotEmpty()) {
                    selected.add(otherText)
                }
            }

            selected
        }

        SelectionMode.FREEFORM -> {
            // Any non-empty text counts here, including whitespace, although isAnswerProvided only
            // enables Next for non-blank text.
            val freeformText = freeformResponses[questionIndex] ?: ""
            if (freeformText.isNotEmpty()) {
                listOf(freeformText)
            } else {
                emptyList()
            }
        }
    }
}

/**
 * Decides whether Next is enabled for one question, using the same state maps that
 * collectSelectedOptions reads.
 */
private fun isAnswerProvided(
    question: ClarificationQuestion,
    questionIndex: Int,
    questionSelections: MutableMap<Int, Map<Int, Boolean>>,
    otherTextResponses: MutableMap<Int, String>,
    freeformResponses: MutableMap<Int, String>
): Boolean {
    val mode = SelectionMode.fromString(question.answerType ?: "")
    return when (mode) {
        SelectionMode.SINGLE_CHOICE, SelectionMode.MULTIPLE_CHOICE -> {
            val hasSelection = questionSelections[questionIndex]?.values?.any { it } == true
            val otherText = otherTextResponses[questionIndex] ?: ""
            // Non-blank custom text counts as an answer even with no option checked, although
            // typing or focusing that field also checks the option.
            hasSelection || otherText.isNotBlank()
        }

        SelectionMode.FREEFORM -> {
            val freeformText = freeformResponses[questionIndex] ?: ""
            // Whitespace-only freeform text does not count as an answer.
            freeformText.isNotBlank()
        }
    }
}
