package org.mozilla.fenix.tabstray

import org.mozilla.fenix.ext.requireComponents

/**
 * Runs the undo use case first, then selects page 1 for private or page 0 for normal tabs.
 */
internal fun TabsTrayFragment.UndoSnackbar(
    isPrivate: Boolean,
): suspend () -> Unit = {
    requireComponents.useCases.tabsUseCases.undo.invoke()

    tabLayoutMediator.withFeature { mediator ->
        // Position of the private tabs page, otherwise of the normal tabs page.
        mediator.selectTabAtPosition(
            if (isPrivate) 1 else 0,
        )
    }
}
