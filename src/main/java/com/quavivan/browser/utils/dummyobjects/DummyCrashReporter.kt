/*
 * Crash reporter that sends nothing and hands back a new Job for each caught exception.
 */
package com.quavivan.browser.utils.dummyobjects

import kotlinx.coroutines.Job
import mozilla.components.concept.base.crash.CrashReporting

class DummyCrashReporter: CrashReporting {
    override fun submitCaughtException(throwable: Throwable): Job {
        return Job()
    }
}
