/*
 * Keeps the tabs tray's extended floating action button matched to the selected page. onState
 * reduces each state to its selectedPage, and distinctUntilChanged lets it react only when the
 * page changes. The normal page shows a shrunk, icon-only button described as adding a tab. The
 * private page sets the label text and extends the button, describing it as adding a private tab.
 */
package com.quavivan.browser.tabstray.binding

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.quavivan.browser.R
import com.quavivan.browser.tabstray.Page
import com.quavivan.browser.tabstray.YouTabsTrayState
import com.quavivan.browser.tabstray.YouTabsTrayStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import mozilla.components.lib.state.helpers.AbstractBinding

internal class YouFloatingActionButtonBinding(
    store: YouTabsTrayStore,
    private val actionButton: ExtendedFloatingActionButton,
) : AbstractBinding<YouTabsTrayState>(store) {

    override suspend fun onState(flow: Flow<YouTabsTrayState>) {
        // State updates that leave the page unchanged emit nothing, so show and shrink or extend
        // are not called again.
        flow.map { it.selectedPage }
            .distinctUntilChanged()
            .collect { page: Page ->
                when (page) {
                    Page.NormalTabs -> {
                        actionButton.show()
                        // Shrinking keeps only the icon, so the private label, if one was set
                        // earlier, is not shown here.
                        actionButton.shrink()
                        actionButton.contentDescription = actionButton.context.getString(R.string.add_tab)
                        actionButton.setIconResource(R.drawable.ic_new)
                    }

                    Page.PrivateTabs -> {
                        // The text is set only for the private page, so switching back to normal
                        // tabs keeps this text. The private page shows the extended button.
                        actionButton.setText(R.string.tab_drawer_fab_content)
                        actionButton.show()
                        actionButton.extend()
                        actionButton.contentDescription = actionButton.context.getString(R.string.add_private_tab)
                        actionButton.setIconResource(R.drawable.ic_new)
                    }
                }
            }
    }
}
