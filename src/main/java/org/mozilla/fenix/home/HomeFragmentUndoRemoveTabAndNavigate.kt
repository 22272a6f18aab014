/*
 * HomeFragment extension that undoes the last tab removal and then navigates to the browser
 * destination with a null argument. The undo is requested before the navigation starts.
 */
package org.mozilla.fenix.home

import androidx.navigation.fragment.findNavController
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.ext.requireComponents

internal fun HomeFragment.undoRemoveTabAndNavigateToBrowser() {

    requireComponents.useCases.tabsUseCases.undo()

    findNavController().navigate(
        NavGraphDirections.actionGlobalBrowser(null)
    )
}
