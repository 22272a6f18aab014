/*
 * Turns a thumbs-down feedback form into a UserClickInApp SubmitFeedbackEvent. The five isNegative
 * flags and the free-text comments are copied one-to-one into AnalyticsResponseFeedback, alongside
 * the turn's question and answer, and the turn id goes in switchedSettingState.
 */
package analytics.events

import app.chat.model.GroupedChatTurnText

/**
 * Holds one submitted form. The five flags are independent, so any combination, all false
 * included, is sent as given, and comments is forwarded with no check for empty text.
 */
public data class ThumbsDownResponseFeedback(
    public val chatData: AnalyticsChatData,
    public val turn: GroupedChatTurnText,
    public val conversationTurnId: String,
    public val isNegativeFormattingOrStyle: Boolean,
    public val isNegativeHarmful: Boolean,
    public val isNegativeInaccurate: Boolean,
    public val isNegativeInstructionFollowing: Boolean,
    public val isNegativeVague: Boolean,
    public val comments: String,
) : WorkflowAction {
    /**
     * Logged against the feedback modal. The question goes both inside
     * responseFeedback and as a top-level field, so both must change together.
     */
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(
        EventCategory.UserClickInApp,
        SubmitFeedbackEvent.INSTANCE,
        screen = AnalyticsScreen.FeedbackModal,
        chatData = chatData,
        responseFeedbackData = AnalyticsResponseFeedback(
            question = turn.question,
            answer = turn.answer,
            isNegativeFormattingOrStyle = isNegativeFormattingOrStyle,
            isNegativeHarmful = isNegativeHarmful,
            isNegativeInaccurate = isNegativeInaccurate,
            isNegativeInstructionFollowing = isNegativeInstructionFollowing,
            isNegativeVague = isNegativeVague,
            comments = comments,
        ),
        visibleSettingsBottomSheet = turn.question,
        switchedSettingState = conversationTurnId,
    )
}
