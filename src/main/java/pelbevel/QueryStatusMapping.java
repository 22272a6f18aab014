/*
 * Builds an int table with one slot per ErrorKind constant when the class loads.
 */
package pelbevel;

import chat.result.ErrorKind;

public abstract class QueryStatusMapping {
    // Lookup table used by switches over ErrorKind
    public static final int[] $SwitchMap$chat$result$NetworkErrorKind;

    static {
        int[] switchMap = new int[ErrorKind.values().length];
        try {
            // If NetworkConnectionLost is missing at run time, the NoSuchFieldError is caught and
            // the table stays all zero; otherwise slot 0 holds 1.
            ErrorKind kind = ErrorKind.NetworkConnectionLost;
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$chat$result$NetworkErrorKind = switchMap;
    }
}
