/*
 * Builds the sign-in click event for the chat history drawer, handing its chat data, fixed
 * category, source and screen to AnalyticsEventBuilder.
 */
package analytics.events

data class ChatHistoryDrawerClickSignIn(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): EventDTO {
    return AnalyticsEventBuilder.buildEventWithDefaults(
      eventCategory = EventCategory.UserClickInNonApp,
      eventSource = ChatHistoryDrawerSignInEvent.INSTANCE,
      screen = AnalyticsScreen.ChatHistoryDrawer,
      chatData = chatData
    )
  }
}
