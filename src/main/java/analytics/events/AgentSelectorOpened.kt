/*
 * Records AgentSelectorOpenedEvent under UserClickInNonApp, but on the ChatModeSwitcher screen
 * rather than the AIModelSelector used by the gated events.
 */
package analytics.events

public data class AgentSelectorOpened(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.UserClickInNonApp, AgentSelectorOpenedEvent.INSTANCE, AnalyticsScreen.ChatModeSwitcher, chatData = chatData)
}
