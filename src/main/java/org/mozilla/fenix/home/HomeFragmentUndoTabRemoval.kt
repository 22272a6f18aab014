/*
 * Wraps an UndoTabRemovalUseCase as a suspending no-argument function object, so it fits suspend
 * callback parameters.
 */
package org.mozilla.fenix.home

import mozilla.components.feature.tabs.TabsUseCases

class HomeFragmentUndoTabRemoval(

    private val undoTabRemovalUseCase: TabsUseCases.UndoTabRemovalUseCase

) : suspend () -> Unit {

    override suspend fun invoke() =

        undoTabRemovalUseCase.invoke()
}
