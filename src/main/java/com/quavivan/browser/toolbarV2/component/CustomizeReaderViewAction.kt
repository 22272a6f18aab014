/*
 * Menu action that shows the reader-mode appearance controls through the reader mode controller,
 * then dismisses the menus.
 */
package com.quavivan.browser.toolbarV2.component

import org.mozilla.fenix.browser.readermode.ReaderModeController

class CustomizeReaderViewAction(
    private val readerModeController: ReaderModeController,
    private val menu: BrowserMenu,
) : () -> Unit {
    override fun invoke() {
        readerModeController.showControls()
        menu.dismissMenus()
    }
}
