/*
 * Builds a table, once when the class loads, that turns the ordinals of the LaunchDarkly
 * EvaluationReason.Kind enum into switch case numbers.
 */
package app.featureflags;

public abstract class ContextKindOrdinalMap {
    public static final int[] $SwitchMap$com$launchdarkly$sdk$i;

    // Maps enum ordinals to switch case indices
    static {
        // Its size equals the number of Kind constants, and unset slots stay 0.
        int[] ordinals = new int[com.launchdarkly.sdk.EvaluationReason.Kind.values().length];
        try {
            // Ordinal 1 maps to case 1, and ordinal 0 ends up as case 6.
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[0] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$launchdarkly$sdk$i = ordinals;
    }
}
