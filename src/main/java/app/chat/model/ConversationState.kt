/*
 * Holds one conversation's state as an immutable value: its id and flags, the selected agent,
 * model info, screen state, details of the last query, attachments, and feedback keyed by string.
 */
package app.chat.model

import feedback.ResponseFeedback

data class ConversationState(
    val id: String,
    val isStarred: Boolean,
    val isCachedChat: Boolean,
    val agent: ActionItem,
    val safeSearch: ModelInfo,
    val screenState: ScreenState,
    val lastQuery: String?,
    val lastQuestion: String?,
    val lastQueryTraceId: String?,
    val lastConversationTurnId: String?,
    val url: String?,
    val dictationWasUsed: Boolean?,
    val attachments: List<Any>,
    val feedbackStatus: Map<String, ResponseFeedback>,
) {
    init {
        // This runs agent.action() on every construction, and its result must support
        // destructuring into two components.
        val (themeSettings, aiModel) = agent.action()
    }
}
