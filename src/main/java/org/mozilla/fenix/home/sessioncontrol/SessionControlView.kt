/*
 * Turns the home screen state into the list that a RecyclerView shows, and keeps that list
 * current. The init block builds the adapter and the layout manager, attaches them, and adds a
 * swipe-to-delete handler that reports to the interactor. Each call to update() checks whether to
 * show the onboarding dialog. It then reads visibility and ordering preferences and launches a
 * coroutine that picks one promo card and builds the items for the current mode. That coroutine
 * hands the items to the adapter. Only the most recent launch is tracked in activeJob, and a new
 * update cancels the previous one.
 */
package org.mozilla.fenix.home.sessioncontrol

import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.quavivan.browser.addon.LocalAddonCategory
import com.quavivan.browser.settings.home.HomeScreenItem
import com.quavivan.browser.utils.view.PreloadLinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mozilla.components.concept.storage.BookmarkNode
import mozilla.components.feature.top.sites.TopSite
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.home.HomeFragmentState
import org.mozilla.fenix.home.Mode
import org.mozilla.fenix.home.HomeFragmentStore
import org.mozilla.fenix.home.sessioncontrol.AdapterItem.ExperimentDefaultBrowserCard
import org.mozilla.fenix.home.sessioncontrol.AdapterItem.OnboardingHeader
import org.mozilla.fenix.home.sessioncontrol.AdapterItem.OnboardingPrivacyNotice
import org.mozilla.fenix.home.sessioncontrol.AdapterItem.OnboardingThemePicker
import org.mozilla.fenix.home.sessioncontrol.AdapterItem.OnboardingToolbarPositionPicker
import org.mozilla.fenix.home.sessioncontrol.AdapterItem.OnboardingTrackingProtection
import org.mozilla.fenix.home.sessioncontrol.AdapterItem.Spacer
import org.mozilla.fenix.home.sessioncontrol.AdapterItem.WidgetInstallationPrompt
import org.mozilla.fenix.utils.Settings

