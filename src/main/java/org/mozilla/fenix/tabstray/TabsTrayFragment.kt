/*
 * Shows the tabs tray as a bottom-sheet dialog. onCreateView inflates the dialog root, adds the
 * floating action button and the tray layout to it, and gets a tabs-tray store from a ViewModel so
 * the store's state outlives a recreated view. Saved tab groups are then loaded into that store.
 * onViewCreated builds the navigation interactor, the controllers and the interactors in
 * dependency order, and attaches each store-observing binding to the view lifecycle through a
 * feature wrapper. User input flows from views through interactors to controllers, which dispatch
 * actions to the store; the bindings react by updating the menu, the action-button dialog, the
 * search bar, the pager and the fab. Tab groups are written back to storage in onPause, and the
 * shared search filter is cleared in onDestroyView.
 */
package org.mozilla.fenix.tabstray

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.quavivan.browser.R
import com.quavivan.browser.components.utils.YouDropdownItemData
import com.quavivan.browser.settings.home.HomeScreenItem
import com.quavivan.browser.tabstray.DefaultYouTabController
import com.quavivan.browser.tabstray.DefaultYouTabInteractor
import com.quavivan.browser.tabstray.DeselectTabTrayItem
import com.quavivan.browser.tabstray.DisplayAll
import com.quavivan.browser.tabstray.DisplayGroup
import com.quavivan.browser.tabstray.DisplayMode
import com.quavivan.browser.tabstray.Mode
import com.quavivan.browser.tabstray.Normal
import com.quavivan.browser.tabstray.Select
import com.quavivan.browser.tabstray.SelectMode
import com.quavivan.browser.tabstray.SelectPage
import com.quavivan.browser.tabstray.SelectTabTrayItem
import com.quavivan.browser.tabstray.UpdateNormalTabGroups
import com.quavivan.browser.tabstray.UpdatePrivateTabGroups
import com.quavivan.browser.tabstray.YouTabFeature
import com.quavivan.browser.tabstray.YouTabsTrayAction
import com.quavivan.browser.tabstray.YouTabsTraySearchAction
import com.quavivan.browser.tabstray.YouTabsTraySorter
import com.quavivan.browser.tabstray.YouTabsTrayState
import com.quavivan.browser.tabstray.YouTabsTrayStore
import com.quavivan.browser.tabstray.adapter.YouTabPagerAdapter
import com.quavivan.browser.tabstray.binding.YouFloatingActionButtonBinding
import com.quavivan.browser.tabstray.binding.YouSecureTabsTrayBinding
import com.quavivan.browser.tabstray.binding.YouTabsTrayDialogBinding
import com.quavivan.browser.tabstray.binding.YouTabsTrayToolbarBinding
import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.toTab
import com.quavivan.browser.tabstray.toolbar.DefaultYouTabsTrayToolbarController
import com.quavivan.browser.tabstray.toolbar.DefaultYouTabsTrayToolbarInteractor
import com.quavivan.browser.tabstray.toolbar.menu.YouTabsTrayMenu
import com.quavivan.browser.tabstray.toolbar.menu.YouTabsTrayMenuBinding
import com.quavivan.browser.tabstray.view.PageFooterItemDecorator
import com.quavivan.browser.tabstray.view.TabTrayActionButtonDialog
import com.youbrowser.android.compose.foundation.WaveUiColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mozilla.appservices.places.BookmarkRoot
import mozilla.components.browser.state.selector.normalTabs
import mozilla.components.browser.state.selector.privateTabs
import mozilla.components.feature.downloads.ui.DownloadCancelDialogFragment
import mozilla.components.lib.state.ext.flow
import mozilla.components.support.base.feature.ViewBoundFeatureWrapper
import mozilla.components.support.ktx.android.util.dpToPx
import mozilla.components.ui.tabcounter.TabCounter
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.components.FenixSnackbar
import org.mozilla.fenix.components.StoreProvider
import org.mozilla.fenix.components.StoreProviderFactory
import org.mozilla.fenix.databinding.ComponentTabstrayFabBinding
import org.mozilla.fenix.databinding.FragmentTabTrayDialogBinding
import org.mozilla.fenix.databinding.YouTabsTrayBinding
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.requireComponents
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.home.HomeScreenViewModel
import org.mozilla.fenix.home.HomeScreenViewModelFactory
import org.mozilla.fenix.tabstray.browser.DefaultBrowserTrayInteractor
import kotlin.math.max

/**
 * The nullable bindings are live only between onCreateView and onDestroyView. The lateinit
 * interactors, the menu binding and the behavior manager are assigned only in onViewCreated.
 * onStart, onStop and onConfigurationChanged therefore rely on onViewCreated having already run
 * for the current view.
 */
@SuppressWarnings("TooManyFunctions", "LargeClass")
class TabsTrayFragment : AppCompatDialogFragment() {

    /**
     * Inflated into the dialog root in onCreateView and cleared in onDestroyView. Both snackbar
     * methods dereference it to anchor on the new tab button, so they must only run while the view
     * exists.
     */
    private var _fabButtonBinding: ComponentTabstrayFabBinding? = null
    /**
     * Binding of the dialog layout. Its rootView is the parent that both the fab and the tray
     * layout are added to.
     */
    private var _tabsTrayDialogBinding: FragmentTabTrayDialogBinding? = null
    /**
     * Binding of the tray layout: pager, page indicator, toolbar, search bar, handle and info
     * banner. It is internal, so it is visible across the module, and it is nulled in
     * onDestroyView.
     */
    internal var _youTabsTrayBinding: YouTabsTrayBinding? = null

