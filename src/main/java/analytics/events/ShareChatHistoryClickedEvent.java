/*
 * Singleton WorkflowAction whose execute delegates to AnalyticsEventBuilder.buildEventWithDefaults
 * and returns its result unchanged.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

//Analytics event when share chat history is clicked
public final class ShareChatHistoryClickedEvent implements WorkflowAction {
    public static final ShareChatHistoryClickedEvent INSTANCE = new ShareChatHistoryClickedEvent();
    @Override
    public final Object execute(Continuation<? super EventDTO> env) {
        // Category UserClickInNonApp, named event ShareChatHistoryClickedEvent2.INSTANCE, screen
        // ChatHistory; the other optional arguments are null, with env as the continuation. The
        // named event is a separate class from this WorkflowAction.
        return AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.UserClickInNonApp, ShareChatHistoryClickedEvent2.INSTANCE, AnalyticsScreen.ChatHistory, null, null, null, null, null, null, null, null, null, null, null, null, null, env);
    }
    @Override
    public final String toString() {
        return "ShareChatHistoryClicked";
    }
    @Override
    public final int hashCode() {
        return -947819969;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShareChatHistoryClickedEvent)) {
            return false;
        }
        return true;
    }
}
