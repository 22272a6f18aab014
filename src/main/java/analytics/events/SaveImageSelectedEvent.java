package analytics.events;

import environment.EventEnvironment;

//Analytics event when save image from options is selected
public final class SaveImageSelectedEvent implements WorkflowAction {
    public static final SaveImageSelectedEvent INSTANCE = new SaveImageSelectedEvent();
    @Override
    public final Object execute(EventEnvironment env) {
        // Non-app click carrying SaveImageEvent.saveImage on the ImageLightbox screen; giving that
        // second argument makes the mask 262136.
        return AnalyticsEventBuilderKt.buildEventWithDefaults$default(EventType.UserClickInNonApp, SaveImageEvent.saveImage, EventScreen.ImageLightbox, null, null, null, null, null, null, null, null, null, null, null, null, null, env, 262136);
    }
    @Override
    public final String toString() {
        return "SaveImageSelected";
    }
    @Override
    public final int hashCode() {
        return -891770898;
    }
    @Override
    public final boolean equals(Object other) {
        // All instances are equal, matching the constant hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof SaveImageSelectedEvent)) {
            return false;
        }
        return true;
    }
}
