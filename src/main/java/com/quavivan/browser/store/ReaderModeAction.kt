/*
 * Browser action whose flag the reducer copies into readerModeAvailable, replacing the old value.
 */
package com.quavivan.browser.store

data class ReaderModeAction(val available: Boolean) : YouBrowserAction
