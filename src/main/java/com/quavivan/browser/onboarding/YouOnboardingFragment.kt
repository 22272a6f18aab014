/*
 * Shows onboarding as Compose UI inside a fragment: a two-page pager, then a default-browser
 * screen when needed, then a search engine picker, then navigation home. The default-browser
 * status is kept in isDefaultBrowserState. It is refreshed whenever the view lifecycle resumes,
 * and the composition collects it to skip or leave the default-browser step. Search engines from
 * the browser store are narrowed to selectableEngines, with the current selection moved to the
 * front. Picking an engine updates both the You store and the Mozilla search use case, and
 * finishing clears the onboarding dialog setting before popping this fragment.
 */
package com.quavivan.browser.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.newrelic.agent.android.NewRelic
import com.quavivan.browser.R
import com.quavivan.browser.components.onboarding.OnboardingDefaultBrowserScreen
import com.quavivan.browser.components.onboarding.OnboardingDefaultSearchEngineScreen
import com.quavivan.browser.ext.toYouSearchEngine
import com.quavivan.browser.search.SearchEngines
import com.quavivan.browser.search.YouDefaultSearchEngine
import com.quavivan.browser.search.YouSearchEngine
import com.quavivan.browser.store.SetDefaultSearchEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mozilla.components.browser.state.state.searchEngines
import mozilla.components.browser.state.state.selectedOrDefaultSearchEngine
import org.mozilla.fenix.ext.nav
import org.mozilla.fenix.ext.openSetDefaultBrowserOption
import org.mozilla.fenix.ext.requireComponents
import org.mozilla.fenix.theme.FirefoxTheme
import org.mozilla.fenix.utils.BrowsersCache
import org.mozilla.fenix.NavGraphDirections

class YouOnboardingFragment : Fragment() {
    companion object {
        /**
         * Only engines in this list are offered on the search engine screen. Their display order
         * comes from the store's engine list, not from this list.
         */
        @JvmField
        val selectableEngines: List<YouSearchEngine> = listOf(
            YouDefaultSearchEngine.Google,
            YouDefaultSearchEngine.YouPersonal,
        )
    }

    /**
     * Selects which screen the composition renders. The flow only moves forward: Pager, then
     * DefaultBrowser (skipped when already default), then SearchEngine.
     */
    enum class OnboardingPage {
        Pager,
        DefaultBrowser,
        SearchEngine,
    }

    /**
     * Starts false, so until the first check finishes, "Let's Go" routes to the DefaultBrowser
     * page.
     */
    val isDefaultBrowserState = MutableStateFlow(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())

        NewRelic.recordBreadcrumb("OnboardingFragment onCreateView")

        // Ties disposal of the composition to the fragment's view tree lifecycle rather than to
        // the fragment itself.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        viewLifecycleOwner.lifecycleScope.launch {
            // The block reruns each time the view returns to RESUMED, such as after the user comes
            // back from the default-app option opened by openSetDefaultBrowserOption. That lets
            // the flag flip to true while onboarding is still showing.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val settings = requireComponents.settings

