package org.mozilla.fenix

/**
 * Where the browser was opened from; [HomeActivity.openToBrowser] navigates from that screen.
 */
enum class BrowserDirection {
    FromGlobal,
    FromHome,
}
