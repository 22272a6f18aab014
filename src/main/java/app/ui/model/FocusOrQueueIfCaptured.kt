/*
 * Carries one string key whose default differs from Free's and CaptureAndClear's.
 */
package app.ui.model

data class FocusOrQueueIfCaptured(
    val key: String = ""
)
