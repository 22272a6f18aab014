/*
 * Runs listenForUpdates on the activity's updater and suspends the caller until it returns.
 */
package org.mozilla.fenix

class HomeActivityOnCreateUpdates(private val activity: HomeActivity) {
    suspend operator fun invoke() {
        val updater = activity.updater

        return updater.listenForUpdates()
    }
}
