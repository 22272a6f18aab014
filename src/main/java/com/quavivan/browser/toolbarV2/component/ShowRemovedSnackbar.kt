/*
 * Shows a short snackbar on the swipe-refresh view, placed with the browser toolbar, saying that a
 * top site was removed. Its text is read through that view's context.
 */
package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.R
import org.mozilla.fenix.components.FenixSnackbar

internal class ShowRemovedSnackbar(
    private val menu: BrowserMenu,
) {

    suspend operator fun invoke() {
        FenixSnackbar.make(
            view = menu.swipeRefresh,
            duration = FenixSnackbar.LENGTH_SHORT,
            isDisplayedWithBrowserToolbar = true,
        ).setText(menu.swipeRefresh.context.getString(R.string.snackbar_top_site_removed))
            .show()
    }
}
