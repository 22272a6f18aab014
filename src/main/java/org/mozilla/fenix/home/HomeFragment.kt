/*
 * Builds the browser's home screen. It opens the browser at once when search terms arrive in the
 * navigation arguments, and it acts on any tab-close request left in the activity-scoped view
 * model, offering undo for it. The view holds the Compose home content: top sites and AI
 * suggestions in a scrolling list between one or two unified toolbars. All the toolbars share one
 * UnifiedToolbarModel and one HomeUnifiedToolbarDelegate. The interactor is built in onCreateView
 * and read in onViewCreated, so that order must hold. A bundle copy of the arguments decides, once
 * per view, whether to jump straight to the search dialog.
 */
package org.mozilla.fenix.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.newrelic.agent.android.NewRelic
import com.onesignal.OneSignal
import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.YouToolbarMenuColors
import com.quavivan.browser.components.toolbarV2.UnifiedToolbar
import com.quavivan.browser.toolbarV2.UnifiedToolbarModel
import com.quavivan.browser.toolbarV2.component.BackButton
import com.quavivan.browser.toolbarV2.component.ForwardButton
import com.quavivan.browser.toolbarV2.component.HomeMenu
import com.quavivan.browser.toolbarV2.component.ShareButton
import com.quavivan.browser.toolbarV2.component.TabButton
import com.quavivan.browser.toolbarV2.component.UrlBar
import com.quavivan.browser.toolbarV2.delegate.HomeUnifiedToolbarDelegate
import com.quavivan.browser.toolbarV2.enums.UnifiedToolbarPosition
import com.quavivan.browser.toolbarV2.gestures.HomeToolbarGestureHandler
import com.quavivan.browser.toolbarV2.state.ToolbarColors
import com.quavivan.browser.toolbarV2.state.ToolbarRow
import com.quavivan.browser.toolbarV2.state.UrlBarColors
import com.quavivan.browser.tracking.BlockedTracker
import com.quavivan.browser.tracking.RemoveTabs
import com.quavivan.browser.utils.getDimenInPx
import com.quavivan.browser.ext.getComposeColor
import com.quavivan.browser.ext.progressBarBrush
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.support.ktx.kotlin.urlEncode
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.BrowserDirection
import org.mozilla.fenix.components.toolbar.ToolbarPosition
import org.mozilla.fenix.databinding.FragmentHomeBinding
import org.mozilla.fenix.ext.hideToolbar
import org.mozilla.fenix.ext.nav
import org.mozilla.fenix.ext.requireComponents
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.home.sessioncontrol.UnifiedToolbarInteractor
import org.mozilla.fenix.home.sessioncontrol.UnifiedToolbarSessionController
import org.mozilla.fenix.utils.allowUndo

/** Home screen showing top sites, suggestions and the unified toolbar. */
class HomeFragment : Fragment() {

    /**
     * Set in onCreateView from the inflated layout; read through binding below.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView has bound the layout.
     */
    private val binding: FragmentHomeBinding get() = _binding!!

    /**
     * Copy of the navigation arguments made in onCreate; onDestroyView clears it, so a flag such
     * as focusOnAddressBar acts only on the first view built after onCreate.
     */
    lateinit var bundleArgs: Bundle

    private val args by navArgs<HomeFragmentArgs>()

    /**
     * Created in onCreateView because it needs the nav controller and the host activity;
     * onViewCreated hands it to the toolbar delegate.
     */
    lateinit var unifiedToolbarInteractor: UnifiedToolbarInteractor


    /**
     * Scoped to the activity, so it outlives this fragment's views; other screens leave
     * sessionToDelete here for onViewCreated to act on. The factory is used only when the activity
     * has no instance yet.
     */
    private val viewModel: HomeScreenViewModel by activityViewModels {
        HomeScreenViewModelFactory(
            nullStateSuggestionAPI = requireComponents.core.nullStateSuggestionApi
        )
    }

    /**
     * Looked up from the components on every read, so it needs the fragment to be attached.
     */
    val store: BrowserStore get() = requireComponents.core.store

    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before super.onCreate so the profiler marker added at the end spans the whole
        // method; it is null when the engine has no profiler.
        val startTimeProfiler = requireComponents.core.engine.profiler?.getProfilerTime()
        NewRelic.recordBreadcrumb("HomeFragment onCreate")
        super.onCreate(savedInstanceState)
        // Kept as a Bundle so onViewCreated can read flags by key and onDestroyView can clear
        // them.
        bundleArgs = args.toBundle()

