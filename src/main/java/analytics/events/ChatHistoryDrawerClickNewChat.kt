/*
 * Builds the new-chat click event for the chat history drawer, handing its chat data, fixed
 * category, source and screen to AnalyticsEventBuilder.
 */
package analytics.events

data class ChatHistoryDrawerClickNewChat(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): EventDTO {
    return AnalyticsEventBuilder.buildEventWithDefaults(
      eventCategory = EventCategory.UserClickInNonApp,
      eventSource = ChatHistoryDrawerNewChatEvent.INSTANCE,
      screen = AnalyticsScreen.ChatHistoryDrawer,
      chatData = chatData
    )
  }
}
