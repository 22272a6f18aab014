// Stand-in for Mozilla Android Components feature-tabs (mozilla.components.feature.tabs): the tab use cases, each dispatching to the browser store.
package mozilla.components.feature.tabs

import java.util.UUID
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.action.UndoAction
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore

class TabsUseCases(private val store: BrowserStore) {

    class SelectTabUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(tabId: String) {
            store.dispatch(TabListAction.SelectTabAction(tabId))
        }
    }

    class RemoveTabUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(tabId: String, selectParentIfExists: Boolean = true) {
            store.dispatch(TabListAction.RemoveTabAction(tabId, selectParentIfExists))
        }
    }

    class RemoveTabsUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(ids: List<String>) {
            store.dispatch(TabListAction.RemoveTabsAction(ids))
        }
    }

    // Opens [url] in a new tab; returns the new tab's id.
    class AddNewTabUseCase internal constructor(private val store: BrowserStore) {
        /**
         * This stub always starts loading the new tab. The library can add a tab without loading
         * it.
         */
        operator fun invoke(url: String = "about:blank", selectTab: Boolean = true, private: Boolean = false): String {
            val tab = TabSessionState(
                id = UUID.randomUUID().toString(),
                content = ContentState(url = url, private = private),
            )
            store.dispatch(TabListAction.AddTabAction(tab, select = selectTab))
            store.dispatch(EngineAction.LoadUrlAction(tab.id, url))
            return tab.id
        }
    }

    class RemoveNormalTabsUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke() {
            store.dispatch(TabListAction.RemoveAllNormalTabsAction)
        }
    }

    class RemovePrivateTabsUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke() {
            store.dispatch(TabListAction.RemoveAllPrivateTabsAction)
        }
    }

    // Brings back the tabs removed last, while the undo middleware still keeps them.
    class UndoTabRemovalUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke() {
            store.dispatch(UndoAction.RestoreRecoverableTabs)
        }
    }

    // Puts the tabs [tabIds] after ([placeAfter]) or before the tab [targetTabId].
    class MoveTabsUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(targetTabId: String, tabIds: List<String>, placeAfter: Boolean) {
            store.dispatch(TabListAction.MoveTabsAction(tabIds, targetTabId, placeAfter))
        }
    }

    // Adds tabs read back from storage.
    class RestoreUseCase internal constructor(private val store: BrowserStore) {
        /**
         * This stub takes tab states. The library's restore takes recoverable tabs and can choose
         * where they are put back.
         */
        operator fun invoke(tabs: List<TabSessionState>, selectTabId: String?) {
            store.dispatch(TabListAction.RestoreAction(tabs, selectTabId))
        }
    }

    val selectTab by lazy { SelectTabUseCase(store) }
    val removeTab by lazy { RemoveTabUseCase(store) }
    val removeTabs by lazy { RemoveTabsUseCase(store) }
    val addTab by lazy { AddNewTabUseCase(store) }
    val removeNormalTabs by lazy { RemoveNormalTabsUseCase(store) }
    val removePrivateTabs by lazy { RemovePrivateTabsUseCase(store) }
    val undo by lazy { UndoTabRemovalUseCase(store) }
    val moveTabs by lazy { MoveTabsUseCase(store) }
    val restore by lazy { RestoreUseCase(store) }
}
