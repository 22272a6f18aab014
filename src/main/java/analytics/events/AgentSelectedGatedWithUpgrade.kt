/*
 * Same shape as the sign-in variant, but records ChatModePillUpgradePromptEvent, still under
 * UserClickInNonApp on the AIModelSelector screen.
 */
package analytics.events

public data class AgentSelectedGatedWithUpgrade(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.UserClickInNonApp, ChatModePillUpgradePromptEvent.INSTANCE, AnalyticsScreen.AIModelSelector, chatData = chatData)
}
