/*
 * Handles the Quit entry: it shows a long snackbar saying browsing data is being deleted, starts
 * deleteAndQuit on the view lifecycle scope, and closes the menus.
 */
package com.quavivan.browser.toolbarV2.component

import com.google.android.material.snackbar.Snackbar
import com.quavivan.browser.R

import org.mozilla.fenix.components.FenixSnackbar
import org.mozilla.fenix.ext.rootView
import org.mozilla.fenix.settings.deletebrowsingdata.deleteAndQuit

class BrowserMenuQuitAction(
    private val menu: BrowserMenu,
) : () -> Unit {
    override fun invoke() {
        val view = menu.activity.rootView
        // With no root view the snackbar is null, and deleteAndQuit still runs without it.
        val snackbar = view?.let {
            FenixSnackbar.make(
                view = it,
                duration = Snackbar.LENGTH_LONG,
                isDisplayedWithBrowserToolbar = true,
            ).setText(it.context.getString(R.string.deleting_browsing_data_in_progress))
        }
        deleteAndQuit(
            activity = menu.activity,
            coroutineScope = menu.viewLifecycleOwnerScope,
            snackbar = snackbar,
        )
        menu.dismissMenus()
    }
}
