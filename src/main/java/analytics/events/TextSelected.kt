/*
 * Logs a Click event of kind CopyTextClicked2.COPY_TEXT on the GranularTextSelection screen, with
 * the chat data attached.
 */
package analytics.events

public data class TextSelected(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(
        EventCategory.Click, CopyTextClicked2.COPY_TEXT, AnalyticsScreen.GranularTextSelection,
        chatData = chatData,
    )
}
