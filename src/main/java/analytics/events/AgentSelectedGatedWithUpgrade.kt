package analytics.events

public data class AgentSelectedGatedWithUpgrade(val chatData: AnalyticsChatData) : WorkflowAction {
    /**
     * Shares the sign-in gate's screen; only the logged event differs.
     */
    override suspend fun execute() = buildEventWithDefaults(EventCategory.UserClickInNonApp, ChatModePillUpgradePromptEvent, AnalyticsScreen.AIModelSelector, chatData = chatData)
}
