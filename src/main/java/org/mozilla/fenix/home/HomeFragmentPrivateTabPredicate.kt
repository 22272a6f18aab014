/*
 * Predicate that accepts only tabs whose content is private.
 */
package org.mozilla.fenix.home

import mozilla.components.browser.state.state.TabSessionState

object HomeFragmentPrivateTabPredicate : (TabSessionState) -> Boolean {

    override fun invoke(tab: TabSessionState) = tab.content.private
}
