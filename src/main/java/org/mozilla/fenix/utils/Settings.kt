/*
 * Maps each setting onto one key of a SharedPreferences file: most go through four delegate
 * factories that read the file on every get and write it with edit on every set, while enum, list
 * and wallpaper values are encoded to strings by hand in custom accessors. A few settings are held
 * instead as reactive preference objects created once in fields, and each home section gets a
 * WidgetVisibility whose StateFlow is kept hot in this object's own coroutine scope.
 * isDefaultBrowser and accessibilityServicesEnabled ask the system on each call rather than the
 * file.
 */
package org.mozilla.fenix.utils

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.core.content.edit
import com.quavivan.browser.R
import com.quavivan.browser.geckoconfig.GeckoConfig
import com.quavivan.browser.home.wallpaper.Wallpaper
import com.quavivan.browser.settings.home.HomeScreenItem
import com.quavivan.browser.utils.preferences.ReactiveBooleanPreference
import com.quavivan.browser.utils.preferences.ReactiveIntPreference
import com.quavivan.browser.utils.preferences.ReactiveStringPreference
import com.quavivan.browser.youapps.YouApps
import java.util.UUID
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.mozilla.fenix.browser.browsingmode.BrowsingMode
import org.mozilla.fenix.components.toolbar.ToolbarPosition

/**
 * The browser's settings, kept in the app's shared preferences file (the same file the reactive
 * preferences in com.quavivan.browser.utils.preferences use by default). Get the app-wide
 * instance with Context.settings().
 */
class Settings(val appContext: Context) {
    /**
     * Every delegate below, and every reactive preference passed this instance, reads and writes
     * this one file; renaming it would start all of them from their defaults.
     */
    val preferences: SharedPreferences =
        appContext.getSharedPreferences("you_shared_preferences", Context.MODE_PRIVATE)

    /**
     * Hosts the eagerly shared visibility flows of WidgetVisibility; the SupervisorJob keeps one
     * failing child from cancelling the others, and the scope lives as long as this object.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Builds a property delegate bound to one key: each get reads the file anew, giving default
     * when the key is absent, and each set goes through edit, which applies asynchronously while
     * the in-memory value updates at once.
     */
    private fun booleanPreference(key: String, default: Boolean) = object : ReadWriteProperty<Settings, Boolean> {
        override fun getValue(thisRef: Settings, property: KProperty<*>) = preferences.getBoolean(key, default)
        override fun setValue(thisRef: Settings, property: KProperty<*>, value: Boolean) =
            preferences.edit { putBoolean(key, value) }
    }

    /**
     * Same pattern as booleanPreference for Int; the default is evaluated once, when the delegate
     * is created.
     */
    private fun intPreference(key: String, default: Int) = object : ReadWriteProperty<Settings, Int> {
        override fun getValue(thisRef: Settings, property: KProperty<*>) = preferences.getInt(key, default)
        override fun setValue(thisRef: Settings, property: KProperty<*>, value: Int) =
            preferences.edit { putInt(key, value) }
    }

    /**
     * Same pattern for Long, used by lastBrowseActivity and the card dismiss times.
     */
    private fun longPreference(key: String, default: Long) = object : ReadWriteProperty<Settings, Long> {
        override fun getValue(thisRef: Settings, property: KProperty<*>) = preferences.getLong(key, default)
        override fun setValue(thisRef: Settings, property: KProperty<*>, value: Long) =
            preferences.edit { putLong(key, value) }
    }

    /**
     * With a non-null default a missing key already yields default; the elvis covers getString's
     * nullable return type.
     */
    private fun stringPreference(key: String, default: String) = object : ReadWriteProperty<Settings, String> {
        override fun getValue(thisRef: Settings, property: KProperty<*>) = preferences.getString(key, default) ?: default
        override fun setValue(thisRef: Settings, property: KProperty<*>, value: String) =
            preferences.edit { putString(key, value) }
    }

    // Swiping the toolbar away from its screen edge opens the tabs tray.
    var isSwipeToolbarToOpenTabTrayEnabled: Boolean
        get() = preferences.getBoolean("pref_key_swipe_toolbar_open_tabs", true)
        set(value) = preferences.edit { putBoolean("pref_key_swipe_toolbar_open_tabs", value) }

