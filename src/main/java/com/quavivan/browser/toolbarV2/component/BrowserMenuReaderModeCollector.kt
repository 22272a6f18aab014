/*
 * Last stage of the reader mode chain: stores each Boolean it receives in the menu's
 * reader-mode-available state.
 */
package com.quavivan.browser.toolbarV2.component

import kotlinx.coroutines.flow.FlowCollector

class BrowserMenuReaderModeCollector(private val menu: BrowserMenu) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        menu.readerModeAvailableState.value = value
    }

}
