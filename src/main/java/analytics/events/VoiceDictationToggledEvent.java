/*
 * Dictation toggle event whose logged name is derived from a single boolean. Equality and hashing
 * also follow that flag, so the flag fully determines the object.
 */
package analytics.events;

public final class VoiceDictationToggledEvent extends AbstractLogger {

    /**
     * Kept alongside the derived name so that equals and toString can use it.
     */
    public final boolean enabled;


    public VoiceDictationToggledEvent(boolean enabled) {
        // The name is fixed at construction: true gives "switch_dictate_on", false gives
        // "switch_dictate_off".
        super("switch_dictate_" + (enabled ? "on" : "off"));
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VoiceDictationToggledEvent)) return false;
        VoiceDictationToggledEvent that = (VoiceDictationToggledEvent) other;
        // Comparing the flag is enough, because the name is derived from it.
        return this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // Two possible hash values, one per flag state.
        return Boolean.hashCode(enabled);
    }

    @Override
    public String toString() {
        return "VoiceDictationToggled(enabled=" + enabled + ")";
    }
}
