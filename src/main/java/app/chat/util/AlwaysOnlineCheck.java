/*
 * A connectivity check that reports online on every call.
 */
package app.chat.util;

public final class AlwaysOnlineCheck implements ConnectivityCheck {
    @Override
    public final boolean isOnline() {
        return true;
    }
}
