package app.auth2;

import kotlin.coroutines.Continuation;

/**
 * mask 3 resets both flags, and mask bits other than 1 and 2 have no effect.
 */
public abstract class SessionRefresher {
    // Bits 1 and 2 of the mask reset the matching flag to its default, false.
    public static Object refreshTokens(AuthLifecycle lifecycle, boolean forceRefresh, boolean skipWait, Continuation continuation, int mask) {
        if ((mask & 1) != 0) {
            forceRefresh = false;
        }
        if ((mask & 2) != 0) {
            skipWait = false;
        }
        // Throws ClassCastException for any AuthLifecycle that is not an AuthProvider.
        return ((AuthProvider) lifecycle).refreshTokens(forceRefresh, skipWait, continuation);
    }
}
