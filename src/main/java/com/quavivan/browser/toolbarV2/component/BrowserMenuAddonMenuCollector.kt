/*
 * Watches the add-on menu visibility state and, while it is true, runs a repeating job that reads
 * the store's extensions and hands them to the menu to update. The job handle lives in
 * addonPollJob, so each change is handled by cancelling whatever job is stored there before maybe
 * starting a new one.
 */
package com.quavivan.browser.toolbarV2.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class BrowserMenuAddonMenuCollector(
    private val addonMenuVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val addonPollJob: MutableState<Job?>,
    private val menu: BrowserMenu,
) {
    suspend operator fun invoke(collectScope: CoroutineScope) {
        snapshotFlow { addonMenuVisible.value }
            .distinctUntilChanged()
            .onEach { visible ->
                addonPollJob.value?.cancel()
                if (visible) {
                    // Refresh the add-ons periodically while the add-on menu is shown.
                    addonPollJob.value = scope.launch {
                        // The first refresh waits one full interval, so with a 500 ms rate the
                        // first update comes 500 ms after opening.
                        delay(menu.addonPollRateMs)
                        while (true) {
                            val extensions = menu.store.state.extensions
                            menu.viewLifecycleOwnerScope.launch {
                                menu.updateAddons(extensions)
                            }
                            delay(menu.addonPollRateMs)
                        }
                    }
                }
            }.launchIn(collectScope)
    }
}
