/*
 * Declares the closed set of actions dispatched to the home screen's store, built on the lib.state
 * Action interface. Each subtype carries only the data for one kind of update, and since the class
 * is sealed, a `when` over it can cover every case without an else branch.
 */
package org.mozilla.fenix.home

import mozilla.components.feature.tab.collections.TabCollection
import mozilla.components.lib.state.Action
import org.mozilla.fenix.home.recenttabs.RecentTab
import org.mozilla.fenix.home.recentvisits.RecentlyVisitedItem

@SuppressWarnings("LongParameterList")
sealed class HomeFragmentAction : Action {
    /**
     * Carries all home sections at once, so one dispatch can replace them together instead of
     * through the per-field actions below.
     */
    data class Change(
        val mode: Mode,
        val collections: List<TabCollection>,
        val showCollectionPlaceholder: Boolean,
        val recentTabs: List<RecentTab>,
        val recentHistory: List<RecentlyVisitedItem>,
        val showPrivacyCard: Boolean,
    ) : HomeFragmentAction()

    data class ModeChange(val mode: Mode) : HomeFragmentAction()
    data class RecentTabsChange(val recentTabs: List<RecentTab>) : HomeFragmentAction()
    data class CollectionsChange(val collections: List<TabCollection>) : HomeFragmentAction()
    data class CollectionExpanded(val collection: TabCollection, val expand: Boolean) : HomeFragmentAction()
    /**
     * This and the five visibility actions after it default to true, so dispatching one with no
     * argument means show.
     */
    data class PrivacyCardVisibilityChange(val visible: Boolean = true) : HomeFragmentAction()
    data class TranslateVisibilityChange(val visible: Boolean = true) : HomeFragmentAction()
    data class YouChatVisibilityChange(val visible: Boolean = true) : HomeFragmentAction()
    data class TrendingTweetsCardVisibilityChange(val visible: Boolean = true) : HomeFragmentAction()
    data class StableDiffusionVisibilityChange(val visible: Boolean = true) : HomeFragmentAction()
    data class YouWriteVisibilityChange(val visible: Boolean = true) : HomeFragmentAction()
    data class CodeCompleteVisibilityChange(val visible: Boolean = true) : HomeFragmentAction()
    /**
     * This and the next action have no default, so callers must state show or hide.
     */
    data class WeatherCardVisibilityChange(val visible: Boolean) : HomeFragmentAction()
    data class RecommendedCardVisibilityChange(val visible: Boolean) : HomeFragmentAction()


    /**
     * A singleton because it carries no data, so every dispatch uses the same instance.
     */
    object RemoveCollectionsPlaceholder : HomeFragmentAction()
    class RemoveTip : HomeFragmentAction()
    data class RemoveRecentTab(val recentTab: RecentTab) : HomeFragmentAction()
    data class RecentHistoryChange(val recentHistory: List<RecentlyVisitedItem>) : HomeFragmentAction()
    /**
     * Identifies the highlight by its URL string rather than by the item object.
     */
    data class RemoveRecentHistoryHighlight(val highlightUrl: String) : HomeFragmentAction()

    //search groups
    data class DisbandSearchGroupAction(val searchTerm: String) : HomeFragmentAction()

}