        // When search terms are present, the browser opens right away with the query URL resource
        // plus the URL-encoded terms, and the rest of onCreate still runs.
        args.youChatSearchTerms?.let {
            (requireActivity() as HomeActivity).openToBrowserAndLoad(
                getString(R.string.you_chat_query_url) + it.urlEncode(),
                true,
                BrowserDirection.FromHome
            )
        }
        val youTopSitesStorage = requireComponents.core.youTopSitesStorage
        // Asks the storage to recompute its frecent sites; the Compose content in onViewCreated
        // collects the storage's state, so results appear when it updates.
        youTopSitesStorage.refreshFrecent()
        requireComponents.core.engine.profiler?.addMarker(
            "Fragment Lifecycle",
            startTimeProfiler,
            "HomeFragment.onCreate"
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NewRelic.recordBreadcrumb("HomeFragment onCreateView")
        // Throws if the host is not a HomeActivity, because the session controller needs that
        // type.
        unifiedToolbarInteractor = UnifiedToolbarInteractor(
            UnifiedToolbarSessionController(
                store = store,
                activity = activity as HomeActivity,
                navController = findNavController()
            )
        )
        return inflater.inflate(R.layout.fragment_home, container, false).also {
            // Must run before onViewCreated, which reads binding.anchor and binding.content.
            _binding = FragmentHomeBinding.bind(it)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // A cleared bundle returns false for getBoolean, so returning from the back stack with a
        // new view does not reopen the search dialog.
        bundleArgs.clear()
    }

    override fun onPause() {
        NewRelic.recordBreadcrumb("HomeFragment onPause")
        super.onPause()
        // Records the time the current session was last accessed as the screen leaves the
        // foreground, matching the same call in onResume.
        requireComponents.useCases.sessionUseCases.updateLastAccess()
    }

    override fun onResume() {
        NewRelic.recordBreadcrumb("HomeFragment onResume")
        super.onResume()
        // Home draws its own unified toolbar, so the activity's toolbar is hidden each time the
        // screen returns.
        hideToolbar()
        requireComponents.useCases.sessionUseCases.updateLastAccess()
    }

    override fun onStart() {
        NewRelic.recordBreadcrumb("HomeFragment onStart")
        super.onStart()
        val context = requireContext()
        // Runs on every start so the AI suggestions collected in onViewCreated stay current.
        viewModel.refreshNullStateSuggestions()

        // register for callback if available in background
        requireComponents.backgroundServices.accountManagerAvailableQueue.runIfReadyOrQueue {
            // The queued block may run later, so it checks that a view still exists before it
            // registers anything.
            view?.context?.let {
                with(requireComponents.backgroundServices.accountManager) {
                    // The observer is tied to the view's lifecycle owner instead of the fragment's
                    // own lifecycle.
                    register(HomeFragmentAccountObserver(this@HomeFragment), this@HomeFragment.viewLifecycleOwner, false)
                }
            }
        }
        val settings = context.settings()
        // Fires at most once: the flag is stored before the trigger is sent. For example,
        // sitesVisited of 2 skips the prompt and 3 shows it, as long as push messaging is active.
        if (settings.sitesVisited >= 3 && !settings.onesignalShortcutPromptShown && requireComponents.core.oneSignalActive) {
            settings.onesignalShortcutPromptShown = true
            OneSignal.addTrigger("enableShortcutPrompt", true)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher in the fragment's scope, not the view's, so it is
            // cancelled only when the fragment is destroyed.
            requireComponents.reviewPromptController.promptReview(requireActivity())
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val startTimeProfiler = requireComponents.core.engine.profiler?.getProfilerTime()
        NewRelic.recordBreadcrumb("HomeFragment onViewCreated")
        val settings = requireComponents.settings

        // With the toolbar on top, binding.anchor, the anchor for undo snackbars, gets a bottom
        // margin of one toolbar row height.
        if(settings.toolbarPosition == ToolbarPosition.TOP){
            val unifiedToolbarHeight = getDimenInPx(R.dimen.you_unified_toolbar_row_height, requireContext())
            binding.anchor.apply{
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = unifiedToolbarHeight
                layoutParams = params
            }
        }

        val bottomLayout = binding.content
        val context = this.requireContext()
        val settingsX = requireComponents.settings

        // The same colour set that the search dialog's toolbar starts from.
        val toolbarColorsLight = homeToolbarColors(context)

        // Private-mode colours change only the URL bar; background, menu, border and progress
        // brush stay as in normal mode.
        val toolbarColorsDark = toolbarColorsLight.copy(
            urlBar = toolbarColorsLight.urlBar.copy(
                text = context.getComposeColor(R.color.you_text_primary_inverted),
                suggestionText = context.getComposeColor(R.color.you_text_primary_inverted),
                placeholder = context.getComposeColor(R.color.you_text_quaternary_inverted),
                icon = context.getComposeColor(R.color.you_icon_secondary_private),
                background = context.getComposeColor(R.color.you_toolbar_search_bar_background_inverted),
                suggestionBackground = context.getComposeColor(R.color.you_background_accent_transparent)
            )
        )

        // The search row's place is left to the model as Auto, while the navigation row is pinned
        // to the bottom with evenly spaced buttons.
        val urlBarRow = ToolbarRow(
            name = "search",
            position = UnifiedToolbarPosition.Auto,
            evenlySpaced = false,
            padding = ToolbarRow.ToolbarRowPadding(
                top = R.dimen.you_unified_toolbar_revamp_url_bar_margin_top,
                bottom = R.dimen.you_unified_toolbar_revamp_url_bar_margin_bottom
            )
        )

        val navigationRow = ToolbarRow(
            name = "navigation",
            position = UnifiedToolbarPosition.Bottom,
            evenlySpaced = true,
            padding = ToolbarRow.ToolbarRowPadding(
                top = R.dimen.you_unified_toolbar_revamp_nav_bar_margin_top,
                bottom = R.dimen.you_unified_toolbar_revamp_nav_bar_margin_bottom
            )
        )
        // One model serves every toolbar composed below; it chooses between normalColors and
        // privateColors through the browsing mode manager and lays out rows in list order.
        val browserUseCase = UnifiedToolbarModel(
            store = requireComponents.core.store,
            owner = viewLifecycleOwner,
            browsingModeManager = (requireActivity() as HomeActivity).browsingModeManager,
            gestureHandler = HomeToolbarGestureHandler(
                context = requireContext(),
                openTabTray = HomeFragmentGetGestureHandler1(this)
            ),
            normalColors = toolbarColorsLight,
            privateColors = toolbarColorsDark,
            rowDefinition = listOf(
                urlBarRow,
                navigationRow
            )
        )
        val navigateCallback = HomeFragmentGetToolbarNavigate1(this)
        // Copied into a local so the delegate gets the instance that onCreateView built.
        val unifiedToolbarInteractor = this.unifiedToolbarInteractor
        val homeUnifiedToolbarDelegate = HomeUnifiedToolbarDelegate(
            unifiedToolbarInteractor = unifiedToolbarInteractor,
            view = bottomLayout,
            settings = settingsX,
            openUrl = HomeFragmentToolbarDelegate(this),
            navigate = navigateCallback
        )

        val urlBar = UrlBar(
            store = store,
            delegate = homeUnifiedToolbarDelegate,
            hint = this.getString(R.string.search_hint),
            iconsProvider = HomeFragmentUrlBarIcons(context)
        )
        val urlBackButton = BackButton(delegate = homeUnifiedToolbarDelegate, isPrivateMode = true)

        val urlForwardButton = ForwardButton(
            delegate = homeUnifiedToolbarDelegate,
            isPrivateMode = true,
        )

        val urlShareButton = ShareButton(
            delegate = homeUnifiedToolbarDelegate,
            isPrivateMode = true,
        )

        val host = this.requireActivity() as HomeActivity
        val navController = this.findNavController()
        // The tab counter is given no view of its own.
        val tabSwipeButton = TabButton(
            delegate = homeUnifiedToolbarDelegate,
            activity = host,
            store = store,
            navController = navController,
            scope = viewLifecycleOwner.lifecycleScope,
            view = null
        )

        val homeMenu = HomeMenu(
            activity = host,
            controller = navController,
            delegate = homeUnifiedToolbarDelegate,
            viewLifecycleOwner = viewLifecycleOwner,
            scope = viewLifecycleOwner.lifecycleScope,
            rootView = bottomLayout
        )

        // Runs in the view's scope, so setup is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            installToolbarComponents(
                model = browserUseCase, urlBar = urlBar, searchRow = urlBarRow, navigationRow = navigationRow,
                backButton = urlBackButton,
                forwardButton = urlForwardButton,
                shareButton = urlShareButton,
                tabCounter = tabSwipeButton,
                menuButton = homeMenu
            )
        }

        // collectAsState recomposes this content whenever the top sites or the AI suggestions
        // change.
        _binding!!.content.setContent {
            val topSites = requireComponents.core.youTopSitesStorage.state.collectAsState()
            val askWithAISuggestions = viewModel.askWithAISuggestions.collectAsState()
            val borderColor = colorResource(id = R.color.you_3_ui_tertiary)
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // A top toolbar is composed only for the TOP setting; the bottom toolbar below
                    // is always composed, and both share the model and delegate.
                    if(settings.toolbarPosition == ToolbarPosition.TOP)
                        UnifiedToolbar(
                            name = "homeTop",
                            model = browserUseCase,
                            delegate = homeUnifiedToolbarDelegate,
                            position = UnifiedToolbarPosition.Top,
                        )
                    // weight(1f) gives the list all the height the toolbars leave over.
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 20.dp, vertical = 30.dp),
                    ) {
                        // Builds the list content object and applies it at once to this
                        // LazyListScope.
                        HomeFragmentAiSuggestionsLazyContent(
                            borderColor,
                            topSites,
                            this@HomeFragment,
                            askWithAISuggestions
                        )(this)
                    }

