package org.mozilla.fenix

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Asks Android's [LocationManager] for the device location for the weather card. [start] requests
 * updates and starts a timer; a location goes to [onLocation], and when none came before the
 * timer ran out (or no provider may be used) [onError] is called. [LocationStateChangeHandler]
 * stops it and cancels the timer.
 */
class LocationHelper(
    context: Context,
    private val scope: CoroutineScope,
    private val onLocation: (Location) -> Unit,
    private val onError: () -> Unit,
    private val timeoutMillis: Long = 30000L,
) {
    val manager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val listener = LocationListener { location -> onLocation(location) }

    var started = false
    var active = false
    var timerJob: Job? = null

    @SuppressLint("MissingPermission")
    fun start() {
        started = true
        timerJob?.cancel()
        timerJob = scope.launch {
            delay(timeoutMillis)
            onError()
        }
        try {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, listener, Looper.getMainLooper())
            active = true
        } catch (e: SecurityException) {
            timerJob?.cancel()
            onError()
        } catch (e: IllegalArgumentException) {
            timerJob?.cancel()
            onError()
        }
    }
}