    // Start-up: which screen opens when the app is launched.
    var startLocation by intPreference("pref_key_start_location", StartLocation.HomepageAfterFourHours.ordinal)
    /**
     * These three flags have their own keys beside startLocation; nothing in this class derives
     * one from the other.
     */
    var alwaysOpenTheHomepageWhenOpeningTheApp by booleanPreference("pref_key_start_on_home_always", false)
    var alwaysOpenTheLastTabWhenOpeningTheApp by booleanPreference("pref_key_start_on_home_never", false)
    var openHomepageAfterFourHoursOfInactivity by booleanPreference("pref_key_start_on_home_after_four_hours", true)
    /**
     * A Long read as 0L when nothing has been written yet.
     */
    var lastBrowseActivity by longPreference("pref_key_last_browse_activity_time", 0L)

    /**
     * Only the private flag is stored, so the mode round-trips through BrowsingMode.fromBoolean
     * and isPrivate.
     */
    var lastKnownMode: BrowsingMode
        get() = BrowsingMode.fromBoolean(preferences.getBoolean("pref_key_last_known_mode_private", false))
        set(value) = preferences.edit { putBoolean("pref_key_last_known_mode_private", value.isPrivate) }

    // Tabs.
    var closeTabsAfterOneDay by booleanPreference("pref_key_close_tabs_after_one_day", false)
    var closeTabsAfterOneWeek by booleanPreference("pref_key_close_tabs_after_one_week", false)
    var closeTabsAfterOneMonth by booleanPreference("pref_key_close_tabs_after_one_month", false)
    var gridTabView by booleanPreference("pref_key_tab_view_grid", true)
    var inactiveTabsAreEnabled by booleanPreference("pref_key_inactive_tabs", false)
    /**
     * Not stored: each read calls SearchTermTabGroupsEnabled(), and there is no setter.
     */
    val searchTermTabGroupsAreEnabled: Boolean get() = SearchTermTabGroupsEnabled()
    var allowScreenshotsInPrivateMode by booleanPreference("pref_key_allow_screenshots_in_private_mode", false)
    var shouldDeleteBrowsingDataOnQuit by booleanPreference("pref_key_delete_browsing_data_on_quit", false)

    // Toolbar.
    var toolbarPosition: ToolbarPosition
        get() = ToolbarPosition.valueOf(preferences.getString("pref_key_toolbar_position", null) ?: ToolbarPosition.BOTTOM.name)
        set(value) = preferences.edit { putString("pref_key_toolbar_position", value.name) }
    /**
     * Kept apart from toolbarPosition; this class does not combine the two.
     */
    var shouldUseFixedTopToolbar by booleanPreference("pref_key_fixed_top_toolbar", false)
    var isDynamicToolbarEnabled by booleanPreference("pref_key_dynamic_toolbar", true)

    // Engine and site settings.
    var shouldUseAutoSize by booleanPreference("pref_key_accessibility_auto_size", true)
    var forceEnableZoom by booleanPreference("pref_key_accessibility_force_enable_zoom", false)
    var isRemoteDebuggingEnabled by booleanPreference("pref_key_remote_debugging", false)
    var shouldAutofillLogins by booleanPreference("pref_key_autofill_logins", true)
    var allowThirdPartyRootCerts by booleanPreference("pref_key_allow_third_party_root_certs", false)
    var blockDangerousAndDeceptive by booleanPreference("pref_key_block_dangerous_and_deceptive", true)
    var blockWebFonts by booleanPreference("pref_key_block_web_fonts", false)
    /**
     * Dark and light are two independent keys, both false by default.
     */
    var shouldUseDarkTheme by booleanPreference("pref_key_dark_theme", false)
    var shouldUseLightTheme by booleanPreference("pref_key_light_theme", false)
    var openNextTabInDesktopMode by booleanPreference("pref_key_open_next_tab_desktop_mode", false)
    /**
     * Unlike the delegated properties, this is one object built at construction and shared by
     * every reader.
     */
    val desktopModePreference = ReactiveBooleanPreference.getFromPreferenceName(
        appContext, "pref_key_desktop_mode", false, preferences,
    )