                    UnifiedToolbar(
                        name = "home",
                        model = browserUseCase,
                        delegate = homeUnifiedToolbarDelegate,
                        position = UnifiedToolbarPosition.Bottom,
                    )
                }
            }
        }
        // The request string takes three forms: "all_normal" or "all_private", "selected:"
        // followed by comma-separated ids, or else a single tab id.
        viewModel.sessionToDelete?.also {
            when (it) {
                "all_normal",
                "all_private" -> {
                    // Example: "all_private" selects private tabs only, and "all_normal" selects
                    // tabs whose content is not private.
                    val private = it == "all_private"
                    val tabPredicate: (TabSessionState) -> Boolean = if (private) {
                        { tab -> tab.content.private }
                    } else {
                        { tab -> !tab.content.private }
                    }

                    // Need to do this before removing the tabs
                    val tabIds = store.state.tabs.filter(tabPredicate).map { tab -> tab.id }
                    // Sent before removal because tabIds was read from the state while those tabs
                    // still existed; the send is skipped when no actor exists.
                    requireComponents.core.blockedTrackerActor?.trySend(RemoveTabs(tabIds))
                    if (private) {
                        requireComponents.useCases.tabsUseCases.removePrivateTabs.invoke()
                    } else {
                        requireComponents.useCases.tabsUseCases.removeNormalTabs.invoke()
                    }
                    val snapshotMessage = if(private) getString(R.string.snackbar_private_tabs_closed) else getString(R.string.snackbar_tabs_closed)
                    // Shows the snackbar over binding.anchor; its undo action calls the tabs undo
                    // use case and dismissal does nothing.
                    viewLifecycleOwner.lifecycleScope.allowUndo(
                        requireView(),
                        snapshotMessage,
                        requireContext().getString(R.string.snackbar_deleted_undo),
                        { requireComponents.useCases.tabsUseCases.undo.invoke() },
                        { },
                        binding.anchor,
                    )
                }
                else -> {
                    // A specific set of tabs have been sent for removal
                    if (it.startsWith("selected:")) {
                        // Example: "selected:a,b" becomes the ids a and b, and the snackbar
                        // message gets the count 2.
                        val ids = it.replace("selected:", "").split(',')
                        requireComponents.useCases.tabsUseCases.removeTabs.invoke(ids)
                        // Unlike the bulk case, this sends the ids after the tabs have been
                        // removed.
                        requireComponents.core.blockedTrackerActor?.trySend(RemoveTabs(ids))
                        val snapshotMessage = requireContext().getString(R.string.you_tabs_tray_group_close_snackbar, ids.size)
                        val undo = requireComponents.useCases.tabsUseCases.undo
                        viewLifecycleOwner.lifecycleScope.allowUndo(
                            requireView(),
                            snapshotMessage,
                            requireContext().getString(R.string.snackbar_deleted_undo),
                            { undo.invoke() },
                            { },
                            binding.anchor
                        )
                    } else {
                        // An id not found in the store removes nothing and shows no snackbar.
                        val tab = store.state.findTab(it)
                        if (tab != null) {
                            requireComponents.useCases.tabsUseCases.removeTab(it)
                            requireComponents.core.blockedTrackerActor?.trySend(
                                BlockedTracker(
                                    it
                                )
                            )
                            // The message follows the tab's private flag, read from the state
                            // found before removal.
                            val snapshotMessage =  if (tab.content.private) {
                                requireContext().getString(R.string.snackbar_private_tab_closed)
                            } else {
                                requireContext().getString(R.string.snackbar_tab_closed)
                            }
                            viewLifecycleOwner.lifecycleScope.allowUndo(
                                requireView(),
                                snapshotMessage,
                                requireContext().getString(R.string.snackbar_deleted_undo),
                                { requireComponents.useCases.tabsUseCases.undo.invoke() },
                                { },
                                binding.anchor
                            )
                        }
                    }
                }
            }
        }
        // Cleared after handling, so the same request is not acted on when the view is created
        // again.
        viewModel.sessionToDelete = null
        // False when the argument was never set or the bundle was cleared in onDestroyView.
        if (bundleArgs.getBoolean("focusOnAddressBar")) {
            // Opens the search dialog with no initial query.
            val directions = HomeFragmentDirections.actionGlobalSearchDialog(null)
            val settings = requireContext().settings()
            val positions = settings.toolbarPosition
            val enterTransition: Int
            val exitTransition: Int

            when (positions) {
                // Top toolbar: the dialog fades in moving up and the home screen fades out moving
                // down.
                ToolbarPosition.TOP -> {
                    enterTransition = R.anim.fade_in_up
                    exitTransition = R.anim.fade_out_down
                }
                // Bottom toolbar: plain fades with no movement.
                ToolbarPosition.BOTTOM -> {
                    enterTransition = R.anim.fade_in
                    exitTransition = R.anim.fade_out
                }
                else -> {
                    // -1 is the Navigation library's value for no animation.
                    exitTransition = -1
                    enterTransition = -1
                }
            }
            // Not single-top, no state restore, no pop-up destination and no pop animations. Only the
            // enter and exit animations chosen above are used.
            findNavController().nav(R.id.homeFragment, directions, NavOptions.Builder()
                .setEnterAnim(enterTransition)
                .setExitAnim(exitTransition)
                .build())
        }
        // Closes the span opened by startTimeProfiler at the top of onViewCreated; nothing is
        // recorded without a profiler.
        requireComponents.core.engine.profiler?.addMarker(
            "Fragment Lifecycle",
            startTimeProfiler,
            "HomeFragment.onViewCreated"
        )
    }

}