    // Dialog holding the group action button, kept so it can be updated or dismissed.
    private var actionButtonDialog: TabTrayActionButtonDialog? = null
    /**
     * Obtained from a ViewModel in onCreateView. It holds the selected page, the mode, the
     * selection and both tab group lists. Most controllers and bindings created in onViewCreated
     * dispatch to it or observe it.
     */
    private var _youTabsTrayStore: YouTabsTrayStore? = null

    /**
     * Assigned in onViewCreated. onCancelDownloadWarningAccepted uses it when no tab id is given,
     * and several bindings receive it as their interactor.
     */
    internal lateinit var navigationInteractor: DefaultNavigationInteractor
    /**
     * Keeps the page indicator and the pager in step. It is set in onViewCreated with a callback
     * that dispatches SelectPage for the index it is given.
     */
    internal val tabLayoutMediator = ViewBoundFeatureWrapper<TabLayoutMediator>()
    /**
     * Drives the tab counter view found inside the page indicator from the browser store.
     */
    private val tabCounterBinding = ViewBoundFeatureWrapper<TabCounterBinding>()
    /**
     * One instance is shared by the tabs tray interactor, the browser tray interactor and the tab
     * controller, so actions from the search results, the pages and the tray all reach the same
     * controller.
     */
    private lateinit var tabsTrayController: DefaultTabsTrayController
    private lateinit var tabsTrayInteractor: DefaultTabsTrayInteractor
    /**
     * Receives tab clicks from the search bar's results. Select and deselect are turned into
     * actions on the tray store, and the rest goes to the shared interactor and controller.
     */
    private lateinit var browserTrayInteractor: DefaultBrowserTrayInteractor
    /**
     * Interactor for the pager pages; its controller also handles the new tab button.
     */
    private lateinit var youInteractor: DefaultYouTabInteractor
    /**
     * Backs the search button, the three-dot menu, the toolbar binding and the group action button
     * dialog.
     */
    private lateinit var youToolbarInteractor: DefaultYouTabsTrayToolbarInteractor
    /**
     * Holds the bottom sheet behavior together with the orientation and tab count it was built
     * with. onConfigurationChanged reads these values and updates the stored orientation.
     */
    private lateinit var trayBehaviorManager: TabSheetBehaviorManager

    /**
     * The lazy delegate creates the wrapper on first use in onViewCreated. The binding inside
     * observes the store to update the new tab button.
     */
    private val youFloatingActionButtonBinding by lazy { ViewBoundFeatureWrapper<YouFloatingActionButtonBinding>() }
    private val toolbarBinding by lazy { ViewBoundFeatureWrapper<YouTabsTrayToolbarBinding>() }

    /**
     * Shows the info banner in the tray layout, driven by the browser store and the settings.
     */
    private val tabsTrayCtaBinding = ViewBoundFeatureWrapper<TabsTrayInfoBannerBinding>()
    private val youSecureTabsTrayBinding = ViewBoundFeatureWrapper<YouSecureTabsTrayBinding>()
    /**
     * Joins the browser store, the tray store and the tab search store through
     * ToTabStateProjection into a YouTabStateProjection. Sorting is done by YouTabsTraySorter, and
     * search-term grouping by SearchTermTabGroupSelector.
     */
    private val youTabsFeature by lazy { ViewBoundFeatureWrapper<YouTabFeature<*, *, *>>() }
    private val tabsTrayInactiveTabsOnboardingBinding =
        ViewBoundFeatureWrapper<TabsTrayInactiveTabsOnboardingBinding>()
    /**
     * Shows or dismisses the group action button dialog as the store state changes.
     */
    private val tabsActionDialogBinding = ViewBoundFeatureWrapper<YouTabsTrayDialogBinding>()

    /**
     * Items of the three-dot menu. The onModeChange callback replaces the whole array whenever the
     * mode or the display mode changes, and the Compose menu in setupToolbar reads it.
     */
    internal val tabsTrayMenuItemsState: MutableState<Array<YouDropdownItemData>> = mutableStateOf(arrayOf())
    /**
     * Three-dot menu visibility. The menu touch box sets it to true, and choosing an action or
     * dismissing the menu sets it to false. onCreate records the time of each false value.
     */
    internal val tabsTrayMenuVisible = MutableStateFlow(false)

    // Visibility of the search bar
    internal val searchBarVisibleState = mutableStateOf(View.INVISIBLE)

    /**
     * Wall-clock milliseconds of the last false emission from tabsTrayMenuVisible. It is 0 until
     * the collector in onCreate first runs.
     */
    private var lastMenuCloseTime: Long = 0

    /**
     * lifecycleScope follows the fragment's lifecycle, not the view's. Collectors launched here
     * keep running across view recreation until the fragment is destroyed.
     */
    private val scope: LifecycleCoroutineScope = lifecycleScope

    /**
     * Scoped to the activity, so a session id stored here is still readable after this dialog is
     * gone and home has opened.
     */
    private val homeViewModel: HomeScreenViewModel by activityViewModels {
        HomeScreenViewModelFactory(requireComponents.core.nullStateSuggestionApi)
    }

    /**
     * Holds the menu item arrays for each mode. It is created in onViewCreated, read by
     * onModeChange and nulled in onDestroyView.
     */
    var _tabsTrayMenu : YouTabsTrayMenu? = null

    /**
     * Started in onStart and stopped in onStop. Its onModeChange callback chooses which menu items
     * to show.
     */
    private lateinit var youTabsTrayMenuBinding: YouTabsTrayMenuBinding

    /**
     * Top margin of the container, plus the top margin, bottom margin and height of the tab search
     * bar, in density-independent pixels.
     */
    data class TabSearchBarDimensions(
        val containerMarginTop: Dp,
        val marginTop: Dp,
        val marginBottom: Dp,
        val height: Dp,
    )

