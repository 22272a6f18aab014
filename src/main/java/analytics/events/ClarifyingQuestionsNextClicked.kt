/*
 * Builds the next-button click event on the clarifying-questions screen, passing its chat data and
 * the ClarifyingQuestionsNextClicked2.NEXT source to AnalyticsEventBuilder.
 */
package analytics.events

data class ClarifyingQuestionsNextClicked(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): EventDTO {
    return AnalyticsEventBuilder.buildEventWithDefaults(
      eventCategory = EventCategory.UserClickInNonApp,
      eventSource = ClarifyingQuestionsNextClicked2.NEXT,
      screen = AnalyticsScreen.ClarifyingQuestions,
      chatData = chatData
    )
  }
}
