/*
 * Checks connectivity through the Android ConnectivityManager and counts the device as online only
 * when the active network offers internet capability.
 */
package app.chat.util;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class SystemConnectivityCheck implements ConnectivityCheck {
    public final ConnectivityManager connectivityManager;

    public SystemConnectivityCheck(ConnectivityManager systemService) {
        this.connectivityManager = systemService;
    }

    @Override
    public final boolean isOnline() {
        Network network = this.connectivityManager.getActiveNetwork();
        NetworkCapabilities caps = this.connectivityManager.getNetworkCapabilities(network);
        // With no active network the capabilities lookup gives null, so the result is false rather
        // than an exception.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
