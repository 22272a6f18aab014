package com.quavivan.chat.ui.viewmodel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base class that hosts a [scope] launching coroutines on [mainDispatcher]
 * (the main dispatcher by default).
 *
 * [onDispose] cancels any work tied to this view model's scope.
 */
public abstract class ViewModel(
    open val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    open val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    public val scope: CoroutineScope = CoroutineScope(mainDispatcher + SupervisorJob()),
) {
    /**
     * Cancels the view model's scope.
     */
    public open fun onDispose() {
        // Once cancelled, the scope cannot launch new work and every flow shared into it stops. A
        // disposed view model cannot be reused.
        this.scope.cancel(null)
    }
}
