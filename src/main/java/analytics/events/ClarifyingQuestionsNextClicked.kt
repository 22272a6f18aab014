package analytics.events

/**
 * Records a next tap on the clarifying-questions screen. The action object is
 * ClarifyingQuestionsNextClicked2.
 */
data class ClarifyingQuestionsNextClicked(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): AbstractLogger {
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = ClarifyingQuestionsNextClicked2,
      eventScreen = AnalyticsScreen.ClarifyingQuestions,
      chatData = chatData
    )
  }
}
