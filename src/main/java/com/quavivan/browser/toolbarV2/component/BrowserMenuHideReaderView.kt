/*
 * Hides the reader view through the reader mode controller, then closes the browser menu's open
 * menus.
 */
package com.quavivan.browser.toolbarV2.component

import org.mozilla.fenix.browser.readermode.ReaderModeController

internal class BrowserMenuHideReaderView(
    private val readerModeController: ReaderModeController,
    private val menu: BrowserMenu,
) : () -> Unit {
    override fun invoke() {
        readerModeController.hideReaderView()
        menu.dismissMenus()
    }
}
