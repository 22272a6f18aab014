/*
 * Builds a UserClickInNonApp event of kind ChatModePillSignInPromptEvent on the AIModelSelector
 * screen, attaching the chat data.
 */
package analytics.events

public data class AgentSelectedGatedWithSignIn(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(
        EventCategory.UserClickInNonApp, ChatModePillSignInPromptEvent.INSTANCE, AnalyticsScreen.AIModelSelector, chatData = chatData,
    )
}
