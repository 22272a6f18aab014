package org.mozilla.fenix.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mozilla.components.lib.state.Store

/**
 * Keeps a [store] across configuration changes, as the view model of its owner.
 */
class StoreProvider<T : Store<*, *>>(val store: T) : ViewModel()

/**
 * Makes the [StoreProvider] of a view-model owner, with the store [createStore] builds; it runs
 * only when the owner has no provider yet.
 */
class StoreProviderFactory<T : Store<*, *>>(
    private val createStore: () -> T,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = StoreProvider(createStore()) as VM
}
