package app.chat.model

/** Where the chat stands with its latest answer. */
sealed interface ScreenState

/** No answer is being produced. */
data object NoAnswer : ScreenState

/** An answer was asked for and has not finished. */
data object PendingAnswer : ScreenState

/** The user stopped the answer. */
data object CancelledAnswer : ScreenState
