/*
 * Builds the mode-pill selection event on the chat mode switcher, handing its chat data, fixed
 * category, source and screen to AnalyticsEventBuilder.
 */
package analytics.events

data class ChatModeSwitcherSelect(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): EventDTO {
    return AnalyticsEventBuilder.buildEventWithDefaults(
      eventCategory = EventCategory.UserClickInNonApp,
      eventSource = ChatModePillSelectedEvent.INSTANCE,
      screen = AnalyticsScreen.ChatModeSwitcher,
      chatData = chatData
    )
  }
}
