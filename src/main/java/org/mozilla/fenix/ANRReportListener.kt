/*
 * Reports app-not-responding events to New Relic as handled exceptions. The stalled thread's name,
 * stack trace, daemon flag, priority and state name are sent with the message as attributes.
 */
package org.mozilla.fenix

import com.newrelic.agent.android.NewRelic
import com.quavivan.browser.crashreporting.ANRException
import com.quavivan.browser.crashreporting.ANRListener

object ANRReportListener : ANRListener {
    override fun onAppNotResponding(e: ANRException) {
        val threadName = e.thread.name
        // Each frame becomes one line, so the whole trace fits in one attribute value.
        val stackTrace = e.thread.stackTrace.joinToString("\n") { it.toString() }

        val data = mapOf(
            "type" to "ANR",
            "message" to e.message,
            "threadName" to threadName,
            "stacktrace" to stackTrace,
            "isDaemon" to e.thread.isDaemon,
            "threadPriority" to e.thread.priority,
            "threadState" to e.thread.state.name,

            )

        NewRelic.recordHandledException(e, data)
    }
}
