package analytics.events

/**
 * Records a back tap on the clarifying-questions screen. The action object is
 * ClarifyingQuestionsBackClicked2.
 */
data class ClarifyingQuestionsBackClicked(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): AbstractLogger {
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = ClarifyingQuestionsBackClicked2,
      eventScreen = AnalyticsScreen.ClarifyingQuestions,
      chatData = chatData
    )
  }
}
