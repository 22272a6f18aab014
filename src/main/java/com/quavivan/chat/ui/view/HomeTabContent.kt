/*
 * Renders one tab of the home pager from observable state and callbacks supplied by the caller.
 * The constructor stores snapshot State holders and scroll states, and invoke reads their current
 * values during composition. The home tab's click lambdas route through companion helpers to the
 * view model, the navigator, or the upload gate. Because those helpers receive every dependency as
 * a parameter, they never read the instance fields.
 */
package com.quavivan.chat.ui.view

import androidx.compose.ui.text.input.TextFieldValue
import auth.User
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import chatcache.CachedChatThread
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.chrp.nullState.v4.CHRPViewContentV4
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState
import chatcache.CachedGetStarted
import app.chat.model.AgentChatSuggestion
import analytics.events.PickerType

class HomeTabContent(
    private val homeScrollState: LazyListState,
    private val historyScrollState: LazyListState,
    private val gateUploadButtons: suspend (PickerType, () -> Unit) -> Unit,
    private val shouldPlayAgentAnimationDelegate: State<Boolean>,
    private val onQueryChange: (TextFieldValue) -> Unit,
    private val onChatSelected: () -> Unit,
    private val agentSuggestionsDelegate: State<List<AgentChatSuggestion>>,
    scope: CoroutineScope,
    navigator: YouNavigator,
    vm: CHRPViewModel,
    queryDelegate: State<TextFieldValue>,
    cachedChatThreadsDelegate: State<List<CachedChatThread>>,
    agentRefreshTokenDelegate: State<Int>,
    userDelegate: State<User?>,
    cachedGetStartedDelegate: State<List<CachedGetStarted>>,
    isHistoryEmptyDelegate: State<Boolean>,
) {
    /**
     * Declared without initializers, these fields must be assigned in the init block before any
     * member reads them.
     */
    private val scope: CoroutineScope
    private val navigator: YouNavigator
    private val vm: CHRPViewModel
    private val queryDelegate: State<TextFieldValue>
    private val cachedChatThreadsDelegate: State<List<CachedChatThread>>
    private val agentRefreshTokenDelegate: State<Int>
    private val userDelegate: State<User?>
    private val cachedGetStartedDelegate: State<List<CachedGetStarted>>
    private val isHistoryEmptyDelegate: State<Boolean>

    /**
     * Renders the content of the given [tab]: the CHRP home content for
     * [HomeTab.HOME] or the chat history for [HomeTab.HISTORY].
     */
    @Composable
    operator fun invoke(tab: HomeTab) {
        // The tab alone picks the branch; the two branches share only onChatSelected.
        when (tab) {
            HomeTab.HOME -> {
                // Reading each delegate's value here subscribes this composition to it, so a
                // change to any of these states recomposes the home content.
                CHRPViewContentV4(
                    cachedGetStarted = cachedGetStartedDelegate.value,
                    cachedChatThreads = cachedChatThreadsDelegate.value,
                    agentSuggestions = agentSuggestionsDelegate.value,
                    showGetStarted = isHistoryEmptyDelegate.value,
                    refreshToken = agentRefreshTokenDelegate.value,
                    shouldPlayAnimation = shouldPlayAgentAnimationDelegate.value,
                    user = userDelegate.value,
                    isFirstGreeting = isHistoryEmptyDelegate.value,
                    threadsListState = homeScrollState,
                    onPhotoClick = { launchUploadAction(scope, gateUploadButtons, vm) },
                    onMicClick = { onMicClick(vm, queryDelegate, onQueryChange) },
                    onWebSearchClick = { disableSearchAdditionalSources(vm) },
                    onJumpBackInClick = { jumpBackInAndClose(vm, navigator, it) },
                    onAgentClick = { vm.askOurAgents(it) },
                    onAgentRefresh = { vm.getAgentSuggestions() },
                    onDismissGetStarted = { vm.dismissGetStarted(cachedGetStartedDelegate.value.indexOf(it)) },
                    onChatOptionSelected = onChatSelected,
                )
            }

            // The history view receives only the selection callback and its own list state. Each
            // tab therefore keeps its own scroll position.
            HomeTab.HISTORY -> {
                ChatHistoryViewV4(
                    onHistoryPicked = onChatSelected,
                    listState = historyScrollState,
                )
            }
        }
    }

    /**
     * The init block copies each constructor parameter into the field of the same name.
     */
    init {
        this.scope = scope
        this.navigator = navigator
        this.vm = vm
        this.queryDelegate = queryDelegate
        this.cachedChatThreadsDelegate = cachedChatThreadsDelegate
        this.agentRefreshTokenDelegate = agentRefreshTokenDelegate
        this.userDelegate = userDelegate
        this.cachedGetStartedDelegate = cachedGetStartedDelegate
        this.isHistoryEmptyDelegate = isHistoryEmptyDelegate
    }

    /**
     * The helpers take their dependencies as arguments, so a lambda built in invoke captures only
     * what it passes on.
     */
    companion object {
        @JvmStatic
        private fun forwardQueryChange(onQueryChange: (TextFieldValue) -> Unit, value: TextFieldValue) {
            onQueryChange(value)
        }

        /**
         * Starts voice input; the view model reads the current query and
         * reports the recognized query back through [onQueryChange].
         */
        @JvmStatic
        private fun onMicClick(vm: CHRPViewModel, queryDelegate: State<TextFieldValue>, onQueryChange: (TextFieldValue) -> Unit) {
            // The query is passed as a lambda rather than a value, so the view model sees the text
            // current at the moment it reads, not the text at the click.
            vm.onMicClicked({ readQuery(queryDelegate) }, { forwardQueryChange(onQueryChange, it) })
        }

        /**
         * Resumes the given cached chat thread and closes the drawer.
         */
        @JvmStatic
        private fun jumpBackInAndClose(vm: CHRPViewModel, navigator: YouNavigator, cachedChatThread: CachedChatThread) {
            // The thread is handed to the view model first; only then is the drawer closed through
            // the navigator.
            vm.jumpBackIn(cachedChatThread)
            navigator.navigate(Navigation.CloseDrawer)
        }

        /**
         * This is the only helper in the companion that is not private.
         */
        @JvmStatic
        fun launchUploadAction(
            scope: CoroutineScope,
            gateUploadButtons: suspend (PickerType, () -> Unit) -> Unit,
            vm: CHRPViewModel,
        ) {
            // Launching in the given scope lets the click handler return at once while the suspend
            // gate runs. If the scope is already cancelled, the coroutine will not run to
            // completion.
            scope.launch {
                // Gated as a photo-picker upload; the picker opens only if the gate calls back.
                gateUploadButtons(PickerType.PhotoPicker) { vm.openPhotoPicker() }
            }
        }

        @JvmStatic
        private fun disableSearchAdditionalSources(vm: CHRPViewModel) {
            // Every web-search click passes false, so this path only turns additional sources off
            // and never back on.
            vm.updateSearchAdditionalSources(false)
        }

        @JvmStatic
        private fun readQuery(queryDelegate: State<TextFieldValue>): TextFieldValue {
            // The value is read on each call, not cached, so every call returns the latest query
            // state.
            return queryDelegate.value
        }
    }
}
