/*
 * Runs the browser's main screen. onCreate builds the browsing-mode and theme managers from the
 * last saved mode, sets up the toolbar, the navigation host and the updater, and wires the weather
 * card's location requests through a manual store subscription. It then launches independent
 * start-up tasks and opens the launching intent. Pages reach the browser through
 * openToBrowserAndLoad, which navigates to the browser screen and then loads a URL or a search, in
 * a new or the selected tab.
 */
package org.mozilla.fenix

import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.appsflyer.AppsFlyerLib
import com.quavivan.browser.R
import com.quavivan.browser.crashreporting.ANRFeature
import com.quavivan.browser.store.ConsumeStartLocationServiceRequest
import com.quavivan.browser.store.LocationServiceStateChangeRequest
import com.quavivan.browser.update.Updater
import com.quavivan.browser.utils.PermissionManager
import kotlinx.coroutines.launch
import mozilla.components.browser.state.state.selectedOrDefaultSearchEngine
import mozilla.components.feature.search.ext.buildSearchUrl
import mozilla.components.lib.state.Store
import mozilla.components.support.ktx.kotlin.isUrl
import mozilla.components.support.ktx.kotlin.toNormalizedUrl
import org.mozilla.fenix.browser.browsingmode.BrowsingMode
import org.mozilla.fenix.browser.browsingmode.BrowsingModeManager
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.theme.ThemeManager

/**
 * The browser's single activity: hosts the navigation graph (home, browser, tabs tray, settings),
 * owns the browsing mode and opens pages in the browser.
 */
open class HomeActivity : AppCompatActivity(), NavHostActivity {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, as do
     * the other lateinit fields below.
     */
    lateinit var navHost: NavHostFragment
        private set

    lateinit var navigationToolbar: Toolbar
        private set

    lateinit var browsingModeManager: BrowsingModeManager
        private set

    lateinit var themeManager: ThemeManager
        private set

    lateinit var updater: Updater
        private set

    var locationHelper: LocationHelper? = null
        private set

    val permissionManager = PermissionManager(this)

    val appNotRespondingFeature = ANRFeature()

    /**
     * Kept so onDestroy can end the store observation, which is not tied to the lifecycle.
     */
    private var weatherSubscription: Store.Subscription<*, *>? = null