    /**
     * Colors that replace the search bar's defaults. setupToolbar sets both to the same pale
     * white.
     */
    data class SearchBarOverrideColors(val background: Color, val searchBackground: Color)

    /**
     * Tab groups and indexed tabs of both browsing modes.
     */
    data class YouTabStateProjection(
        val normalTabGroups: List<TabGroup>,
        val privateTabGroups: List<TabGroup>,
        val normalTabs: List<Pair<Int, Tab>>,
        val privateTabs: List<Pair<Int, Tab>>,
        val inactiveNormalTabs: List<Pair<Int, Tab>>,
        val inactivePrivateTabs: List<Pair<Int, Tab>>,
    )

    /**
     * Runs when the user accepts the cancel-downloads prompt. With a tab id, the controller closes
     * that tab and receives the source. With null, the tray goes home with ALL_PRIVATE_TABS passed
     * as the session to delete, and the source is not used.
     */
    internal fun onCancelDownloadWarningAccepted(tabId: String?, source: String?) {
        if (tabId != null) {
            tabsTrayInteractor.controller.handleDeleteTabWarningAccepted(tabId, source)
        } else {
            navigationInteractor.dismissTabTrayAndNavigateHome.invoke(ALL_PRIVATE_TABS)
        }
    }

    /**
     * Shows a long snackbar after bookmarking. For example, a tabSize of 2 picks the plural
     * message, while 1 or 0 picks the singular one. When accessibility services are on, no anchor
     * is set, so the snackbar is not placed relative to the fab. The action label reuses the
     * collection "view" string and opens the mobile bookmarks root.
     */
    internal fun showBookmarkSnackbar(tabSize: Int) {
        val rootView: View = requireView()
        FenixSnackbar.make(
            view = rootView,
            duration = Snackbar.LENGTH_LONG,
            isDisplayedWithBrowserToolbar = true,
        )
            .setText(
                rootView.context.getString(
                    if (tabSize > 1) {
                        R.string.snackbar_message_bookmarks_saved
                    } else {
                        R.string.bookmark_saved_snackbar
                    },
                ),
            )
            .setAnchorView(
                if (requireComponents.settings.accessibilityServicesEnabled) {
                    null
                } else {
                    _fabButtonBinding!!.newTabButton
                },
            )
            .apply { view.elevation = SNACKBAR_ELEVATION }
            .setAction(getString(R.string.create_collection_view)) {
                // Navigation happens before the dismissal. dismissAllowingStateLoss does not throw
                // when the fragment's state has already been saved.
                findNavController().navigate(
                    NavGraphDirections.actionGlobalBookmarkFragment(BookmarkRoot.Mobile.id),
                )
                dismissAllowingStateLoss()
            }
            .show()
    }

    /**
     * Shows a snackbar after tabs are saved to a collection. The message checks are made in order:
     * a new collection wins first, then more than one tab, then a single tab. For example, tabSize
     * 3 with isNewTabCollection false gives the plural text. The action opens home focused on
     * collectionId, or on -1 when the id is null.
     */
    internal fun showCollectionSnackbar(
        tabSize: Int,
        isNewTabCollection: Boolean,
        collectionId: Long?,
    ) {
        // Without a context the fragment is not attached, and requireView and getString below
        // would throw.
        if (context == null) return

        val rootView: View = requireView()
        val messageStringRes = when {
            isNewTabCollection -> R.string.create_collection_tabs_saved_new_collection
            tabSize > 1 -> R.string.create_collection_tabs_saved
            else -> R.string.create_collection_tab_saved
        }
        FenixSnackbar.make(
            view = rootView,
            duration = Snackbar.LENGTH_LONG,
            isDisplayedWithBrowserToolbar = true,
        )
            .setText(rootView.context.getString(messageStringRes))
            .setAnchorView(
                if (requireComponents.settings.accessibilityServicesEnabled) {
                    null
                } else {
                    _fabButtonBinding!!.newTabButton
                },
            )
            .apply { view.elevation = SNACKBAR_ELEVATION }
            .setAction(getString(R.string.create_collection_view)) {
                findNavController().navigate(
                    NavGraphDirections.actionGlobalHome(focusOnCollection = collectionId ?: -1L),
                )
                dismissAllowingStateLoss()
            }
            .show()
    }

    internal fun showCancelledDownloadWarning(downloadCount: Int, tabId: String?, source: String?) {
        // resolveAttribute fills the TypedValue from the theme. Only its resourceId is kept, so
        // each styling field gets a resource reference, not a resolved color.
        val primaryTextColor = TypedValue().also {
            requireContext().theme.resolveAttribute(R.attr.accent, it, true)
        }.resourceId
        val secondaryTextColor = TypedValue().also {
            requireContext().theme.resolveAttribute(R.attr.contrastText, it, true)
        }.resourceId

        // The prompt sits at the bottom of the screen at full width. The accent attribute colors
        // the positive button's background and contrastText colors its text, and the corner radius
        // is the tab corner radius converted from a pixel size to a float.
        val promptStyling = DownloadCancelDialogFragment.PromptStyling(
            gravity = Gravity.BOTTOM,
            shouldWidthMatchParent = true,
            positiveButtonBackgroundColor = primaryTextColor,
            positiveButtonTextColor = secondaryTextColor,
            positiveButtonRadius = (resources.getDimensionPixelSize(R.dimen.tab_corner_radius)).toFloat(),
        )

        val downloadCancelDialogFragment = DownloadCancelDialogFragment()
        // The download count and the styling are always stored. tabId and source are added only
        // when they are non-null, so the dialog finds no entry for a missing value.
        downloadCancelDialogFragment.arguments = Bundle().apply {
            putInt("KEY_DOWNLOAD_COUNT", downloadCount)
            tabId?.let { putString("KEY_TAB_ID", it) }
            source?.let { putString("KEY_SOURCE", it) }
            putParcelable("KEY_STYLE", promptStyling)
        }
        // Accepting routes back to this fragment, and deny has no handler. A dialog instance
        // recreated by the system does not keep this callback, which is why onStart looks the
        // dialog up by tag and attaches the callback again.
        downloadCancelDialogFragment.onAcceptClicked = ::onCancelDownloadWarningAccepted
        downloadCancelDialogFragment.onDenyClicked = null
        downloadCancelDialogFragment.show(
            parentFragmentManager,
            DOWNLOAD_CANCEL_DIALOG_FRAGMENT_TAG,
        )
    }

