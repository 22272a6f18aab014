/*
 * Builds the back-button click event on the clarifying-questions screen, passing its chat data and
 * the ClarifyingQuestionsBackClicked2.BACK source to AnalyticsEventBuilder.
 */
package analytics.events

data class ClarifyingQuestionsBackClicked(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): EventDTO {
    return AnalyticsEventBuilder.buildEventWithDefaults(
      eventCategory = EventCategory.UserClickInNonApp,
      eventSource = ClarifyingQuestionsBackClicked2.BACK,
      screen = AnalyticsScreen.ClarifyingQuestions,
      chatData = chatData
    )
  }
}
