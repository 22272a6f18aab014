package org.mozilla.fenix.components;

public final class IntentProcessorType$EnumUnboxingLocalUtility {
    // Maps an unboxed IntentProcessorType ordinal to its enum constant name.
    public static String name(int i) {
        if (i == 1) {
            // Any value other than 1 to 4 falls through to throw null, which raises a
            // NullPointerException.
            return "EXTERNAL_APP";
        }
        if (i == 2) {
            return "NEW_TAB";
        }
        if (i == 3) {
            return "EXTERNAL_DEEPLINK";
        }
        if (i == 4) {
            return "OTHER";
        }
        throw null;
    }
}
