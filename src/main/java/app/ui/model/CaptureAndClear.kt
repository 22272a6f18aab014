/*
 * Carries one string key; omitting it gives the same default as Free.
 */
package app.ui.model

data class CaptureAndClear(
    val key: String = "brazeInAppMessage"
)