    // HTTPS-only mode: the Engine.HttpsOnlyMode name, and which of its three choices is picked.
    var httpsOnly by stringPreference("pref_key_https_only", "DISABLED")
    /**
     * The three choice flags are separate keys with only httpsOnlyNever true by default; nothing
     * here keeps exactly one set or ties them to httpsOnly.
     */
    var httpsOnlyNever by booleanPreference("pref_key_https_only_never", true)
    var httpsOnlyPrivate by booleanPreference("pref_key_https_only_private", false)
    var httpsOnlyAlways by booleanPreference("pref_key_https_only_always", false)

    // DNS over HTTPS, written to the engine's config file (GeckoConfig).
    var dnsOverHttps: GeckoConfig.DoHMode
        get() = GeckoConfig.DoHMode.valueOf(preferences.getString("pref_key_doh_mode", null) ?: GeckoConfig.DoHMode.Off.name)
        set(value) = preferences.edit { putString("pref_key_doh_mode", value.name) }
    /**
     * A stored name that is not a DoHProvider constant makes valueOf throw
     * IllegalArgumentException; an absent key falls back to Cloudflare.
     */
    var dnsOverHttpsProvider: GeckoConfig.DoHProvider
        get() = GeckoConfig.DoHProvider.valueOf(
            preferences.getString("pref_key_doh_provider", null) ?: GeckoConfig.DoHProvider.Cloudflare.name,
        )
        set(value) = preferences.edit { putString("pref_key_doh_provider", value.name) }
    var _dnsOverHttpsCustomProvider by stringPreference("pref_key_doh_custom_provider", "")
    /**
     * Nullable: writing null through putString removes the key, so the next read returns null
     * again.
     */
    var lastDnsOverHttpsCustomProvider: String?
        get() = preferences.getString("pref_key_doh_last_custom_provider", null)
        set(value) = preferences.edit { putString("pref_key_doh_last_custom_provider", value) }

    // The config flags last written to the engine's config file (their string() forms, joined by
    // commas).
    var _geckoViewConfig by stringPreference("pref_key_geckoview_config", "")
    /**
     * Parses text such as "DoHMode|Off,DoHProvider|Cloudflare" into [DoHMode.Off,
     * DoHProvider.Cloudflare]; parts without exactly one '|', unknown kinds and unknown names are
     * dropped.
     */
    val geckoViewConfig: List<GeckoConfig.ConfigFlag>
        get() = _geckoViewConfig.split(',').mapNotNull { flag ->
            val (kind, name) = flag.split('|').takeIf { it.size == 2 } ?: return@mapNotNull null
            // Kind and name matching is exact and case-sensitive.
            when (kind) {
                "DoHMode" -> GeckoConfig.DoHMode.values().firstOrNull { it.name == name }
                "DoHProvider" -> GeckoConfig.DoHProvider.values().firstOrNull { it.name == name }
                else -> null
            }
        }

    // Tracking protection.
    var shouldUseTrackingProtection by booleanPreference("pref_key_tracking_protection", true)
    var useStandardTrackingProtection by booleanPreference("pref_key_tracking_protection_standard_option", true)
    var useStrictTrackingProtection by booleanPreference("pref_key_tracking_protection_strict_default", false)
    val blockedTrackers = ReactiveIntPreference.getFromPreferenceName(appContext, "pref_key_blocked_trackers_count", 0)

    // Debug proxy for the HTTP client.
    var enableDebugProxy by booleanPreference("pref_key_enable_debug_proxy", false)
    var debugProxyAddress by stringPreference("pref_key_debug_proxy_address", "")

    // Top sites.
    var defaultTopSitesAdded by booleanPreference("pref_key_default_top_sites_added", false)
    /**
     * The default comes from TopFrecentSitesEnabled() once, when Settings is constructed, not on
     * each read.
     */
    var showTopFrecentSites by booleanPreference("pref_key_enable_top_frecent_sites", TopFrecentSitesEnabled())
    var topSitesMaxLimit by intPreference("pref_key_top_sites_max_limit", 16)
    var topSitesRowCount by intPreference("pref_key_top_sites_row_count", 2)
    var frecencyFilterQuery by stringPreference("pref_key_frecency_filter_query", "")

    // Migrations and counters.
    var collectionsMigrated by booleanPreference("pref_key_collections_migrated", false)
    /**
     * An Int count read as 0 when unset; no method here increments it.
     */
    var sitesVisited by intPreference("pref_key_sites_visited", 0)

