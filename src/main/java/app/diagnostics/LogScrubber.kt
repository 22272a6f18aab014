/*
 * Masks email addresses and search query values in log text.
 */
package app.diagnostics

import app.chat.tasks.AppUtils

object LogScrubber {
    /**
     * Keeps the path through q= and matches the value up to &, space, bracket or newline, so
     * "/search?q=cats&p=1" becomes "/search?q=<scrubbed query>&p=1".
     */
    val scrubPattern = Regex("(?<path>/(search|streamingSearch|streamingSavedChat)\\?.*?q=)([^& )}\\]\\n]+)")

    fun sanitize(input: String) : String {
        var out = input

        out = AppUtils.emailRegex.replace(out, "<scrubbed email>")
        out = scrubPattern.replace(out, """${"$"}{path}<scrubbed query>""")
        return out
    }
}
