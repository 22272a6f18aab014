/*
 * Builds the skip-button click event on the clarifying-questions screen, passing its chat data and
 * the ClarifyingQuestionsSkipClicked2.SKIP source to AnalyticsEventBuilder.
 */
package analytics.events

data class ClarifyingQuestionsSkipClicked(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): EventDTO {
    return AnalyticsEventBuilder.buildEventWithDefaults(
      eventCategory = EventCategory.UserClickInNonApp,
      eventSource = ClarifyingQuestionsSkipClicked2.SKIP,
      screen = AnalyticsScreen.ClarifyingQuestions,
      chatData = chatData
    )
  }
}
