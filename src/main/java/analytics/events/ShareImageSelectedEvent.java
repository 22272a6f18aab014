package analytics.events;

import environment.EventEnvironment;

//Triggered when share image is selected
public final class ShareImageSelectedEvent implements WorkflowAction {
    public static final ShareImageSelectedEvent INSTANCE = new ShareImageSelectedEvent();
    @Override
    public final Object execute(EventEnvironment env) {
        // Non-app click carrying ShareImageEvent.INSTANCE on the ImageLightbox screen; the
        // supplied second argument gives mask 262136.
        return AnalyticsEventBuilderKt.buildEventWithDefaults$default(EventType.UserClickInNonApp, ShareImageEvent.INSTANCE, EventScreen.ImageLightbox, null, null, null, null, null, null, null, null, null, null, null, null, null, env, 262136);
    }
    @Override
    public final String toString() {
        return "ShareImageSelected";
    }
    @Override
    public final int hashCode() {
        return 2116276418;
    }
    @Override
    public final boolean equals(Object other) {
        // All instances are equal, matching the constant hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof ShareImageSelectedEvent)) {
            return false;
        }
        return true;
    }
}