    // A random id for analytics, made on first use.
    val analyticsId: String
        get() = preferences.getString("pref_key_analytics_id", null)
            ?: UUID.randomUUID().toString().also { id -> preferences.edit { putString("pref_key_analytics_id", id) } }

    // Notifications (OneSignal).
    var onesignalEnabled by booleanPreference("pref_key_onesignal_enabled", true)
    var onesignalShortcutPromptShown by booleanPreference("pref_key_onesignal_shortcut_prompt_shown", false)

    // Onboarding and default browser.
    var showYouOnboardingDialog by booleanPreference("pref_key_show_you_onboarding", true)
    var hasShownHomeOnboardingDialog by booleanPreference("pref_key_has_shown_home_onboarding", false)
    var showHomeSignupButton by booleanPreference("pref_key_show_home_signup_button", true)
    var wasDefaultBrowserOnLastCheck by booleanPreference("pref_key_default_browser", false)

    // True while this app is the device's default browser.
    fun isDefaultBrowser(): Boolean {
        // On Android 10 and later the browser role answers directly when the device offers it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = appContext.getSystemService(RoleManager::class.java)
            if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_BROWSER)) {
                return roleManager.isRoleHeld(RoleManager.ROLE_BROWSER)
            }
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        // Fallback: resolve a plain http view intent with MATCH_DEFAULT_ONLY; with no default
        // chosen the system chooser is returned, whose package is not this app's, so the result is
        // false.
        val handler = appContext.packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        return handler?.activityInfo?.packageName == appContext.packageName
    }

    val isDefaultBrowser: Boolean
        /**
         * The JVM name differs from the function's, whose isDefaultBrowser() signature the getter
         * would otherwise also take; both give the same live answer.
         */
        @JvmName("isDefaultBrowserNow") get() = isDefaultBrowser()

    // Menu items the user has tried.
    var openInAppOpened by booleanPreference("pref_key_open_in_app_opened", false)
    var installPwaOpened by booleanPreference("pref_key_install_pwa_opened", false)

    fun setInstallPwaOpened() {
        installPwaOpened = true
    }

    // Home cards: dismissed, and when (a dismissed card comes back after THREE_DAYS).
    var defaultCardDismissed by booleanPreference("pref_key_default_card_dismissed", false)
    /**
     * Each card pairs a dismissed flag with a Long time key read as 0 when unset;
     * wallpaperDismissed has no time key.
     */
    var defaultCardDismissTime by longPreference("pref_key_default_card_dismiss_time", 0L)
    var homeCustomizationDismissed by booleanPreference("pref_key_home_customization_dismissed", false)
    var homeCustomizationDismissTime by longPreference("pref_key_home_customization_dismiss_time", 0L)
    var protonDismissed by booleanPreference("pref_key_proton_dismissed", false)
    var protonDismissTime by longPreference("pref_key_proton_dismiss_time", 0L)
    var vpnCardDismissed by booleanPreference("pref_key_vpn_card_dismissed", false)
    var vpnCardDismissTime by longPreference("pref_key_vpn_card_dismiss_time", 0L)
    var widgetCardDismissed by booleanPreference("pref_key_widget_card_dismissed", false)
    var widgetCardDismissTime by longPreference("pref_key_widget_card_dismiss_time", 0L)
    var wallpaperDismissed by booleanPreference("pref_key_wallpaper_dismissed", false)

    // Home screen widgets.
    var currentWidgetCount by intPreference("pref_key_current_widget_count", 0)
    /**
     * Like showTopFrecentSites, the default is taken from WidgetPromptFeatureEnabled() once, at
     * construction.
     */
    var showWidgetPromptFeature by booleanPreference("pref_key_show_widget_prompt", WidgetPromptFeatureEnabled())
    var enabledWidgets by stringPreference("pref_key_enabled_widgets", "")
    /**
     * A reactive preference built once and bound to this instance's file, like
     * desktopModePreference.
     */
    val youChatWidget = ReactiveBooleanPreference.getFromPreferenceName(appContext, "pref_key_you_chat_widget", false, preferences)

    // The home sections, in the user's order (names joined by commas).
    @get:JvmName("readHomeScreenOrder")
    var homeScreenOrder: List<HomeScreenItem>
        get() {
            // With nothing stored, the default items come first, then every other constant in
            // declaration order.
            val stored = preferences.getString("pref_key_home_screen_order", null)
                ?: return HomeScreenItem.defaultItems + (HomeScreenItem.values().toList() - HomeScreenItem.defaultItems.toSet())
            val names = HomeScreenItem.values().map { it.name }
            // Unknown names, such as a stored constant that no longer exists, are dropped;
            // duplicates are kept.
            val items = stored.split(',').filter { it in names }.map { HomeScreenItem.valueOf(it) }
            // Constants missing from the stored text are appended in declaration order: stored
            // "Y,X" with constants X, Y and Z reads back as Y, X, Z.
            return items + (HomeScreenItem.values().toList() - items.toSet())
        }
        set(value) = preferences.edit {
            // The getter keeps only parts equal to a constant's name, so HomeScreenItemName must
            // yield names for an order to read back.
            putString("pref_key_home_screen_order", value.joinToString(",", transform = HomeScreenItemName))
        }

    /**
     * Java-facing method over homeScreenOrder; the getter's JVM name is readHomeScreenOrder, so
     * this method owns getHomeScreenOrder().
     */
    fun getHomeScreenOrder(): List<HomeScreenItem> = homeScreenOrder

    // Whether a home section is enabled (for everybody) and whether the user shows it; the flow
    // is true while both are.
    inner class WidgetVisibility(item: HomeScreenItem) {
        /**
         * The key is the item's preference string plus "_enabled", read as true when unset.
         */
        val enabledPreference = ReactiveBooleanPreference.getFromPreferenceName(
            appContext, appContext.getString(item.prefKeyId) + "_enabled", true, preferences,
        )
        /**
         * Default true for items that are not widgets and false for widgets, so a widget stays
         * hidden until turned on.
         */
        val visibilityPreference = ReactiveBooleanPreference.getFromPreferenceName(
            appContext, appContext.getString(item.prefKeyId), !item.isWidget, preferences,
        )
        val visible: Boolean get() = visibilityPreference.current
        /**
         * Starts collecting at once in scope; until the first combined value arrives the flow
         * holds enabled && visible as computed at construction.
         */
        val visibilityFlow: StateFlow<Boolean> = combine(
            enabledPreference.state,
            visibilityPreference.state,
            WidgetVisibilityFlowLambda(),
        ).stateIn(scope, SharingStarted.Eagerly, enabledPreference.current && visibilityPreference.current)
    }

    /**
     * One WidgetVisibility per HomeScreenItem constant, built when Settings is constructed, each
     * starting its eager flow then.
     */
    val homeScreenVisibilityPreferences: Map<HomeScreenItem, WidgetVisibility> =
        HomeScreenItem.values().associateWith { WidgetVisibility(it) }

    // The You apps in the user's order (names joined by commas).
    var _youAppsOrder by stringPreference("pref_key_you_apps_order", "")
    /**
     * Unlike homeScreenOrder, apps missing from the stored text are not appended, unknown names
     * are dropped and duplicates kept; "X,Y" gives those two apps only.
     */
    var youAppsOrder: List<YouApps>
        get() = _youAppsOrder.split(',').mapNotNull { name -> YouApps.values().firstOrNull { it.name == name } }
        set(value) {
            // Written through _youAppsOrder, so it lands in the same key the getter splits.
            _youAppsOrder = value.joinToString(",", transform = YouAppsName)
        }

    // Chat.
    val youChatUrl = ReactiveStringPreference.getFromPreferenceName(
        appContext, "pref_key_you_chat_url", appContext.getString(R.string.you_chat_query_url), preferences,
    )
    /**
     * The setter's JVM name differs because setYouChatWasLastNormalModeYouEngine(Boolean) below
     * would otherwise have the same JVM signature.
     */
    @set:JvmName("writeYouChatWasLastNormalModeYouEngine")
    var youChatWasLastNormalModeYouEngine by booleanPreference("pref_key_you_chat_last_normal_mode_engine", false)

    fun setYouChatWasLastNormalModeYouEngine(value: Boolean) {
        youChatWasLastNormalModeYouEngine = value
    }

    // Weather card.
    var weatherLocationId by stringPreference("pref_key_weather_location_id", "")
    var weatherLocationCity by stringPreference("pref_key_weather_location_city", "")
    var weatherLocationAdminArea by stringPreference("pref_key_weather_location_admin_area", "")
    var weatherLocationAdminAreaCode by stringPreference("pref_key_weather_location_admin_area_code", "")
    var weatherLocationCountry by stringPreference("pref_key_weather_location_country", "")
    var weatherLocationCountryCode by stringPreference("pref_key_weather_location_country_code", "")
    /**
     * Stored as plain text with their own defaults; this class does not check the names against
     * any set of values.
     */
    var temperatureSystemString by stringPreference("pref_key_temperature_system", "Imperial")
    var useLocationForWeatherString by stringPreference("pref_key_use_location_for_weather", "PermissionsPending")
    var weatherPermissionDenyCount by intPreference("pref_key_weather_permission_deny_count", 0)
    /**
     * The setter is private: outside code can only move this to true, through
     * setHasDefaultWeatherLocationBeenChanged.
     */
    var hasDefaultWeatherLocationBeenChanged by booleanPreference("pref_key_weather_location_changed", false)
        private set

    fun setHasDefaultWeatherLocationBeenChanged() {
        hasDefaultWeatherLocationBeenChanged = true
    }

    // Wallpaper.
    var wallpaperCustomizationEnabled by booleanPreference("pref_key_wallpaper_customization", true)
    var uploadedWallpaperPath by stringPreference("pref_key_uploaded_wallpaper_path", "")
    var wallpaperUseDarkText by booleanPreference("pref_key_wallpaper_dark_text", false)
    var _wallpaperImageMatrix by stringPreference("pref_key_wallpaper_image_matrix", "")
    /**
     * Read-only view of the stored matrix text.
     */
    val wallpaperImageMatrix: String get() = _wallpaperImageMatrix
    var wallpaperPreviewWidth by intPreference("pref_key_wallpaper_preview_width", 0)
    var wallpaperPreviewHeight by intPreference("pref_key_wallpaper_preview_height", 0)

    // The screen's width:height, the shape a wallpaper is cropped to.
    val wallpaperAspectRatio: String
        get() = appContext.resources.displayMetrics.let { "${it.widthPixels}:${it.heightPixels}" }

    // Stored as Wallpaper.string(): a built-in name, "#" and a hex colour, or "Custom" for the
    // uploaded picture at uploadedWallpaperPath.
    var selectedWallpaper: Wallpaper
        get() {
            // No stored value reads as the built-in You wallpaper.
            val stored = preferences.getString("pref_key_selected_wallpaper", null) ?: return Wallpaper.BuiltIn.You
            return when {
                // The path is read now from uploadedWallpaperPath, so it must be written before or
                // along with the selection.
                stored == "Custom" -> Wallpaper.UserUploaded(uploadedWallpaperPath)
                // Parsed as Long so eight-digit colours with a high alpha fit, then cut to Int:
                // "#FF000000" gives 4278190080, then -16777216. Text that is not hex makes toLong
                // throw NumberFormatException.
                stored.startsWith("#") -> Wallpaper.SolidColor(stored.substring(1).toLong(16).toInt())
                else -> Wallpaper.BuiltIn.values().firstOrNull { it.name == stored } ?: Wallpaper.BuiltIn.You
            }
        }
        set(value) = preferences.edit { putString("pref_key_selected_wallpaper", value.string()) }

    // True while an accessibility service that explores by touch (a screen reader) is on.
    val accessibilityServicesEnabled: Boolean
        get() = (appContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled

    // Which screen opens at start: the values of startLocation (by ordinal).
    enum class StartLocation {
        Homepage,
        LastTab,
        HomepageAfterFourHours;

        companion object {
            /**
             * Inverse of the ordinal stored in startLocation; an unknown ordinal looks up as null,
             * and reordering these constants would change what stored values mean.
             */
            val map: Map<Int, StartLocation> = values().associateBy { it.ordinal }
        }
    }

    // The tracking-protection levels the home privacy card shows.
    enum class TrackingProtection {
        Off,
        Standard,
        Strict,
        Custom,
    }

    // Versions of the stored home-section order.
    enum class HomeScreenOrderVersion {
        /**
         * The only version listed; nothing in this class reads or stores it.
         */
        V1,
    }

    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms; the L suffix makes the last multiply Long.
     */
    companion object {
        // How long a dismissed home card stays away, in ms.
        const val THREE_DAYS = 3 * 24 * 60 * 60 * 1000L
    }
}
