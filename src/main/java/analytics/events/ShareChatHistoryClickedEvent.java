package analytics.events;

import environment.EventEnvironment;

//Analytics event when share chat history is clicked
public final class ShareChatHistoryClickedEvent implements WorkflowAction {
    public static final ShareChatHistoryClickedEvent INSTANCE = new ShareChatHistoryClickedEvent();
    @Override
    public final Object execute(EventEnvironment env) {
        // Second argument is ShareChatHistoryClickedEvent2.INSTANCE, a different type from this
        // class; supplying it makes the mask 262136 rather than 262138.
        return AnalyticsEventBuilderKt.buildEventWithDefaults$default(EventType.UserClickInNonApp, ShareChatHistoryClickedEvent2.INSTANCE, EventScreen.ChatHistory, null, null, null, null, null, null, null, null, null, null, null, null, null, env, 262136);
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
        // All instances are equal, matching the fixed hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof ShareChatHistoryClickedEvent)) {
            return false;
        }
        return true;
    }
}
