/*
 * Applies location service requests to the activity's location helper. When the helper is null,
 * every request does nothing.
 */
package org.mozilla.fenix

import com.quavivan.browser.store.LocationServiceStateChangeRequest

class LocationStateChangeHandler(private val activity: HomeActivity) : (LocationServiceStateChangeRequest) -> Unit {
    override fun invoke(request: LocationServiceStateChangeRequest) {
        when (request) {
            // A null helper makes the comparison false, so Enable only starts a helper that exists
            // and is not yet started.
            LocationServiceStateChangeRequest.Enable -> { if (activity.locationHelper?.started == false) activity.locationHelper?.start() }
            LocationServiceStateChangeRequest.Disable -> {
                activity.locationHelper?.let {
                    if (it.started) {
                        // Disable clears the started flag and cancels any pending timer before it
                        // stops updates, and it does nothing for a helper that is already stopped.
                        it.started = false
                        it.timerJob?.cancel()
                        // Only unregister the listener if updates are currently requested
                        if (it.active) {
                            it.manager.removeUpdates(it.listener)
                            it.active = false
                        }
                    }
                }
            }
            // CancelTimer stops only the timer, so the helper stays started and keeps its
            // listener.
            LocationServiceStateChangeRequest.CancelTimer -> { activity.locationHelper?.timerJob?.cancel() }
            LocationServiceStateChangeRequest.Noop -> {}
        }
    }
}
