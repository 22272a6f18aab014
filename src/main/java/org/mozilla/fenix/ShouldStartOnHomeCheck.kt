/*
 * Decides whether a launch should open the homepage, based on start-up settings. Only an
 * ACTION_MAIN intent can give true.
 */
package org.mozilla.fenix

import android.content.Intent
import org.mozilla.fenix.ext.settings

class ShouldStartOnHomeCheck(private val activity: HomeActivity, private val intent: Intent?) : () -> Boolean  {
    override fun invoke(): Boolean {
        val settings = activity.settings()
        // The first setting that is enabled wins, in this order.
        val startOnHome = when {
            settings.openHomepageAfterFourHoursOfInactivity -> {
                val now = System.currentTimeMillis()
                // 14,400,000 ms is four hours, so a last browse five hours ago gives true.
                now - settings.lastBrowseActivity >= 14400000
            }
            settings.alwaysOpenTheHomepageWhenOpeningTheApp -> {
                true
            }
            settings.alwaysOpenTheLastTabWhenOpeningTheApp -> {
                false
            }
            else -> false
        }
        // A null intent or any other action gives false.
        return startOnHome && intent?.action == Intent.ACTION_MAIN
    }
}
