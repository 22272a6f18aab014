package org.mozilla.fenix

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mozilla.components.browser.session.storage.AutoSave
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.selector.selectedTab
import org.mozilla.fenix.ext.settings

internal suspend fun restoreBrowserState(application: FenixApplication) {
    val store = application.components.core.store
    val sessionStorage = application.components.core.sessionStorage
    val restoreUseCase = application.components.useCases.tabsUseCases.restore
    // We want to only restore tabs used within the last day, week or month, depending
    // on a user setting
    val tabsTimeout: Long = when {
        // Day = 24 × 3600 × 1000 ms; week = 7 days; 2628000000 ms is about 30.4 days; with no
        // option set, Long.MAX_VALUE keeps every tab.
        application.settings().closeTabsAfterOneDay -> 86400000L
        application.settings().closeTabsAfterOneWeek -> 604800000L
        application.settings().closeTabsAfterOneMonth -> 2628000000L
        else -> Long.MAX_VALUE
    }
    // Reading session storage is done off the main thread.
    withContext(Dispatchers.IO) {
        sessionStorage.restore(tabsTimeout, restoreUseCase)
    }

    val selectedTab = store.state.selectedTab
    if (selectedTab != null) {
        val isNonHttpsMode = (
            application.components.settings.httpsOnlyAlways ||
                application.components.settings.httpsOnlyPrivate
            ) && selectedTab.content.url.startsWith(
            "http://",
        )
        if (selectedTab.content.url.startsWith("data:text") || isNonHttpsMode) {
            // Don't restore a selected text data tab, nor a plain http:// tab in https only mode;
            // open the home fragment instead
            val isLastToClose = store.state.tabs.size == 1
            // Tab count is read before removal, so home is forced only when the removed tab was
            // the last one.
            val action = TabListAction.RemoveTabAction(selectedTab.id, true)
            store.dispatch(action)
            application.components.core.forceOpenToHome = isLastToClose
        }
    }

    // Remove any remaining text data tabs
    val filteredTabs =
        store.state.tabs.filter { tab -> tab.content.url.startsWith("data:text") }
    // Runs after the selected tab is handled, so it catches data:text tabs that are not selected.
    store.dispatch(
        TabListAction.RemoveTabsAction(
            filteredTabs.map { tab -> tab.id },
        ),
    )

    // If after removal of tabs we have none left then advise client to open the
    // home fragment to allow user to start navigating
    if (store.state.tabs.isEmpty()) {
        application.components.core.forceOpenToHome = true
    }

    val autoSave = AutoSave(
        store,
        sessionStorage,
        TimeUnit.MILLISECONDS.toMillis(2000L),
    )
    autoSave.periodicallyInForeground()
    autoSave.whenGoingToBackground()
    CoroutineScope(Dispatchers.IO).launch {
        autoSave.startAutoSaving()
    }
}
