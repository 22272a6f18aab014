/*
 * Decides whether the device can currently reach the network.
 */
package app.chat.util;

public interface ConnectivityCheck {
    boolean isOnline();
    /**
     * Shared instance for callers that need no real network check.
     */
    static final AlwaysOnlineCheck ALWAYS_ONLINE = new AlwaysOnlineCheck();
}
