package analytics.events

/**
 * Records a skip tap on the clarifying-questions screen. The action object is
 * ClarifyingQuestionsSkipClicked2.
 */
data class ClarifyingQuestionsSkipClicked(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): AbstractLogger {
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = ClarifyingQuestionsSkipClicked2,
      eventScreen = AnalyticsScreen.ClarifyingQuestions,
      chatData = chatData
    )
  }
}
