package com.quavivan.browser.crashreporting

/**
 *  Interface for ANR Listener
 */
interface ANRListener {
    /**
     * ANR event
     *
     * @param ANRException The exception describing the app not responding situation.
     */
    fun onAppNotResponding(ANRException: ANRException)
}
