/*
 * Menu action that asks the reader-mode controller to show reader view, then closes the menus, in
 * that order.
 */
package com.quavivan.browser.toolbarV2.component

import org.mozilla.fenix.browser.readermode.ReaderModeController

internal class ShowReaderViewAction(
    private val readerModeController: ReaderModeController,
    private val menu: BrowserMenu,
) : () -> Unit {

    override fun invoke() {
        readerModeController.showReaderView()
        menu.dismissMenus()
    }
}
