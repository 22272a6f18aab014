/*
 * A predicate that is true for any (index, tab) pair whose tab id equals tabId.
 */
package com.quavivan.browser.tabstray.data

class TabGroupRemoveTabsPredicate(
    private val tabId: String
) : (Pair<Int, Tab>) -> Boolean {
    override fun invoke(pair: Pair<Int, Tab>): Boolean = pair.second.id == tabId
}
