package org.mozilla.fenix.tabstray.browser

import mozilla.components.feature.tabs.TabsUseCases

/**
 * Selects a tab by id, then runs [onSelect] (e.g. going to the browser).
 */
class SelectTabUseCaseWrapper(
    private val selectTab: TabsUseCases.SelectTabUseCase,
    private val onSelect: () -> Unit,
) : (String) -> Unit {
    override fun invoke(tabId: String) {
        selectTab(tabId)
        onSelect()
    }
}
