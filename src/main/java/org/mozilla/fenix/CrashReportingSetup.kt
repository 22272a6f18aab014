/*
 * Registers the ANR listener with the activity's not-responding feature.
 */
package org.mozilla.fenix

suspend fun setupCrashReporting(activity: HomeActivity) {
    activity.appNotRespondingFeature.start(activity.applicationContext, ANRReportListener)
}
