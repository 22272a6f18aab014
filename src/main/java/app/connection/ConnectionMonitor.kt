/*
 * Turns the system's default-network callbacks into a Boolean flow. It emits the state at
 * collection time first, then true on each onAvailable and false on each onLost, dropping repeats.
 */
package app.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** [ConnectionService] backed by the system's default-network callbacks. */
class ConnectionMonitor(context: Context) : ConnectionService {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Each read builds a new flow, so each collector registers its own callback.
     */
    override val isInternetConnected: Flow<Boolean>
        get() = observeConnection()

    override fun observeConnection(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        // Seeds the flow before any callback fires, so a collector learns the current state at
        // once.
        trySend(manager.activeNetwork != null)
        manager.registerDefaultNetworkCallback(callback)
        // Keeps the flow open until the collector cancels, then unregisters the callback.
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
