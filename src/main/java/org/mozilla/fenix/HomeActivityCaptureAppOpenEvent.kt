package org.mozilla.fenix

import com.quavivan.browser.analytics.YouAnalyticsEvent
import com.quavivan.browser.analytics.model.AnalyticsData

/**
 * Captures the analytics event sent when the app is opened.
 */
class HomeActivityCaptureAppOpenEvent(private val activity: HomeActivity) {
    /**
     * Suspend function, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        val data = AnalyticsData.createData(4, 1, 1)
        YouAnalyticsEvent.captureAnalyticsEvent(data, activity.applicationContext)
    }
}
