package org.mozilla.fenix.tabstray.browser

import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.feature.tabs.TabsUseCases
import org.mozilla.fenix.tabstray.DefaultTabsTrayInteractor
import org.mozilla.fenix.tabstray.TabsTrayController

/**
 * What a tap on a browser tab in the tray does: [open] selects it and goes to the browser,
 * [select]/[deselect] change the multiselection, and [onBackPressed] leaves multiselection
 * (true when it did).
 */
@Suppress("LongParameterList")
class DefaultBrowserTrayInteractor(
    private val onTabSelect: (TabSessionState) -> Unit,
    private val onSelectDeselect: (TabSessionState) -> Unit,
    private val onMultiSelectClicked: () -> Boolean,
    private val youTabInteractions: DefaultTabsTrayInteractor,
    private val tabsTrayController: TabsTrayController,
    private val setTabAsSelected: TabsUseCases.SelectTabUseCase,
) {
    fun open(tab: TabSessionState) {
        setTabAsSelected(tab.id)
        tabsTrayController.handleNavigateToBrowser()
    }

    fun select(tab: TabSessionState) = onTabSelect(tab)

    fun deselect(tab: TabSessionState) = onSelectDeselect(tab)

    fun onBackPressed(): Boolean = onMultiSelectClicked()
}