@SuppressWarnings("LargeClass")
class SessionControlView(
    store: HomeFragmentStore,
    val view: RecyclerView,
    val viewLifecycleOwner: LifecycleOwner,
    val interactor: SessionControlInteractor
) {
    /**
     * Holds the list-building coroutine from the latest update() call. It is cancelled before each
     * new launch and cleared when the coroutine finishes.
     */
    private var activeJob: Job? = null
    private val sessionControlAdapter: SessionControlAdapter
    /**
     * This is created before the init block runs, so the updateScrolling lambda there always
     * captures a non-null manager. The adapter toggles its scrollEnabled flag through that lambda.
     */
    private val linearLayoutManager = PreloadLinearLayoutManager(view.context)

    init {
        // Items inside the adapter can lock or unlock list scrolling by calling updateScrolling
        // with false or true.
        sessionControlAdapter = SessionControlAdapter(
            store = store,
            interactor = interactor,
            lifecycleOwner = viewLifecycleOwner,
            components = view.context.components,
            updateScrolling = {
                linearLayoutManager.scrollEnabled = it
            }
        )

        view.apply {
            // The list is filled asynchronously by update(). With PREVENT_WHEN_EMPTY, a saved
            // scroll position waits until the adapter has items instead of being applied to an
            // empty list and lost.
            sessionControlAdapter.setStateRestorationPolicy(
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            )

            adapter = sessionControlAdapter
            layoutManager = linearLayoutManager

            val swipeToDelete = SwipeToDeleteCallback(interactor)
            // Swipe gestures on rows go to SwipeToDeleteCallback, which passes them on to the
            // interactor.
            ItemTouchHelper(swipeToDelete).attachToRecyclerView(this)
        }
    }

    /**
     * By default, `RecyclerView.smoothScrollToPosition()` scrolls to the edge of the item instead of the top. This ensures
     * we always scroll to the top of the item.
     */
    fun getSmoothScroller(): RecyclerView.SmoothScroller = object : LinearSmoothScroller(view.context) {
        override fun getVerticalSnapPreference() = SNAP_TO_START
    }

    /**
     * Call this with each new state. The default scope is the view lifecycle scope, so a pending
     * build is dropped together with the view.
     */
    fun update(
        state: HomeFragmentState,
        bookmarks: List<BookmarkNode>,
        topSites: List<TopSite>,
        scope: CoroutineScope = viewLifecycleOwner.lifecycleScope
    ) {
        // This runs synchronously on every update, before and apart from the list build, so the
        // dialog check does not wait for the coroutine.
        invokeOnOnboardingComplete(state, bookmarks, view.context.settings())
        // Only these six widgets have an enable switch. Any other HomeScreenItem is absent from
        // the map, so the lookup gives null, and `!= false` treats null as enabled. For example,
        // Weather with enabled=false and visible=true is hidden, while an unlisted item with
        // visible=true is shown.
        val enabledItems = view.context.components.settings.run {
            mapOf(
                HomeScreenItem.CodeComplete to codeCompleteVisibility.enabled,
                HomeScreenItem.StableDiffusion to stableDiffusionVisibility.enabled,
                HomeScreenItem.Translate to translateVisibility.enabled,
                HomeScreenItem.TrendingTweets to trendingTweetsVisibility.enabled,
                HomeScreenItem.Weather to weatherVisibility.enabled,
                HomeScreenItem.YouChat to youChatVisibility.enabled
            )
        }
        val settings = view.context.settings()
        val homeScreenOrder = settings.getHomeScreenOrder()
        // An item is visible only if its widget is not disabled and the user has it set visible
        val homeScreenVisibility = settings.homeScreenVisibilityPreferences.mapValues { (item, visibility) ->
            enabledItems[item] != false && visibility.visible
        }
        // Cancelling first keeps an earlier build from submitting a stale list after this newer
        // one, as long as it has not run yet.
        activeJob?.cancel()
        activeJob = scope.launch {
            val installed = LocalAddonCategory.values().associateWith { category ->
                settings.isCategoryAlreadyInstalled(category)
            }
            // This can also write to settings: it clears a dismissed flag once three days have
            // passed, so calling update() can bring a card back.
            val whichCard = shouldShowDefaultBrowserCard(settings, installed)

            // Onboarding ignores the order and visibility preferences and always shows a fixed
            // sequence. The Normal and Private branches pass the same arguments and differ only in
            // isPrivate.
            val adapterItems = when (state.mode) {
                is Mode.Onboarding -> {
                    mutableListOf<AdapterItem>().apply {
                        add(OnboardingHeader)
                        // The widget prompt is added only on API 26 and above, the same check the
                        // widget card uses.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            add(WidgetInstallationPrompt(isOnboarding = true))
                        }
                        add(OnboardingThemePicker)
                        addAll(
                            listOf(
                                OnboardingToolbarPositionPicker,
                                ExperimentDefaultBrowserCard,
                                Spacer,
                                OnboardingTrackingProtection,
                                OnboardingPrivacyNotice
                            )
                        )
                    }
                }
                is Mode.Normal -> {
                    getAdapterItems(
                        homeScreenOrder = homeScreenOrder,
                        homeScreenVisibility = homeScreenVisibility,
                        shouldShowDefaultBrowserCard = whichCard,
                        topSites = topSites,
                        collections = state.collections,
                        expandedCollections = state.expandedCollections,
                        bookmarks = bookmarks,
                        showPrivacyNotice = state.showPrivacyCard,
                        showCollectionPlaceholder = state.showCollectionPlaceholder,
                        recentTabs = state.recentTabs,
                        recentHistory = state.recentHistory,
                        showRecommendedSection = state.showRecommendedSection,
                        showWeatherCard = state.showWeatherCard,
                        showTwitter = state.showTwitter,
                        showStableDiffusion = state.showStableDiffusion,
                        showYouWrite = state.showYouWrite,
                        showCodeComplete = state.showCodeComplete,
                        showTranslate = state.showTranslate,
                        showYouChat = state.showYouChat,
                        isPrivate = false
                    )
                }
                is Mode.Private -> {
                    getAdapterItems(
                        homeScreenOrder = homeScreenOrder,
                        homeScreenVisibility = homeScreenVisibility,
                        shouldShowDefaultBrowserCard = whichCard,
                        topSites = topSites,
                        collections = state.collections,
                        expandedCollections = state.expandedCollections,
                        bookmarks = bookmarks,
                        showPrivacyNotice = state.showPrivacyCard,
                        showCollectionPlaceholder = state.showCollectionPlaceholder,
                        recentTabs = state.recentTabs,
                        recentHistory = state.recentHistory,
                        showRecommendedSection = state.showRecommendedSection,
                        showWeatherCard = state.showWeatherCard,
                        showTwitter = state.showTwitter,
                        showStableDiffusion = state.showStableDiffusion,
                        showYouWrite = state.showYouWrite,
                        showCodeComplete = state.showCodeComplete,
                        showTranslate = state.showTranslate,
                        showYouChat = state.showYouChat,
                        isPrivate = true
                    )
                }
            }

            // A fresh copy is submitted, so the adapter never holds the same list object built in
            // this coroutine.
            sessionControlAdapter.submitList(adapterItems.toMutableList())

            // Clearing the field when done means the next update() has no finished job left to
            // cancel.
            activeJob = null
        }
    }

    /**
     * Asks the controller to show the onboarding dialog once the user has some content, meaning
     * recent tabs, bookmarks or history, and the dialog has not been shown yet. Nothing here sets
     * hasShownHomeOnboardingDialog, so the request repeats on every update until something else
     * sets it.
     */
    private fun invokeOnOnboardingComplete(
        newState: HomeFragmentState,
        bookmarks: List<BookmarkNode>,
        settings: Settings
    ) {
        if ((newState.recentTabs.isNotEmpty() || bookmarks.isNotEmpty() || !newState.recentHistory.isEmpty()) &&
            !settings.hasShownHomeOnboardingDialog
        ) {
            interactor.controller.handleShowOnboardingDialog()
        }
    }

    /**
     * Returns the 1-based number of the first home card that should be shown, or 0 if none should be shown.
     * Dismissed cards come back three days after they were dismissed.
     */
    private fun shouldShowDefaultBrowserCard(
        settings: Settings,
        installed: Map<LocalAddonCategory, Boolean>
    ): Int {
        // home customization card
        if (!settings.homeCustomizationDismissed) {
            // The cards are checked in a fixed priority order, 1, 2, 3, 4, 6, 7, and the first
            // eligible card wins. This method never returns 5.
            return 1
        } else {
            // Elapsed milliseconds since the dismissal are compared with THREE_DAYS. When the
            // interval is reached, the flag is cleared in settings and the card returns. For
            // example, if it was dismissed two days ago, control falls through to the widget card.
            if (System.currentTimeMillis() - settings.homeCustomizationDismissTime >= Settings.THREE_DAYS) {
                settings.homeCustomizationDismissed = false
                return 1
            }
        }
        // widget card
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The widget card is offered only when no home screen widget is installed. A count of
            // 0 or below qualifies.
            if (settings.currentWidgetCount <= 0) {
                if (!settings.widgetCardDismissed) {
                    return 2
                } else {
                    if (System.currentTimeMillis() - settings.widgetCardDismissTime >= Settings.THREE_DAYS) {
                        settings.widgetCardDismissed = false
                        return 2
                    }
                }
            }
        }
        // default browser card
        if (!settings.isDefaultBrowser) {
            // This is offered only while the app is not the default browser, and then follows the
            // same three-day re-show rule.
            if (!settings.defaultCardDismissed) {
                return 3
            } else {
                // check if it's 3 days after dismissed
                if (System.currentTimeMillis() - settings.defaultCardDismissTime >= Settings.THREE_DAYS) {
                    settings.defaultCardDismissed = false
                    return 3
                }
            }
        }
        // VPN card
        if (!settings.vpnCardDismissed) {
            // The VPN card has no other condition, so when it is not dismissed it hides every card
            // below it.
            return 4
        } else {
            // check if it's 3 days after dismiss
            if (System.currentTimeMillis() - settings.vpnCardDismissTime >= Settings.THREE_DAYS) {
                settings.vpnCardDismissed = false
                return 4
            }
        }
        // proton card
        if (!settings.protonDismissed) {
            // This is reached only when cards 1 through 4 are all ineligible.
            return 6
        } else {
            // check if it's 3 days after dismiss
            if (System.currentTimeMillis() - settings.protonDismissTime >= Settings.THREE_DAYS) {
                settings.protonDismissed = false
                return 6
            }
        }
        // wallpaper card
        if (settings.wallpaperCustomizationEnabled) {
            // Unlike the cards above, a dismissed wallpaper card has no timed return and stays
            // hidden.
            if (!settings.wallpaperDismissed) {
                return 7
            }
        }
        // 0 means that no card is eligible.
        return 0
    }
}
