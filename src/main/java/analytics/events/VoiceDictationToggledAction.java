/*
 * Produces the analytics record for one dictation toggle. Each execute call builds a fresh
 * VoiceDictationToggledEvent carrying the same flag and hands it, with a non-app click category,
 * to the shared builder; the screen and all later fields are null.
 */
package analytics.events;

import kotlin.coroutines.Continuation;

public final class VoiceDictationToggledAction implements WorkflowAction {

    /**
     * The new dictation state; it selects which event name gets logged.
     */
    public final boolean enabled;

    public VoiceDictationToggledAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object execute(Continuation<? super EventDTO> callState) {
        // With enabled=true the attached event is named "switch_dictate_on"; with false it is
        // "switch_dictate_off". No screen is passed, unlike the sign-in actions.
        return AnalyticsEventBuilder.buildEventWithDefaults(
                EventCategory.UserClickInNonApp,
                new VoiceDictationToggledEvent(enabled),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                callState);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VoiceDictationToggledAction)) return false;
        VoiceDictationToggledAction that = (VoiceDictationToggledAction) other;
        // Two actions are equal exactly when their flags match, so at most two distinct values
        // exist.
        return this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives one hash for true and another for false, matching equals.
        return Boolean.hashCode(enabled);
    }

    @Override
    public String toString() {
        return "VoiceDictationToggled(enabled=" + enabled + ")";
    }
}
