// Stand-in for Mozilla Android Components concept-base (mozilla.components.concept.base.crash).
package mozilla.components.concept.base.crash

import kotlinx.coroutines.Job

// Takes exceptions the app caught itself, for reporting.
interface CrashReporting {
    fun submitCaughtException(throwable: Throwable): Job
}