    /**
     * Recomputes the bottom sheet only when the orientation has really changed. The expanded
     * offset becomes 0 dp in landscape and 40 dp in portrait. The sheet collapses only in portrait
     * when there are fewer tabs than numberForExpandingTray. For example, in portrait with grid
     * view (threshold 3), 2 tabs collapse the sheet and 3 expand it. In grid view the pager
     * adapter is fully rebound after every configuration change, not only after an orientation
     * change.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val behaviorManager = trayBehaviorManager
        // Storing the new orientation first means a later call with the same orientation leaves
        // the sheet's offset and state alone.
        if (behaviorManager.currentOrientation != newConfig.orientation) {
            behaviorManager.currentOrientation = newConfig.orientation
            val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            behaviorManager.behavior.expandedOffset = if (isLandscape) {
                EXPANDED_OFFSET_IN_LANDSCAPE_DP.dpToPx(behaviorManager.displayMetrics)
            } else {
                EXPANDED_OFFSET_IN_PORTRAIT_DP.dpToPx(behaviorManager.displayMetrics)
            }
            behaviorManager.behavior.state =
                if (!isLandscape && behaviorManager.maxNumberOfTabs < behaviorManager.numberForExpandingTray) {
                    BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }
        }
        if (requireContext().settings().gridTabView) {
            _youTabsTrayBinding!!.pager.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Applies the tray dialog style and starts recording when the three-dot menu closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created in onCreateDialog, or the style has no
        // effect on it.
        setStyle(STYLE_NORMAL, R.style.TabTrayDialogStyle)

        scope.launch {
            // A StateFlow emits its current value to a new collector, so the initial false also
            // sets lastMenuCloseTime as soon as collection begins.
            tabsTrayMenuVisible.collect { visible ->
                if (!visible) {
                    lastMenuCloseTime = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Stores the session id in the activity-scoped view model before navigating home, so the value
     * is still available after the tray has been removed.
     */
    internal fun navigateToHomeAndDeleteSession(sessionId: String) {
        homeViewModel.sessionToDelete = sessionId
        findNavController().navigate(
            NavGraphDirections.actionGlobalHome(),
        )
    }

    /**
     * The interactor is passed as a lambda because it is lateinit and assigned only in
     * onViewCreated, which runs after this method. Reading it directly here would throw. The
     * window animation style depends on the useFadeInAnimation navigation argument.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args by navArgs<TabsTrayFragmentArgs>()
        return TabsTrayDialog(requireContext(), theme) { tabsTrayInteractor }.apply {
            window?.attributes?.windowAnimations = if (args.useFadeInAnimation) {
                R.style.TopTabsTrayAnimationStyle
            } else {
                R.style.TabsTrayAnimationStyle
            }
        }
    }

    /**
     * Builds the view in layers: the dialog root first, then the fab and the tray layout added to
     * its rootView. The starting mode is Select with an empty selection when multiselect is
     * requested, and Normal otherwise. The navigation Page is mapped to the store's Page type. Tab
     * groups read from storage reach the store whenever the load callback runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val args by navArgs<TabsTrayFragmentArgs>()
        val root = inflater.inflate(R.layout.fragment_tab_tray_dialog, container, false)
        _tabsTrayDialogBinding = FragmentTabTrayDialogBinding.bind(root)

        // Inflate the fab button into the shared coordinator layout
        val view =
            inflater.inflate(R.layout.component_tabstray_fab, _tabsTrayDialogBinding!!.rootView, false)
        _tabsTrayDialogBinding!!.rootView.addView(view)
        _fabButtonBinding = ComponentTabstrayFabBinding.bind(view)

        val mode: Mode =
            if (args.enterMultiselect) {
                Select(emptySet())
            } else {
                Normal
            }

        // Two Page types share a name. args.page uses this package's Page, and the store's initial
        // state needs the other package's Page, so each case is mapped one to one.
        val startingPage = when (args.page) {
            Page.NormalTabs -> com.quavivan.browser.tabstray.Page.NormalTabs
            Page.PrivateTabs -> com.quavivan.browser.tabstray.Page.PrivateTabs
        }

        // The ViewModel calls this factory only when it first creates the store. After view
        // recreation the existing store and its state are returned, and this initial state is not
        // applied.
        val tabsTrayStoreProvider = StoreProviderFactory {
            YouTabsTrayStore(
                initialState = YouTabsTrayState(
                    selectedPage = startingPage,
                    mode = mode,
                ),
            )
        }

        // The ViewModel is scoped to this fragment and keyed by StoreProvider, so a new view gets
        // the same store instance back.
        val tabsTrayStoreFactory = ViewModelProvider(this, tabsTrayStoreProvider)
        _youTabsTrayStore =
            tabsTrayStoreFactory.get(StoreProvider::class.java).store as YouTabsTrayStore

        val youTrayView = inflater.inflate(
            R.layout.you_tabs_tray,
            _tabsTrayDialogBinding!!.rootView,
            false,
        )
        _tabsTrayDialogBinding!!.rootView.addView(youTrayView)

        _youTabsTrayBinding = YouTabsTrayBinding.bind(youTrayView)

        // Normal and private groups arrive together and are dispatched as two separate actions,
        // normal first.
        requireComponents.core.tabGroupStorage.load { normalTabGroups, privateTabGroups ->
            _youTabsTrayStore!!.dispatch(
                UpdateNormalTabGroups(normalTabGroups)
            )
            _youTabsTrayStore!!.dispatch(
                UpdatePrivateTabGroups(privateTabGroups)
            )
        }

        return _tabsTrayDialogBinding!!.rootView
    }

    /**
     * Clears the shared tab search filter so a later tray does not open already filtered. It then
     * drops the view bindings and the menu, while the store lives on in its ViewModel.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // clear out search filter
        requireComponents.core.tabsSearchStore.dispatch(YouTabsTraySearchAction.TabFilterAction(null))

        _youTabsTrayBinding = null
        _tabsTrayDialogBinding = null
        _fabButtonBinding = null
        _tabsTrayMenu = null
    }

    /**
     * Writes both group lists from the current store state back to the same storage that
     * onCreateView loads from, on every pause.
     */
    override fun onPause() {
        super.onPause()
        val youTabsTrayState: YouTabsTrayState = _youTabsTrayStore!!.state
        requireComponents.core.tabGroupStorage.save(
            youTabsTrayState.normalTabGroups,
            youTabsTrayState.privateTabGroups
        )
    }

