package org.mozilla.fenix.browser.readermode

/**
 * Turns reader view on and off for the current page and shows its appearance controls.
 */
interface ReaderModeController {
    fun showReaderView()

    fun hideReaderView()

    fun showControls()
}