                // Before settings default browser initially, this will be false.
                // Updates to true after it has been set.
                if (settings.isDefaultBrowser()) {
                    isDefaultBrowserState.value = true
                } else {
                    // The BrowsersCache lookup runs off the main thread. Its result is also saved
                    // as wasDefaultBrowserOnLastCheck before it is published to the flow.
                    withContext(Dispatchers.IO) {
                        val isDefaultBrowser = BrowsersCache.all(settings.appContext).isDefaultBrowser

                        settings.wasDefaultBrowserOnLastCheck = isDefaultBrowser
                        isDefaultBrowserState.value = isDefaultBrowser
                    }
                }
            }
        }

        val activity = requireActivity()

        val components = requireComponents

        // Falls back to SearchEngines.default when nothing is selected or the selected engine does
        // not convert to a You engine.
        val selectedSearchEngine = components.core.store.state.search.selectedOrDefaultSearchEngine?.toYouSearchEngine() ?: SearchEngines.default

        // Moves the first engine matching the selected one to the front of the list.
        val searchEngines = components.core.store.state.search.searchEngines
            .mapNotNull { it.toYouSearchEngine() }
            .filter { it in selectableEngines }
            .toMutableList()
            .apply {
                // Example: the filtered list is [Google, YouPersonal] and YouPersonal is selected.
                // The index is 1, removeAt returns YouPersonal, and inserting it at 0 gives
                // [YouPersonal, Google]. If the selection is not in the list, the index is -1 and
                // the order stays as the store gave it.
                val index = indexOfFirst { it == selectedSearchEngine }
                if (index != -1) {
                    add(0, removeAt(index))
                }
            }

        view.setContent {
            val isDefaultBrowser by isDefaultBrowserState.collectAsState()

            val onboardingPage = remember {
                mutableStateOf(OnboardingPage.Pager)
            }

            val coroutineScope = rememberCoroutineScope()

            // The page count is fixed at 2 and must match the size of pages, because pages.value
            // is indexed by pager page and by currentPage.
            val pagerState = rememberPagerState { 2 }

            // The list is remembered once. The "Let's Go" action still sees later changes, because
            // isDefaultBrowser is a delegated local that is read from its State when tapped.
            val pages = remember {
                mutableStateOf(
                    listOf(
                        YouOnboardingPageState(
                            R.drawable.onboarding_1,
                            "Search Smarter",
                            "The fastest, most secure way to browse",
                            YouAction("Next") {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(1)
                                }
                            },
                        ),
                        YouOnboardingPageState(
                            R.drawable.onboarding_2,
                            "Ask AI",
                            "Get summarized answers with AI",
                            YouAction("Let's Go") {
                                // Routes to SearchEngine directly when the app is already the
                                // default browser. Otherwise it shows the default-browser prompt
                                // first.
                                onboardingPage.value = if (isDefaultBrowser) {
                                    OnboardingPage.SearchEngine
                                } else {
                                    OnboardingPage.DefaultBrowser
                                }
                            },
                        ),
                    )
                )
            }

            // Rebuilt on each recomposition from the pager's current page, so the indicator
            // follows swipes and animated scrolls.
            val pagerIndicatorState = YouOnboardingPagerIndicatorState(pagerState.currentPage, pagerState.pageCount)

            // Leaves the default browser page once the app has become the default browser.
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) starts one collector for the composition's lifetime. A
                // later true from the resumed check advances the screen without a tap, but only
                // while DefaultBrowser is showing.
                isDefaultBrowserState.collect {
                    if (it && onboardingPage.value == OnboardingPage.DefaultBrowser) {
                        onboardingPage.value = OnboardingPage.SearchEngine
                    }
                }
            }

            when (onboardingPage.value) {
                OnboardingPage.Pager -> {
                    FirefoxTheme {
                        BoxWithConstraints(
                            Modifier
                                .background(colorResource(R.color.you_3_background_primary), RectangleShape)
                        ) {
                            Column {
                                HorizontalPager(
                                    state = pagerState,
                                    modifier = Modifier
                                        .weight(1f),
                                ) { page ->
                                    val pageState = pages.value[page]

                                    // Called with the outer BoxWithConstraints scope as receiver,
                                    // not the pager's page scope.
                                    this@BoxWithConstraints.YouOnboardingPage(
                                        pageState = pageState,
                                    )
                                }
                                // Takes the page state for currentPage, so the footer shows the
                                // action of the page in view.
                                YouOnboardingPageFooter(
                                    pages.value[pagerState.currentPage],
                                    pagerIndicatorState,
                                )
                            }
                            // Skip appears only on the first page. It jumps to the last pager page
                            // instead of leaving the pager, so the user still passes through
                            // "Let's Go".
                            if (pagerState.currentPage == 0) {
                                YouOnboardingSkipButton {
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(pagerState.pageCount - 1)
                                    }
                                }
                            }
                        }
                    }
                }

                OnboardingPage.DefaultBrowser -> {
                    // Opening the default-app option does not change the page itself. The page
                    // advances through the resumed check and the collector above, or when the user
                    // taps continue.
                    OnboardingDefaultBrowserScreen(
                        Modifier.fillMaxSize(),
                        openDefaultBrowserDialog = {
                            activity.openSetDefaultBrowserOption()
                        },
                        onContinue = {
                            onboardingPage.value = OnboardingPage.SearchEngine
                        },
                    )
                }

                // Selecting an engine converts it to a Mozilla search engine first. It then
                // updates two places: the You browser store through SetDefaultSearchEngine, and
                // the Mozilla selection through searchUseCases.
                OnboardingPage.SearchEngine -> {
                    // On continue, showYouOnboardingDialog is cleared before navigating home. The
                    // inclusive popUpTo on youOnboardingFragment removes onboarding from the back
                    // stack, so back does not return to it.
                    OnboardingDefaultSearchEngineScreen(
                        Modifier.fillMaxSize(),
                        searchEngines,
                        selectedSearchEngine,
                        setDefaultSearchEngine = { youSearchEngine ->
                            val mozacSearchEngine = youSearchEngine.toMozacSearchEngine(requireContext())

                            // Set default store
                            components.core.youBrowserStore.dispatch(SetDefaultSearchEngine(youSearchEngine))

                                components.useCases.searchUseCases.selectSearchEngine.invoke(
                                    mozacSearchEngine,
                                )
                        },
                        onContinue = {
                            // Navigate home.
                            // Close Onboarding Dialog
                            requireComponents.settings.showYouOnboardingDialog = false

                            Navigation.findNavController(requireView()).nav(
                                null,
                                NavGraphDirections.actionGlobalHome(),
                                NavOptions.Builder()
                                    .setPopUpTo(R.id.youOnboardingFragment, true)
                                    .build(),
                            )
                        },
                    )
                }
            }
        }

        // Returns the ComposeView with its content already set; composition begins once the view
        // is attached.
        return view
    }
}
