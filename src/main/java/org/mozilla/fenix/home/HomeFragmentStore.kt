/*
 * The home screen's state is an immutable HomeFragmentState held by HomeFragmentStore. Each
 * HomeFragmentAction dispatched to the store passes through homeFragmentStateReducer, which copies
 * the old state and replaces only the fields that the action names. Change replaces most of the
 * content at once but keeps the expanded collections and the card flags other than the privacy
 * card. Each narrower action touches a single field. All the visibility flags default to true, so
 * every card shows until an action hides it.
 */
package org.mozilla.fenix.home

import mozilla.components.feature.tab.collections.TabCollection
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store
import org.mozilla.fenix.home.recenttabs.RecentTab
import org.mozilla.fenix.home.recentvisits.RecentlyVisitedItem

/**
 * What the home screen shows: the normal cards, the private-browsing cards or the onboarding cards.
 */
sealed class Mode {
    /**
     * Each mode is a singleton object with no data, so modes compare by identity and the reducer
     * simply stores whichever one an action carries.
     */
    object Normal : Mode()
    object Private : Mode()
    object Onboarding : Mode()
}

/**
 * The home screen's state: the mode, the collections (and which are expanded), the recent tabs and
 * history, and which cards are shown.
 */
data class HomeFragmentState(
    val mode: Mode = Mode.Normal,
    val collections: List<TabCollection> = emptyList(),
    val expandedCollections: Set<Long> = emptySet(),
    val showCollectionPlaceholder: Boolean = false,
    val recentTabs: List<RecentTab> = emptyList(),
    val recentHistory: List<RecentlyVisitedItem> = emptyList(),
    val showPrivacyCard: Boolean = true,
    val showRecommendedSection: Boolean = true,
    val showWeatherCard: Boolean = true,
    val showTwitter: Boolean = true,
    val showStableDiffusion: Boolean = true,
    val showYouWrite: Boolean = true,
    val showCodeComplete: Boolean = true,
    val showTranslate: Boolean = true,
    val showYouChat: Boolean = true,
) : State

/**
 * Holds the home screen's [HomeFragmentState]; every [HomeFragmentAction] goes through [homeFragmentStateReducer].
 */
class HomeFragmentStore(
    initialState: HomeFragmentState = HomeFragmentState(),
) : Store<HomeFragmentState, HomeFragmentAction>(initialState, ::homeFragmentStateReducer)

/**
 * Every branch returns state.copy(...), so fields an action doesn't name keep their values.
 * RemoveTip returns the state unchanged. RemoveRecentTab uses List minus, which drops only the
 * first tab equal to the given one, compared by data-class equality on the wrapped
 * TabSessionState. RemoveRecentHistoryHighlight drops every item whose url equals highlightUrl,
 * and DisbandSearchGroupAction every item whose searchTerm matches. The when has no else branch,
 * so a new action type needs its own branch here.
 */
private fun homeFragmentStateReducer(state: HomeFragmentState, action: HomeFragmentAction): HomeFragmentState =
    when (action) {
        is HomeFragmentAction.Change -> state.copy(
            mode = action.mode,
            collections = action.collections,
            showCollectionPlaceholder = action.showCollectionPlaceholder,
            recentTabs = action.recentTabs,
            recentHistory = action.recentHistory,
            showPrivacyCard = action.showPrivacyCard,
        )
        is HomeFragmentAction.ModeChange -> state.copy(mode = action.mode)
        is HomeFragmentAction.RecentTabsChange -> state.copy(recentTabs = action.recentTabs)
        is HomeFragmentAction.CollectionsChange -> state.copy(collections = action.collections)
        is HomeFragmentAction.CollectionExpanded -> state.copy(
            expandedCollections = if (action.expand) {
                // Set plus leaves the set unchanged for an id that is already present, so
                // expanding twice is harmless: {3} + 3 stays {3}.
                state.expandedCollections + action.collection.id
            } else {
                // Collapsing an id that isn't expanded changes nothing: {3} - 5 is still {3}.
                state.expandedCollections - action.collection.id
            },
        )
        is HomeFragmentAction.PrivacyCardVisibilityChange -> state.copy(showPrivacyCard = action.visible)
        is HomeFragmentAction.TranslateVisibilityChange -> state.copy(showTranslate = action.visible)
        is HomeFragmentAction.YouChatVisibilityChange -> state.copy(showYouChat = action.visible)
        is HomeFragmentAction.TrendingTweetsCardVisibilityChange -> state.copy(showTwitter = action.visible)
        is HomeFragmentAction.StableDiffusionVisibilityChange -> state.copy(showStableDiffusion = action.visible)
        is HomeFragmentAction.YouWriteVisibilityChange -> state.copy(showYouWrite = action.visible)
        is HomeFragmentAction.CodeCompleteVisibilityChange -> state.copy(showCodeComplete = action.visible)
        is HomeFragmentAction.WeatherCardVisibilityChange -> state.copy(showWeatherCard = action.visible)
        is HomeFragmentAction.RecommendedCardVisibilityChange -> state.copy(showRecommendedSection = action.visible)
        is HomeFragmentAction.RemoveCollectionsPlaceholder -> state.copy(showCollectionPlaceholder = false)
        is HomeFragmentAction.RemoveTip -> state
        is HomeFragmentAction.RemoveRecentTab -> state.copy(recentTabs = state.recentTabs - action.recentTab)
        is HomeFragmentAction.RecentHistoryChange -> state.copy(recentHistory = action.recentHistory)
        is HomeFragmentAction.RemoveRecentHistoryHighlight -> state.copy(
            recentHistory = state.recentHistory.filterNot { it.url == action.highlightUrl },
        )
        is HomeFragmentAction.DisbandSearchGroupAction -> state.copy(
            recentHistory = state.recentHistory.filterNot { it.searchTerm == action.searchTerm },
        )
    }
