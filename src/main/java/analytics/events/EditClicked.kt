package analytics.events

/** Tracked when the edit action of a chat turn is clicked; the counterpart of [CopyTextClicked]. */
data class EditClicked(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute(): EventDTO =
        AnalyticsEventBuilder.buildEventWithDefaults(
            eventCategory = EventCategory.Click,
            eventSource = EditClickedEvent,
            screen = AnalyticsScreen.MessageActions,
            chatData = chatData
        )
}

/** Logged as "edit". */
private object EditClickedEvent : AbstractLogger("edit")
