/*
 * Holds chat UI state and one-shot events: the theme flow from settings yields a colors StateFlow,
 * and shared flows carry typing events, snackbar requests, alert content, native alerts and focus
 * requests to their collectors. sendType and submitRequest launch their emit on a main-dispatcher
 * scope, so callers return at once without suspending. requestFocus goes straight to an attached
 * focusManager when one is set, and otherwise becomes a focus event.
 */
package app.events

import alerts.AlertType
import app.preferences.AppSettings
import app.ui.model.AlertContent
import app.ui.model.TypingEvent
import app.ui.model.YouSnackbarRequest
import com.quavivan.chat.ui.theme.YouTheme
import com.quavivan.chat.ui.utils.FocusManager
import com.quavivan.chat.ui.utils.ViewModelManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Shared chat state and events: theme colors, focus flags, typing events,
 * snackbar and alert requests, and focus requests.
 */
class ChatViewModel(settings: AppSettings) : ChatActions {
    /**
     * Set from outside; while it is null, or when its onFocusRequest returns null, requestFocus
     * falls back to emitting on focusEvents.
     */
    var focusManager: FocusManager? = null
    private val scope = CoroutineScope(Dispatchers.Main)

    /** Live theme state. */
    val themeState: StateFlow<YouTheme> = (settings as AppSettings).themeStore.observe()
    /**
     * Second input to the combine behind themeColors: each change reruns the color mapping, but
     * stateIn re-emits only if the resulting colors differ by equality.
     */
    val focusState = MutableStateFlow(false)

    /** Theme colors, recomputed when the theme or the focus state changes. */
    val themeColors: StateFlow<Any?> =
        combine(themeState, focusState.asStateFlow()) { theme, _ -> theme }
    .map {
        (it as YouTheme).oldColors
    }
    .stateIn(scope, SharingStarted.Lazily, themeState.value.let { (it as YouTheme).oldColors })

    val focusFlagState = MutableStateFlow(false)
    val focusFlagFlow: StateFlow<Boolean> = focusFlagState

    /** Typing indicator events. */
    val typeEvents = MutableSharedFlow<TypingEvent>()
    val typeEventsFlow: SharedFlow<TypingEvent> = typeEvents

    /** Global snackbar requests. */
    val focusRequests = MutableSharedFlow<YouSnackbarRequest>(extraBufferCapacity = 3)
    /**
     * Three extra buffer slots let up to three snackbar requests wait for a slow collector before
     * a further emit suspends.
     */
    val focusRequestsFlow: SharedFlow<YouSnackbarRequest> = focusRequests.asSharedFlow()

    /** Alert content requests. */
    val requestEvents = MutableSharedFlow<AlertContent>()
    val requestEventsFlow: SharedFlow<AlertContent> = requestEvents.asSharedFlow()

    /** Native (system) alert requests. */
    val nativeAlerts = MutableSharedFlow<AlertType>()
    val eventFlow: SharedFlow<AlertType> = nativeAlerts.asSharedFlow()

    internal val viewModelManager = ViewModelManager()
    private val focusEvents = MutableSharedFlow<Unit>()
    val focusEventsFlow: SharedFlow<Unit> = focusEvents

    override fun sendType(type: TypingEvent) {
        logDebug { type }
        // typeEvents has no replay or buffer, so an event sent while nothing collects is dropped;
        // otherwise the launched emit waits for every collector.
        scope.launch { typeEvents.emit(type) }
    }

    override fun submitRequest(request: YouSnackbarRequest) {
        scope.launch { focusRequests.emit(request) }
    }

    fun requestFocus() {
        focusManager?.onFocusRequest() ?: scope.launch {
            focusEvents.emit(Unit)
        }
    }
}