/** The home toolbar's colours in normal mode; the search dialog's toolbar starts from them too. */
internal fun homeToolbarColors(context: Context) = ToolbarColors(
    background = context.getComposeColor(R.color.you_3_grayscale_primary),
    buttonBackground = context.getComposeColor(R.color.you_toolbar_button_background),
    icon = context.getComposeColor(R.color.you_3_ui_tertiary),

    menu = YouToolbarMenuColors(
        primary = context.getComposeColor(R.color.you_primary),
        primaryText = context.getComposeColor(R.color.you_3_ui_primary),
        disabled = context.getComposeColor(R.color.you_3_ui_quaternary),
        background = context.getComposeColor(R.color.you_3_grayscale_primary),
        divider = context.getComposeColor(R.color.you_3_stroke_secondary),
        icon = context.getComposeColor(R.color.you_3_ui_tertiary)
    ),

    urlBar = UrlBarColors(
        text = context.getComposeColor(R.color.you_3_ui_primary),
        suggestionText = context.getComposeColor(R.color.you_3_ui_primary),
        placeholder = context.getComposeColor(R.color.you_3_ui_tertiary),
        icon = context.getComposeColor(R.color.you_3_ui_tertiary),
        background = context.getComposeColor(R.color.you_3_fill_mobile_query_bar),
        suggestionBackground = context.getComposeColor(R.color.you_background_accent_transparent)
    ),

    border = context.getComposeColor(R.color.you_3_stroke_secondary),

    progressBarBrush = context.progressBarBrush()
)
