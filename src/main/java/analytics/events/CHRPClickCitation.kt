/*
 * Logs CitationClickedEvent under UserClickInNonApp on the CHRPRichCitations screen, attaching the
 * chat data.
 */
package analytics.events

public data class CHRPClickCitation(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.UserClickInNonApp, CitationClickedEvent.INSTANCE, AnalyticsScreen.CHRPRichCitations, chatData = chatData)
}
