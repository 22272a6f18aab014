/*
 * Orders context menu action ids by a fixed weight table, so email and call come first and share
 * comes last. Ids not in the table get the array's size as their weight.
 */
package org.mozilla.fenix

class HomeActivityActionSorter(private val receiver: HomeActivity) : (Array<String>) -> Array<String> {
    override operator fun invoke(actions: Array<String>): Array<String> {
        val actionsWeights = HashMap<String, Int>()
        // A lower weight sorts earlier, and sortedBy is stable, so ids with equal weights keep
        // their incoming order.
        actionsWeights["CUSTOM_CONTEXT_MENU_EMAIL"] = 0
        actionsWeights["CUSTOM_CONTEXT_MENU_CALL"] = 1
        actionsWeights["org.mozilla.geckoview.COPY"] = 2
        actionsWeights["CUSTOM_CONTEXT_MENU_SEARCH"] = 3
        actionsWeights["CUSTOM_CONTEXT_MENU_SEARCH_PRIVATELY"] = 4
        actionsWeights["org.mozilla.geckoview.PASTE"] = 5
        actionsWeights["org.mozilla.geckoview.SELECT_ALL"] = 6
        actionsWeights["CUSTOM_CONTEXT_MENU_SHARE"] = 7

        // Actions without a weight go last.
        return actions.sortedBy<String, Int>{ actionsWeights[it] ?: actions.size }.toTypedArray()
    }
}