    /**
     * A cancel-downloads dialog that survived recreation has lost its accept callback, so it is
     * found by tag and given a new one that routes to onCancelDownloadWarningAccepted.
     */
    override fun onStart() {
        super.onStart()

        val downloadCancelDialogFragment =
            parentFragmentManager.findFragmentByTag(DOWNLOAD_CANCEL_DIALOG_FRAGMENT_TAG)
                as? DownloadCancelDialogFragment
        downloadCancelDialogFragment?.onAcceptClicked = {
                sessionId, source,
            ->
            onCancelDownloadWarningAccepted(sessionId, source)
        }

        // Assigned in onViewCreated, which runs before onStart.
        youTabsTrayMenuBinding.start()
    }

    override fun onStop() {
        // The menu binding is stopped before super.onStop, mirroring the order in onStart.
        youTabsTrayMenuBinding.stop()

        super.onStop()
    }

    /**
     * Creation order matters here. The navigation interactor is passed to the controller, and the
     * controller is passed to the interactors. The toolbar interactor feeds the menu, and
     * setupToolbar captures all of them along with the store. The fab listener needs
     * youInteractor. The bindings set through feature wrappers are tied to this view's lifecycle.
     */
    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The unchecked cast throws unless the host is HomeActivity. Its browsingModeManager is
        // passed to the controller and to the tab layout mediator.
        val activity = activity as HomeActivity
        val context = requireContext()

