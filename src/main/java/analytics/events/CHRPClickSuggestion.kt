package analytics.events

public data class CHRPClickSuggestion(
    public val suggestionIndex: Int,
    public val suggestionCount: Int,
    public val chatData: AnalyticsChatData,
) : WorkflowAction {
    /**
     * No screen is given, so the builder's default screen is used. The suggestion's index and
     * count go in the event's suggestion data.
     */
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.UserClickInNonApp, SuggestionClickedEvent.INSTANCE, chatData = chatData)
        .let { it.copy(eventData = it.eventData.copy(suggestionData = CHRPSuggestionData(suggestionIndex, suggestionCount))) }
}
