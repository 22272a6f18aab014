package com.quavivan.browser.tabstray.binding

import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.quavivan.browser.tabstray.Page
import com.quavivan.browser.tabstray.YouTabsTrayState
import com.quavivan.browser.tabstray.YouTabsTrayStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import mozilla.components.lib.state.helpers.AbstractBinding
import mozilla.components.support.ktx.kotlinx.coroutines.flow.ifAnyChanged

import org.mozilla.fenix.tabstray.TabsTrayDialog
import org.mozilla.fenix.utils.Settings

/**
 * Marks the activity and dialog windows as secure when the [Page] is set to [Page.PrivateTabs]
 * if screenshots are not allowed in private mode, and clears that flag otherwise
 * unless the last known mode is private.
 */
internal class YouSecureTabsTrayBinding(
    store: YouTabsTrayStore,
    private val settings: Settings,
    private val fragment: Fragment,
    private val dialog: TabsTrayDialog,
) : AbstractBinding<YouTabsTrayState>(store) {
    /**
     * ifAnyChanged on selectedPage means the window flags are updated only when the selected page
     * changes.
     */
    override suspend fun onState(flow: Flow<YouTabsTrayState>) {
        flow.map { it }
            .ifAnyChanged { state ->
                arrayOf(
                    state.selectedPage,
                )
            }.collect { state: YouTabsTrayState ->
                if (state.selectedPage == Page.PrivateTabs && !settings.allowScreenshotsInPrivateMode) {
                    // The dialog has its own window, so FLAG_SECURE must be set on both windows to
                    // block screenshots and screen recording of the tray.
                    fragment.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else if (!settings.lastKnownMode.isPrivate) {
                    fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
    }
}
