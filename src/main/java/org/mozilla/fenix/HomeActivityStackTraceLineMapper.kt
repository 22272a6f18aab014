/*
 * Maps a stack trace element to its standard toString text.
 */
package org.mozilla.fenix

object HomeActivityStackTraceLineMapper : ((StackTraceElement) -> String) {
    override operator fun invoke(stackTraceLine: StackTraceElement): String {
        return stackTraceLine.toString()
    }
}
