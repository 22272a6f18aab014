package app.events

import app.ui.model.TypingEvent
import app.ui.model.YouSnackbarRequest

/** App-wide requests screens send: typed events (dialogs) and snackbars. */
interface ChatActions {
    fun sendType(type: TypingEvent)

    fun submitRequest(request: YouSnackbarRequest)
}
