/*
 * Toggles the current page between pinned and not pinned as a top site. Adding skips local HTML
 * pages, which get a warning, and sets the pinned flag at once. A coroutine then either shows a
 * limit dialog or stores the pin on the IO scope and confirms it with a snackbar. Removing clears
 * the flag and delegates to the removal action. Each path logs its own analytics event, and the
 * menus are dismissed in both branches.
 */
package com.quavivan.browser.toolbarV2.component

import androidx.appcompat.app.AlertDialog
import com.quavivan.browser.R
import com.quavivan.browser.analytics.YouAnalyticsEvent
import com.quavivan.browser.analytics.model.AnalyticsData
import kotlinx.coroutines.launch
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.feature.top.sites.TopSite
import org.mozilla.fenix.components.FenixSnackbar
import org.mozilla.fenix.ext.components

/**
 * isPinned is the state the caller saw when building the menu, and it alone decides between adding
 * and removing.
 */
class AddToTopSitesItem(private val isPinned: Boolean,private val menu: BrowserMenu) : () -> Unit {
    override fun invoke() {
        if (!isPinned) {
            val tab = menu.store.state.selectedTab
            val ifFilePath = tab?.content?.url?.contains(menu.localHtmlScheme) ?: false
            if(ifFilePath){
                menu.showLocalHtmlWarningToast();
            }else{
                // This is set synchronously, before the coroutine below runs.
                menu.isCurrentUrlPinned.value = true;
                menu.viewLifecycleOwnerScope.launch {
                    val context = menu.swipeRefresh?.context;
                    val topSitesStorage = menu.topSitesStorage
                    // Only default and pinned entries count toward the limit; other top-site kinds
                    // are ignored.
                    val existingTopSites = topSitesStorage.state.value?.filter {
                        (it is TopSite.Default || it is TopSite.Pinned)
                    }
                    val maxSites = menu.settings?.topSitesMaxLimit
                    // Reaching the limit exactly blocks the add: with a limit of 16 and 16 counted
                    // sites, the dialog shows and nothing is added.
                    val showMaxLimitAlert = existingTopSites?.count()!! >= maxSites!!
                    if (showMaxLimitAlert) {
                        val alert = androidx.appcompat.app.AlertDialog.Builder(menu.swipeRefresh.context)
                        alert.setTitle(R.string.top_sites_max_limit_title)
                        alert.setMessage(R.string.top_sites_max_limit_content_2)
                        alert.setPositiveButton(R.string.top_sites_max_limit_confirmation_button) { dialog, _ ->
                            dialog.dismiss()
                        }
                        alert.create()
                        alert.show()
                    } else {
                        // The add runs on the IO scope, and join suspends this coroutine until
                        // that job ends. The snackbar therefore appears only after the add call
                        // returns, or after the job skips the add because there is no current
                        // session.
                        val job = menu.ioScope.launch {
                            menu.currentSession?.let {
                                val addPinnedSites =
                                    menu.activity.components.useCases.topSitesUseCase.addPinnedSites
                                addPinnedSites(it.content.title, it.content.url)
                            }
                        }
                        job.join()
                        val snackbar = FenixSnackbar.make(
                            view = menu.swipeRefresh,
                            duration = FenixSnackbar.LENGTH_SHORT,
                        )
                        snackbar.setText(context!!.getString(R.string.snackbar_added_to_top_sites))
                        snackbar.show()
                    }
                }
                // This is logged right after the coroutine is launched, so it is sent whether or
                // not the limit dialog later blocks the add.
                val event=AnalyticsData.createData(1, 11, 2, null, false)
                YouAnalyticsEvent.captureAnalyticsEvent(event,menu.activity.applicationContext);
            }
        } else {
            menu.isCurrentUrlPinned.value = false;
            // Removal runs in the view lifecycle scope, so it may finish after the menus are
            // dismissed below.
            menu.viewLifecycleOwnerScope.launch {
                RemoveFromTopSites(menu = menu)()
            }
            val event=AnalyticsData.createData(1, 12, 2, null, false)
            YouAnalyticsEvent.captureAnalyticsEvent(event,menu.activity.applicationContext);
        }
        menu.dismissMenus()
    }
}
