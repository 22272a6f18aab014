/*
 * Logs a click on the rating prompt. The caller supplies the logger, and no chat data is attached.
 */
package analytics.events

data class ReviewPromptClick(val reviewButtonAction: AbstractLogger) : WorkflowAction {
    override suspend fun execute(): EventDTO {
        return AnalyticsEventBuilder.buildEventWithDefaults(
            eventCategory = EventCategory.Click,
            eventSource = reviewButtonAction,
            screen = AnalyticsScreen.RatingPrompt
        )
    }
}