    /**
     * Registered while the activity is being constructed, since AndroidX requires registering
     * before the activity starts. The update flow's result is ignored.
     */
    private val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The mode, theme and FLAG_SECURE are set before super.onCreate, so a private session's
        // first frame is already kept out of screenshots.
        val initialMode = settings().lastKnownMode
        browsingModeManager = BrowsingModeManager(initialMode, HomeActivityCreateBrowsingModeManager(true, this))
        themeManager = ThemeManager(this, initialMode)
        updateSecureWindowFlags(initialMode)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home)
        navigationToolbar = findViewById<Toolbar>(R.id.navigationToolbar)!!
        setSupportActionBar(navigationToolbar)
        // The cast throws if the container is not a NavHostFragment.
        navHost = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        navigationToolbar.setNavigationOnClickListener(HomeActivityClickListener(this))

        // The updater gets the launcher and two actions: open this package's store page, or
        // navigate to the forced-update screen.
        updater = Updater(
            this,
            updateLauncher,
            openPlayStore = {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            },
            navigateToForcedUpdateScreen = {
                navHost.navController.navigate(R.id.forcedUpdateFragment)
            },
        )

        val weatherStore = components.core.weatherStore
        locationHelper = LocationHelper(
            this,
            lifecycleScope,
            onLocation = LocationReceivedAction(weatherStore, this, components.core.weatherApi),
            onError = LocationErrorAction(weatherStore),
        )

        val locationStateChangeHandler = LocationStateChangeHandler(this)
        // Runs on each store change. A request other than Noop is handled in a coroutine, and
        // ConsumeStartLocationServiceRequest is dispatched only after the handler returns.
        weatherSubscription = weatherStore.observeManually { state ->
            val request = state.locationServiceStateChangeRequest
            if (request != LocationServiceStateChangeRequest.Noop) {
                lifecycleScope.launch {
                    locationStateChangeHandler(request)
                    weatherStore.dispatch(ConsumeStartLocationServiceRequest)
                }
            }
        }

        AppsFlyerLib.getInstance().subscribeForDeepLink(HomeActivityDeepLinkListener(this))

        // These four tasks run independently on lifecycleScope and are cancelled when the activity
        // is destroyed.
        lifecycleScope.launch { HomeActivityOnCreateUpdates(this@HomeActivity)() }
        lifecycleScope.launch { setupCrashReporting(this@HomeActivity) }
        lifecycleScope.launch { HomeActivityCaptureAppOpenEvent(this@HomeActivity)() }
        lifecycleScope.launch {
            HomeActivityCheckStoredAnalyticEvents(components.core.youStoredEventDao, this@HomeActivity)()
        }

        // Only on a fresh start: after re-creation, the restored back stack stays. Home is
        // navigated first, so a page from the intent opens on top of it.
        if (savedInstanceState == null && ShouldStartOnHomeCheck(this, intent)()) {
            navHost.navController.navigate(NavGraphDirections.actionGlobalHome())
        }
        // Later intents arrive through onNewIntent.
        if (savedInstanceState == null) openIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openIntent(intent)
    }

    /**
     * Opens what an intent forwarded by IntentReceiverActivity holds: a link, shared text or a
     * search query, in a new tab.
     */
    private fun openIntent(intent: Intent?) {
        // For example, ACTION_SEND with text "weather tomorrow" yields that text, which load turns
        // into a search. Any other action, or a null intent, yields null.
        val text = when (intent?.action) {
            Intent.ACTION_VIEW -> intent.dataString
            Intent.ACTION_SEND -> intent.getStringExtra(Intent.EXTRA_TEXT)
            Intent.ACTION_SEARCH, Intent.ACTION_WEB_SEARCH -> intent.getStringExtra(SearchManager.QUERY)
            else -> null
        }
        // Null or blank text opens nothing.
        if (!text.isNullOrBlank()) openToBrowserAndLoad(text, true, BrowserDirection.FromGlobal)
    }

    override fun onResume() {
        super.onResume()
        updater.onResume()
    }

    override fun onDestroy() {
        weatherSubscription?.unsubscribe()
        super.onDestroy()
    }

    override fun onPause() {
        // Saved on each pause and read back by the next onCreate.
        settings().lastKnownMode = browsingModeManager.mode
        super.onPause()
    }

    /**
     * Non-null after onCreate calls setSupportActionBar; before that, the !! throws.
     */
    override fun getSupportActionBarAndInflateIfNecessary(): ActionBar = supportActionBar!!

    /**
     * Private browsing keeps its pages out of screenshots and the recent-apps preview.
     */
    fun updateSecureWindowFlags(mode: BrowsingMode = browsingModeManager.mode) {
        if (mode == BrowsingMode.Private) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Opens the browser screen and loads [searchTermOrURL] there (a search with the default
     * engine when it is no URL), in a new tab when [newTab] is set.
     */
    fun openToBrowserAndLoad(searchTermOrURL: String, newTab: Boolean, from: BrowserDirection) {
        // The load happens even when the browser screen was already shown and openToBrowser
        // returned early.
        openToBrowser(from)
        load(searchTermOrURL, newTab)
    }

    /**
     * Shows the browser screen, unless it is already shown.
     */
    fun openToBrowser(from: BrowserDirection) {
        val navController = navHost.navController
        if (navController.currentDestination?.id == R.id.browserFragment) return
        navController.navigate(NavGraphDirections.actionGlobalBrowser(null))
    }

    /**
     * Loads [searchTermOrURL] in a new tab (of the current browsing mode) or in the selected tab.
     */
    fun load(searchTermOrURL: String, newTab: Boolean = true) {
        // Text that is not a URL becomes a search URL of the selected or default engine. With no
        // engine, it returns without loading anything, though the browser screen is already open.
        val url = if (searchTermOrURL.isUrl()) {
            searchTermOrURL.toNormalizedUrl()
        } else {
            components.core.store.state.search.selectedOrDefaultSearchEngine?.buildSearchUrl(searchTermOrURL)
                ?: return
        }
        // A new tab is selected and is private exactly when the current mode is private; otherwise
        // the URL loads in the selected tab.
        if (newTab) {
            components.useCases.tabsUseCases.addTab(
                url = url,
                selectTab = true,
                private = browsingModeManager.mode.isPrivate,
            )
        } else {
            components.useCases.sessionUseCases.loadUrl(url)
        }
    }
}
