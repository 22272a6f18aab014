/*
 * Predicate that accepts only tabs whose content is not private.
 */
package org.mozilla.fenix.home

import mozilla.components.browser.state.state.TabSessionState

object HomeFragmentNonPrivateTabPredicate : (TabSessionState) -> Boolean {

    override fun invoke(tab: TabSessionState) = !tab.content.private
}
