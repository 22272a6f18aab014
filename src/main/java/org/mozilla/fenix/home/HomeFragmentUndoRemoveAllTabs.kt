/*
 * HomeFragment extension that undoes the last tab removal through the tabs use cases.
 */
package org.mozilla.fenix.home

import org.mozilla.fenix.ext.requireComponents

internal fun HomeFragment.undoRemoveAllTabs() = requireComponents.useCases.tabsUseCases.undo.invoke()
