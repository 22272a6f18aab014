/*
 * Builds the share-chat event for the top navigation, handing its chat data, fixed category,
 * source and screen to AnalyticsEventBuilder.
 */
package analytics.events

data class TopNavShareChat(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): EventDTO {
    return AnalyticsEventBuilder.buildEventWithDefaults(
      eventCategory = EventCategory.UserClickInNonApp,
      eventSource = TopNavShareChatEvent.INSTANCE,
      screen = AnalyticsScreen.TopNavigation,
      chatData = chatData
    )
  }
}
