/*
 * Carries one string key with the same default as CaptureAndClear.
 */
package app.ui.model

data class Free(
    val key: String = "brazeInAppMessage"
)