        // Accessibility focus reaches the page indicator before the new tab button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // accessibilityTraversalAfter exists only from API 22, hence the version check.
            _fabButtonBinding!!.newTabButton.accessibilityTraversalAfter =
                _youTabsTrayBinding!!.pageIndicator.id
        }

        // Its callbacks dismiss the tray, go home with a session to delete, leave select mode by
        // dispatching SelectMode(false), and show the snackbars and the download warning defined
        // above.
        navigationInteractor = DefaultNavigationInteractor(
            context = requireContext(),
            activity = activity,
            browserStore = requireComponents.core.store,
            navController = findNavController(),
            dismissTabTray = { dismissAllowingStateLoss() },
            dismissTabTrayAndNavigateHome = { sessionId ->
                navigateToHomeAndDeleteSession(sessionId)
            },
            bookmarksUseCases = requireComponents.useCases.bookmarksUseCases,
            exitTabSelection = {
                _youTabsTrayStore!!.dispatch(SelectMode(false))
            },
            tabCollectionStorage = requireComponents.core.tabCollectionStorage,
            showCollectionSnackbar = ::showCollectionSnackbar,
            showBookmarkSnackbar = ::showBookmarkSnackbar,
            showCancelledDownloadWarning = ::showCancelledDownloadWarning,
            accountManager = requireComponents.backgroundServices.accountManager,
            ioDispatcher = Dispatchers.IO,
        )

        // selectPage maps index 0 to normal tabs and any other index to private tabs. The tab
        // layout mediator's callback below uses the same mapping.
        tabsTrayController = DefaultTabsTrayController(
            selectPage = { pageIndex ->
                // when a page is selected.
                val newState = if (pageIndex == 0) {
                    com.quavivan.browser.tabstray.Page.NormalTabs
                } else {
                    com.quavivan.browser.tabstray.Page.PrivateTabs
                }
                _youTabsTrayStore!!.dispatch(SelectPage(newState))
            },
            browserStore = requireComponents.core.store,
            youBrowserStore = requireContext().components.core.youBrowserStore,
            settings = requireComponents.settings,
            browsingModeManager = activity.browsingModeManager,
            navController = findNavController(),
            navigateToHomeAndDeleteSession = ::navigateToHomeAndDeleteSession,
            profiler = requireComponents.core.engine.profiler,
            navigationInteractor = navigationInteractor,
            tabsUseCases = requireComponents.useCases.tabsUseCases,
            dismissTray = { dismissAllowingStateLoss() },
            showCancelledDownloadWarning = ::showCancelledDownloadWarning,
            showBookmarkSnackbar = ::showBookmarkSnackbar,
            showCollectionSnackbar = ::showCollectionSnackbar,
            blockedTrackerActor = requireComponents.core.blockedTrackerActor,
        )

        tabsTrayInteractor = DefaultTabsTrayInteractor(tabsTrayController)

        val setUrlTabAction = requireComponents.useCases.tabsUseCases.selectTab

        // Selecting or deselecting a search result dispatches the tab's toTab form to the tray
        // store. onMultiSelectClicked returns whether it handled the click: true only in Select
        // mode, after dispatching SelectMode(false).
        browserTrayInteractor = DefaultBrowserTrayInteractor(
            onTabSelect = { item ->
                _youTabsTrayStore!!.dispatch(
                    SelectTabTrayItem(item = item.toTab()),
                )
            },
            onSelectDeselect = { item ->
                _youTabsTrayStore!!.dispatch(
                    DeselectTabTrayItem(item.toTab()),
                )
            },
            onMultiSelectClicked = {
                if ((_youTabsTrayStore!!.state.mode is Select)) {
                    _youTabsTrayStore!!.dispatch(SelectMode(enabled = false))
                    true //  Consume and exit select.
                } else {
                    false // Allow propagation.
                }
            },
            youTabInteractions = tabsTrayInteractor,
            tabsTrayController = tabsTrayController,
            setTabAsSelected = setUrlTabAction,
        )

        // hideActionButton dismisses and forgets the group action dialog, the same way as the null
        // branch of the dialog binding below.
        youToolbarInteractor = DefaultYouTabsTrayToolbarInteractor(
            controller = DefaultYouTabsTrayToolbarController(
                context = context,
                store = _youTabsTrayStore!!,
                browserStore = requireContext().components.core.store,
                searchBarState = searchBarVisibleState,
                binding = _youTabsTrayBinding!!,
                fabBinding = _fabButtonBinding!!,
                hideActionButton = {
                    actionButtonDialog?.dismiss()
                    actionButtonDialog = null
                },
                navController = findNavController(),
                ioDispatcher = Dispatchers.IO,
                addBookmark = requireContext().components.useCases.bookmarksUseCases.addBookmark,
                dismissTabTrayAndNavigateHome = ::navigateToHomeAndDeleteSession,
                showBookmarkSnackbar = ::showBookmarkSnackbar,
                collectionStorage = requireContext().components.core.tabCollectionStorage,
                showCollectionSnackbar = ::showCollectionSnackbar,
            ),
        )

        // The !! throws if the Collections entry is missing from the visibility preferences. Its
        // visibility flow is handed to the menu.
        _tabsTrayMenu = YouTabsTrayMenu(
            interactor = youToolbarInteractor,
            collectionsEnabled = requireContext().components.settings
                .homeScreenVisibilityPreferences[HomeScreenItem.Collections]!!
                .visibilityFlow,
        )

        // Chooses the menu items for each mode and display mode. Select with DisplayAll gives
        // normalSelectMenuItemsWithGroup when any selected item is a TabGroup, and
        // normalSelectMenuItems otherwise. Normal with DisplayGroup gives groupMenuItems, and
        // Select with DisplayGroup gives groupSelectMenuItems. Any other pair, such as Normal with
        // DisplayAll, falls to normalMenuItems.
        youTabsTrayMenuBinding = YouTabsTrayMenuBinding(
            store = _youTabsTrayStore!!,
            onModeChange = {mode: Mode, displayMode: DisplayMode ->
                val isOnSelectAll: Boolean = mode is Select &&
                    displayMode is DisplayAll
                val isOnGroup: Boolean = mode is Normal &&
                    displayMode is DisplayGroup
                val isOnGroupSelect: Boolean = mode is Select &&
                    displayMode is DisplayGroup

                val menuItems: Array<YouDropdownItemData> = when {
                    isOnSelectAll -> {
                        // A single selected TabGroup is enough to pick the group-aware item list.
                        val containsTabGroup: Boolean = mode.selectedItems.any {
                            it is com.quavivan.browser.tabstray.data.TabGroup
                        }
                        if (containsTabGroup) {
                            _tabsTrayMenu!!.normalSelectMenuItemsWithGroup as Array<YouDropdownItemData>
                        } else {
                            _tabsTrayMenu!!.normalSelectMenuItems as Array<YouDropdownItemData>
                        }
                    }
                    isOnGroup -> {
                        _tabsTrayMenu!!.groupMenuItems as Array<YouDropdownItemData>
                    }
                    isOnGroupSelect -> {
                        _tabsTrayMenu!!.groupSelectMenuItems as Array<YouDropdownItemData>
                    }
                    else -> {
                        _tabsTrayMenu!!.normalMenuItems as Array<YouDropdownItemData>
                    }
                }
                tabsTrayMenuItemsState.value = menuItems
            }
        )

        // The tab controller shares the store, the tabs tray controller, the tab use cases and the
        // browser store with the rest of the tray.
        youInteractor = run {
            val controller = DefaultYouTabController(
                store = _youTabsTrayStore!!,
                controller = tabsTrayController,
                tabsUseCases = requireComponents.useCases.tabsUseCases,
                browserStore = requireComponents.core.store,
            )
            DefaultYouTabInteractor(
                controller = controller,
            )
        }

        // Runs only after the store and all three interactors exist, because its listeners and
        // composables capture them.
        setupToolbar()

        val pager = _youTabsTrayBinding!!.pager
        // The pager renders from the tray store and the browser store, and sends page interactions
        // through youInteractor.
        pager.addItemDecoration(PageFooterItemDecorator())
        pager.adapter = YouTabPagerAdapter(
            _youTabsTrayStore!!,
            view.context.components.core.store,
            youInteractor,
        )
        // Swiping between pages is disabled.
        pager.isUserInputEnabled = false

        // The feature receives the fragment and the view, so it follows the view lifecycle.
        youTabsFeature.set(
            feature = YouTabFeature<YouTabsTrayState, YouTabsTrayAction, YouTabStateProjection>(
                YouTabsTraySorter(context.components, _youTabsTrayStore!!),
                requireComponents.core.store,
                _youTabsTrayStore!!,
                ToTabStateProjection,
                requireComponents.core.tabsSearchStore,
                SearchTermTabGroupSelector,
            ),
            owner = this,
            view = view,
        )

        // lazyTabsUpdate dispatches SelectPage with the same index-to-page mapping as the
        // controller's selectPage.
        val tabLayoutMediatorParams = TabLayoutMediatorParams(
            tabLayout = _youTabsTrayBinding!!.pageIndicator,
            viewPager = _youTabsTrayBinding!!.pager,
            lazyTabsUpdate = { pageIndex ->
                val newState = if (pageIndex == 0) {
                    com.quavivan.browser.tabstray.Page.NormalTabs
                } else {
                    com.quavivan.browser.tabstray.Page.PrivateTabs
                }
                _youTabsTrayStore!!.dispatch(SelectPage(newState))
            },
        )

        // Needs youInteractor, which is assigned above.
        setupFloatingActionButton()

        youFloatingActionButtonBinding.set(
            feature = YouFloatingActionButtonBinding(
                store = _youTabsTrayStore!!,
                actionButton = _fabButtonBinding!!.newTabButton,
            ),
            owner = this,
            view = view,
        )

        // The cast relies on onCreateDialog always returning a TabsTrayDialog.
        youSecureTabsTrayBinding.set(
            feature = YouSecureTabsTrayBinding(
                _youTabsTrayStore!!,
                requireComponents.settings,
                this,
                dialog as TabsTrayDialog,
            ),
            owner = this,
            view = view,
        )

        toolbarBinding.set(
            feature = YouTabsTrayToolbarBinding(_youTabsTrayStore!!, youToolbarInteractor),
            owner = this,
            view = view,
        )

        // A non-null value shows the action button dialog with that number, null dismisses it.
        tabsActionDialogBinding.set(
            YouTabsTrayDialogBinding(_youTabsTrayStore!!) { position: Int? ->
                if (position != null) {
                    // An existing dialog is reused. Touches are enabled again on its window, and
                    // the button is shown with text formatted from the new number; for example,
                    // position 2 fills the group action text with 2.
                    actionButtonDialog?.let {
                        it.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        it._binding!!.actionButton.isVisible = true
                        it._binding!!.actionButton.text =
                            it.getString(R.string.you_tabs_tray_group_action_text, position)
                    } ?: run {
                        // With no dialog yet, a new one is created with the number and shown as a
                        // child fragment, so it belongs to this fragment.
                        actionButtonDialog = TabTrayActionButtonDialog(
                            youToolbarInteractor,
                            position,
                        ).also {
                            it.show(
                                childFragmentManager,
                                "TAB_TRAY_ACTION_BUTTON_DIALOG",
                            )
                        }
                    }
                } else {
                    // Dismissing and nulling the field means the next non-null position creates a
                    // fresh dialog.
                    actionButtonDialog?.dismiss()
                    actionButtonDialog = null
                }
            },
            this,
            view,
        )

        // Clicks on the tab layout area or on the handle dismiss the tray.
        val dismissTray: (View) -> Unit = { dismissAllowingStateLoss() }
        _tabsTrayDialogBinding!!.tabLayout.setOnClickListener(dismissTray)
        _youTabsTrayBinding!!.handle.setOnClickListener(dismissTray)

        // maxNumberOfTabs is the larger of the normal and private tab counts at this moment, and
        // it is not updated later. For example, 2 normal and 5 private tabs give 5, which reaches
        // both the grid threshold of 3 and the list threshold of 4.
        @Suppress("MagicNumber")
        trayBehaviorManager = BottomSheetBehavior.from(_youTabsTrayBinding!!.youTabTray).run {
            TabSheetBehaviorManager(
                behavior = this,
                currentOrientation = resources.configuration.orientation,
                maxNumberOfTabs = max(
                    requireContext().components.core.store.state.normalTabs.size,
                    requireContext().components.core.store.state.privateTabs.size,
                ),
                numberForExpandingTray = if (requireContext().settings().gridTabView) 3 else 4,
                interactor = navigationInteractor,
                displayMetrics = requireContext().resources.displayMetrics,
            )
        }

        // The banner reads the browser store and the settings, and reports actions through the
        // navigation interactor.
        tabsTrayCtaBinding.set(
            TabsTrayInfoBannerBinding(
                context = view.context,
                appStore = requireComponents.core.store,
                binding = _youTabsTrayBinding!!.infoBanner,
                settings = requireComponents.settings,
                infoBannerInteractor =
                    navigationInteractor,
            ),
            this,
            view,
        )

        // Connects the page indicator and the pager with the tabs tray interactor and the browsing
        // mode manager.
        tabLayoutMediator.set(
            TabLayoutMediator(
                params = tabLayoutMediatorParams,
                tabsTrayInteractor,
                activity.browsingModeManager,
            ),
            this,
            view,
        )

        // The tab counter is a child of the page indicator. If it is missing, a
        // NullPointerException naming the resource is thrown instead of continuing with a null
        // view.
        val pageIndicator = _youTabsTrayBinding!!.pageIndicator
        val tabCounter = ViewBindings.findChildViewById<TabCounter>(pageIndicator, R.id.tab_counter)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    pageIndicator.resources.getResourceName(R.id.tab_counter),
            )
        tabCounterBinding.set(
            feature = TabCounterBinding(
                requireComponents.core.store,
                tabCounter,
            ),
            owner = this,
            view = view,
        )

        // Onboarding for inactive tabs, shown over the pager and driven by the browser store and
        // the settings.
        tabsTrayInactiveTabsOnboardingBinding.set(
            feature =
            TabsTrayInactiveTabsOnboardingBinding(
                context = requireContext(),
                appStore = requireComponents.core.store,
                viewPager = _youTabsTrayBinding!!.pager,
                settings = requireComponents.settings,
                infoBannerInteractor =
                    navigationInteractor,
            ),
            owner = this,
            view = view,
        )

        // Any result posted under TAB_TRAY_DISMISSED to this fragment's parent fragment manager
        // dismisses the tray.
        setFragmentResultListener(TAB_TRAY_DISMISSED) { _, _ ->
            dismissAllowingStateLoss()
        }
    }

    /**
     * The click is handed to youInteractor's controller, which decides the browsing mode from the
     * selected page.
     */
    private fun setupFloatingActionButton() {
        _fabButtonBinding!!.newTabButton.setOnClickListener {
            // A new tab opens on the selected page: private on the private page.
            youInteractor.controller.handleFabClicked()
        }
    }

    /**
     * Wires the toolbar: the search touch box opens search through the toolbar interactor, and the
     * Compose search bar follows searchBarVisibleState. The three-dot menu follows
     * tabsTrayMenuVisible and shows tabsTrayMenuItemsState. Empty-page placeholders are refreshed
     * from every store state.
     */
    private fun setupToolbar() {
        // Clicks on the toolbar are consumed so they don't reach the views below.
        _youTabsTrayBinding!!.toolbar.setOnClickListener { }

        val searchButtonTouchBox = _youTabsTrayBinding!!.searchButtonTouchBox
        val eventHandler = { _: View -> youToolbarInteractor.onSearchOpened() }
        val searchBar = _youTabsTrayBinding!!.searchBar
        val pager = _youTabsTrayBinding!!.pager
        val youTabsTrayStore = _youTabsTrayStore!!

        searchButtonTouchBox.setOnClickListener {
            eventHandler(it)
        }

        // Starts hidden at the view level. The Compose content shows itself only when
        // searchBarVisibleState is VISIBLE, and both of its back actions set the state back to
        // INVISIBLE.
        searchBar.visibility = View.INVISIBLE
        searchBar.setContent {
            val searchBarVisibility: Int by searchBarVisibleState

            PrimarySearchBar(
                isVisible = searchBarVisibility == View.VISIBLE,
                onBackPressed = {
                    searchBarVisibleState.value = View.INVISIBLE
                },
            ) {
                SearchBarContents(
                    context = requireContext(),
                    searchStore = requireComponents.core.tabsSearchStore,
                    browserStore = requireComponents.core.store,
                    backGroundColorOverride = SearchBarOverrideColors(
                        background = WaveUiColors.paleWhite,
                        searchBackground = WaveUiColors.paleWhite,
                    ),
                    onBackPressed = {
                        searchBarVisibleState.value = View.INVISIBLE
                    },
                    interactor = tabsTrayInteractor,
                    browserTrayInteractor = browserTrayInteractor,
                    inTabSearch = true,
                )
            }
        }

        // Both pages use the same no-results title but different descriptions.
        val normalTabsDescription =
            requireContext().getString(R.string.no_open_tabs_description)
        val privateTabsDescription =
            requireContext().getString(R.string.no_private_tabs_description)
        val noTabsTryingSearchingString =
            requireContext().getString(R.string.you_tabs_search_no_results)

        val providers =
            TabsTrayStringProviders(
                placeHolderNormalTitle = noTabsTryingSearchingString,
                placeHolderPrivateTitle = noTabsTryingSearchingString,
                placeHolderNormalDescription = normalTabsDescription,
                placeHolderPrivateDescription = privateTabsDescription,
            )

        // Every store state is pushed to the pager adapter. If the adapter is not a
        // YouTabPagerAdapter, the safe cast makes the update a no-op.
        scope.launch {
            youTabsTrayStore.flow().collect { state ->
                (pager.adapter as? YouTabPagerAdapter)?.updatePlaceholders(state, providers)
            }
        }

        // Opening the menu only sets the flag; the Compose wrapper below observes it.
        _youTabsTrayBinding!!.threeDotMenuTouchBox.setOnClickListener {
            tabsTrayMenuVisible.value = true
        }

        _youTabsTrayBinding!!.backButtonTouchBox.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // collectAsState recomposes on visibility changes, and the items are read from Compose
        // state, so a new array set by onModeChange is also shown.
        _youTabsTrayBinding!!.threeDotMenu.setContent {
            val menuVisible: Boolean by tabsTrayMenuVisible.collectAsState()

            YouTabsTrayMenuWrapper(
                isVisible = menuVisible,
                tabsTrayMenuContents = tabsTrayMenuItemsState.value,
                onAction = { tabsTrayMenuVisible.value = false },
                onDismissRequest = { tabsTrayMenuVisible.value = false },
            )
        }
    }

    companion object {
        // Fragment result that dismisses the tabs tray.
        internal const val TAB_TRAY_DISMISSED = "tab_tray_dismissed"
        /**
         * Passed as the session to delete when the cancel-downloads prompt is accepted without a
         * tab id.
         */
        private const val ALL_PRIVATE_TABS = "all_private"

        /**
         * Tag under which the cancel-downloads dialog is shown and later found again in onStart.
         */
        private const val DOWNLOAD_CANCEL_DIALOG_FRAGMENT_TAG =
            "DOWNLOAD_CANCEL_DIALOG_FRAGMENT_TAG"

        /**
         * Elevation set on the snackbar's view, in pixels.
         */
        private const val SNACKBAR_ELEVATION = 80f
        /**
         * Bottom sheet expanded offsets in dp, converted to pixels with the display metrics in
         * onConfigurationChanged.
         */
        private const val EXPANDED_OFFSET_IN_LANDSCAPE_DP = 0
        private const val EXPANDED_OFFSET_IN_PORTRAIT_DP = 40
    }
}
