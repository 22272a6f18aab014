/*
 * Builds and holds the app-wide browser infrastructure: the Gecko runtime and engine, the global
 * BrowserStore with its middleware chain, the app's own stores, the storage objects, the HTTP
 * clients and the API clients built on them. Most members are lazy, so nothing heavy is created
 * until first read, and the lazy graph fixes the real creation order: reading store creates
 * engine, which creates geckoRuntime, and client also rides on that same runtime. A few members
 * are eager and are initialized in declaration order when Core is constructed, among them
 * useProduction, requestInterceptor, jsonClient, youStoredEventDao, youDatabase, bookmarksScope
 * and trackingProtectionPolicyFactory. A lazy member must not be read from an eager initializer
 * that sits above the members it depends on, or it would see them uninitialized. Many Lazy holders
 * are exposed as Lazy objects rather than values so that the runtime and delegates can receive
 * them without opening the storage.
 */
package org.mozilla.fenix.components

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.room.Room
import com.quavivan.browser.R
import com.quavivan.browser.addon.AddonManagerSearchState
import com.quavivan.browser.analytics.middleware.TabAnalyticsMiddleware
import com.quavivan.browser.api.image.YouImageApi
import com.quavivan.browser.api.news.YouNewsApi
import com.quavivan.browser.api.search.YouSearchApi
import com.quavivan.browser.api.twitter.TwitterApi
import com.quavivan.browser.api.video.YouVideoApi
import com.quavivan.browser.api.weather.AccuweatherApi
import com.quavivan.browser.api.weather.TemperatureSystem
import com.quavivan.browser.api.weather.WeatherLocation
import com.quavivan.browser.bookmarks.YouBookmarkStorage
import com.quavivan.browser.cookies.BrowserHelperFeature
import com.quavivan.browser.db.YouDatabase
import com.quavivan.browser.db.storage.TabGroupStorage
import com.quavivan.browser.localhtml.LocalHtmlMiddleware
import com.quavivan.browser.search.YouDefaultSearchEngine
import com.quavivan.browser.search.awesomebar.BaseDomainSuggestionProvider
import com.quavivan.browser.search.middleware.YouSearchMiddleware
import com.quavivan.browser.store.LocationServiceStateChangeRequest
import com.quavivan.browser.store.WeatherCardState
import com.quavivan.browser.store.YouBrowserState
import com.quavivan.browser.store.YouBrowserStore
import com.quavivan.browser.store.YouChatReducer
import com.quavivan.browser.store.YouChatStore
import com.quavivan.browser.store.YouCustomizationStore
import com.quavivan.browser.store.YouWeatherState
import com.quavivan.browser.store.YouWeatherStore
import com.quavivan.browser.tabstray.YouTabsTraySearchStore
import com.quavivan.browser.toolbarV2.autocomplete.YouBaseDomainAutocompleteProvider
import com.quavivan.browser.topsites.YouTopSitesStorage
import com.quavivan.browser.tracking.BlockedTrackerAction
import com.quavivan.browser.tracking.BlockedTrackersMiddleware
import com.quavivan.browser.update.SemanticVersion
import com.quavivan.browser.utils.KtorClient
import com.quavivan.browser.utils.LaunchDarklyHelper
import com.quavivan.browser.utils.dummyobjects.DummyCrashReporter
import com.quavivan.browser.utils.preferences.ReactiveStringPreference
import com.quavivan.browser.utils.toast
import com.quavivan.browser.youapps.App
import com.quavivan.browser.youapps.AppStorage
import com.quavivan.browser.youapps.YouApps
import com.quavivan.components.data.api.translate.YouTranslateApi
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import java.net.InetSocketAddress
import java.net.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import mozilla.components.browser.domains.Domain
import mozilla.components.browser.domains.Domains
import mozilla.components.browser.engine.gecko.GeckoEngine
import mozilla.components.browser.engine.gecko.fetch.GeckoViewFetchClient
import mozilla.components.browser.engine.gecko.permission.GeckoSitePermissionsStorage
import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.browser.session.storage.SessionStorage
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.engine.EngineMiddleware
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.browser.storage.sync.PlacesBookmarksStorage
import mozilla.components.browser.storage.sync.PlacesHistoryStorage
import mozilla.components.browser.storage.sync.RemoteTabsStorage
import mozilla.components.browser.thumbnails.ThumbnailsMiddleware
import mozilla.components.browser.thumbnails.storage.ThumbnailStorage
import mozilla.components.concept.engine.DefaultSettings
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.EngineSession.SafeBrowsingPolicy
import mozilla.components.concept.engine.mediaquery.PreferredColorScheme
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.storage.FrecencyThresholdOption
import mozilla.components.feature.awesomebar.provider.SessionAutocompleteProvider
import mozilla.components.feature.customtabs.store.CustomTabsServiceStore
import mozilla.components.feature.downloads.DownloadMiddleware
import mozilla.components.feature.logins.exceptions.LoginExceptionStorage
import mozilla.components.feature.media.MediaSessionFeature
import mozilla.components.feature.media.middleware.LastMediaAccessMiddleware
import mozilla.components.feature.media.middleware.RecordingDevicesMiddleware
import mozilla.components.feature.prompts.PromptMiddleware
import mozilla.components.feature.pwa.ManifestStorage
import mozilla.components.feature.pwa.WebAppShortcutManager
import mozilla.components.feature.readerview.ReaderViewMiddleware
import mozilla.components.feature.recentlyclosed.RecentlyClosedMiddleware
import mozilla.components.feature.recentlyclosed.RecentlyClosedTabsStorage
import mozilla.components.feature.search.region.RegionMiddleware
import mozilla.components.feature.session.HistoryDelegate
import mozilla.components.feature.session.middleware.LastAccessMiddleware
import mozilla.components.feature.session.middleware.undo.UndoMiddleware
import mozilla.components.feature.sitepermissions.OnDiskSitePermissionsStorage
import mozilla.components.feature.top.sites.PinnedSiteStorage
import mozilla.components.feature.top.sites.TopSitesFrecencyConfig
import mozilla.components.feature.webcompat.WebCompatFeature
import mozilla.components.feature.webcompat.reporter.WebCompatReporterFeature
import mozilla.components.feature.webnotifications.WebNotificationFeature
import mozilla.components.lib.dataprotect.SecureAbove22Preferences
import mozilla.components.lib.state.Middleware
import mozilla.components.service.digitalassetlinks.local.StatementApi
import mozilla.components.service.digitalassetlinks.local.StatementRelationChecker
import mozilla.components.service.location.LocationService
import mozilla.components.service.sync.autofill.AutofillCreditCardsAddressesStorage
import mozilla.components.service.sync.logins.SyncableLoginsStorage
import org.mozilla.fenix.AppRequestInterceptor
import org.mozilla.fenix.Config
import org.mozilla.fenix.components.database.YouRoomDatabase
import org.mozilla.fenix.components.database.dao.StoredEventDao
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.getColoredIconLoader
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.gecko.GeckoProvider
import org.mozilla.fenix.historymetadata.DefaultHistoryMetadataService
import org.mozilla.fenix.historymetadata.HistoryMetadataMiddleware
import org.mozilla.fenix.historymetadata.HistoryMetadataService
import org.mozilla.fenix.home.suggestions.api.NullStateSuggestionAPI
import org.mozilla.fenix.perf.StrictModeManager
import org.mozilla.fenix.perf.lazyMonitored
import org.mozilla.fenix.tabstray.SearchTermTabGroupMiddleware
import org.mozilla.geckoview.GeckoRuntime
import org.mozilla.geckoview.GeckoSession

/**
 * Component group for the browser engine, engine-related features (e.g. downloads, logins, etc),
 * and browser-related utilities (e.g. responsible for managing the current store).
 *
 * @property context Android context used for various Android-specific things (e.g.
 * to access files, shared prefs, etc).
 */
class Core(
    val context: Context,
    strictMode: StrictModeManager,
) {
    /**
     * Observable version that starts at SemanticVersion.zero and keeps that value until something
     * assigns it.
     */
    val forcedUpdateCutoffVersion = MutableStateFlow(SemanticVersion.zero)

    /**
     * A separate flow from the cutoff above, also starting at SemanticVersion.zero, so each can be
     * set and collected on its own.
     */
    val forcedUpdateCutoffVersionOverride = MutableStateFlow(SemanticVersion.zero)

    /**
     * Plain mutable flag that starts false and is read and written from outside this class.
     */
    var forceOpenToHome = false

    /**
     * Read once from resources at construction; the weather, video, news, image and search clients
     * each receive its negation.
     */
    val useProduction: Boolean = context.resources.getBoolean(R.bool.use_prod_apis)

    /**
     * Created on first read, which also forces geckoRuntime, requestInterceptor, historyDelegate
     * and a new tracking protection policy; settings values are copied in at that moment. Remote
     * debugging is enabled only when the setting is on and the device runs API 23 (M) or later.
     */
    val engine: Engine by lazy {
        GeckoEngine(
            context,
            DefaultSettings(
                automaticFontSizeAdjustment = context.settings().shouldUseAutoSize,
                trackingProtectionPolicy = trackingProtectionPolicyFactory.createTrackingProtectionPolicy(),
                requestInterceptor = requestInterceptor,
                historyTrackingDelegate = historyDelegate,
                remoteDebuggingEnabled = context.settings().isRemoteDebuggingEnabled &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M,
                preferredColorScheme = preferredColorScheme,
                fontInflationEnabled = context.settings().shouldUseAutoSize,
                forceUserScalableContent = context.settings().forceEnableZoom,
                loginAutofillEnabled = context.settings().shouldAutofillLogins,
                clearColor = ContextCompat.getColor(context, R.color.fx_mobile_layer_color_1),
                enterpriseRootsEnabled = context.settings().allowThirdPartyRootCerts,
                httpsOnlyMode = Engine.HttpsOnlyMode.valueOf(context.settings().httpsOnly),
            ),
            runtime = geckoRuntime,
        ).also { engine ->
            WebCompatFeature.install(engine)
            // Applied to the live engine settings after construction: with
            // blockDangerousAndDeceptive true the policy is RECOMMENDED, otherwise NONE, and the
            // user agent comes from the companion object.
            engine.settings.apply {
                httpsOnlyMode = Engine.HttpsOnlyMode.valueOf(context.settings().httpsOnly)
                safeBrowsingPolicy = if (context.settings().blockDangerousAndDeceptive) {
                    arrayOf(SafeBrowsingPolicy.RECOMMENDED)
                } else {
                    arrayOf(SafeBrowsingPolicy.NONE)
                }
                userAgentString = Core.userAgentString
            }

            // The web compatibility reporter is installed only on nightly or debug channels.
            if (Config.channel.isNightlyOrDebug) {
                WebCompatReporterFeature.install(engine)
            }
        }
    }

    /**
     * Eager, so it exists before engine is first read and passed into its DefaultSettings.
     */
    val requestInterceptor = AppRequestInterceptor(context)

    /**
     * Eager as well; it is created with the context as soon as Core is constructed.
     */
    val launchDarkly: LaunchDarklyHelper = LaunchDarklyHelper(context)

    /**
     * The [BrowserStore] holds the global [BrowserState] tree.
     */
    val store: BrowserStore by lazy {
        // The list order is the order in which these middleware see each action, and the engine
        // middleware are prepended ahead of them when the store is built. Building this list
        // forces recentlyClosedTabsStorage to be passed as a Lazy, while youBrowserStore,
        // locationService, thumbnailStorage and historyMetadataService are created right away.
        val middlewareList = listOf<Middleware<BrowserState, BrowserAction>>(
            TabAnalyticsMiddleware(context),
            LastAccessMiddleware(),
            RecentlyClosedMiddleware(recentlyClosedTabsStorage),
            DownloadMiddleware(context),
            ReaderViewMiddleware(),
            ThumbnailsMiddleware(thumbnailStorage),
            UndoMiddleware(
                // Give users of accessibility services more time to undo.
                if (context.settings().accessibilityServicesEnabled) {
                    // Undo window in milliseconds: 15000 when accessibility services are on, 3000
                    // otherwise, decided once when the store is built.
                    15000L
                } else {
                    3000L
                },
            ),
            RegionMiddleware(
                context,
                locationService,
            ),
            YouSearchMiddleware(
                context,
                youBrowserStore,
            ),
            RecordingDevicesMiddleware(context, context.components.notificationsDelegate),
            PromptMiddleware(),
            LastMediaAccessMiddleware(),
            HistoryMetadataMiddleware(historyMetadataService),
            SearchTermTabGroupMiddleware(),
            BlockedTrackersMiddleware(context),
            LocalHtmlMiddleware(context),
        )
        // Creating the store forces engine; right after, the icons extension, web notifications
        // and media session are wired to this store and engine.
        BrowserStore(
            middleware = EngineMiddleware.create(engine) + middlewareList,
        ).also {
            // Install the "icons" WebExtension to automatically load icons for every visited website.
            icons.install(engine, it)

            // Constructed with the engine, icons and permission storage; no reference to the
            // instance is kept here.
            WebNotificationFeature(
                context,
                engine,
                icons,
                permissionStorage.permissionsStorage,
                context.components.notificationsDelegate,
            )

            // Starts observing this store's media state as soon as the store exists.
            MediaSessionFeature(context, it).start()
        }
    }

    /**
     * The reducer receives the chat URL from settings when the store is first read, so later
     * changes to that setting do not reach it.
     */
    val youChatStore: YouChatStore by lazy {
        YouChatStore(YouChatReducer(context.settings().youChatUrl)::reduce)
    }

    val youCustomizationStore by lazy { YouCustomizationStore() }

    /**
     * Seeds the weather state from the persisted location fields; TemperatureSystem.valueOf and
     * WeatherCardState.valueOf throw IllegalArgumentException if the stored string is not an exact
     * enum name.
     */
    val weatherStore: YouWeatherStore by lazy {
        YouWeatherStore(
            context.settings(),
            YouWeatherState(
                WeatherLocation(
                    context.settings().weatherLocationId,
                    context.settings().weatherLocationCity,
                    context.settings().weatherLocationAdminArea,
                    context.settings().weatherLocationAdminAreaCode,
                    context.settings().weatherLocationCountry,
                    context.settings().weatherLocationCountryCode,
                ),
                TemperatureSystem.valueOf(context.settings().temperatureSystemString),
                null,
                WeatherCardState.valueOf(context.settings().useLocationForWeatherString),
                LocationServiceStateChangeRequest.Noop,
            ),
        )
    }

    /**
     * Created empty on first read.
     */
    val tabsSearchStore: YouTabsTraySearchStore by lazy {
        YouTabsTraySearchStore()
    }

    /**
     * Created through lazyMonitored instead of plain lazy.
     */
    val customTabsStore: CustomTabsServiceStore by lazyMonitored {
        CustomTabsServiceStore()
    }

    /**
     * Uses client, so the first read also creates geckoRuntime.
     */
    val relationChecker by lazy { StatementRelationChecker(StatementApi(client)) }

    /**
     * Fetch client backed by the shared Gecko runtime; icons, the web app shortcut manager and the
     * API clients below all send requests through it.
     */
    val client: Client by lazy { GeckoViewFetchClient(context, geckoRuntime) }

    /**
     * explicitNulls = false makes kotlinx serialization omit null properties when encoding and
     * treat a missing nullable property as null when decoding.
     */
    @OptIn(ExperimentalSerializationApi::class)
    val jsonClient = Json { explicitNulls = false }

    /**
     * Ktor client on the Android engine whose JSON bodies are converted with jsonClient above.
     */
    val ktorHttpClient by lazy {
        HttpClient(Android) {
            this.install(ContentNegotiation) {
                this.register(
                    ContentType.Application.Json,
                    KotlinxSerializationConverter(jsonClient),
                )
            }

            if (context.components.settings.enableDebugProxy) {
                val address = context.components.settings.debugProxyAddress
                var proxy: Proxy? = null

                if (':' in address) {
                    // Assume it as an ip/hostname plus port pair.
                    val pairs = address.split(':')
                    val host = pairs[0]

                    try {
                        proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(host, pairs[1].toInt()))
                    } catch (e: Exception) {
                        context.toast(message = context.getString(R.string.you_proxy_failure_toast))
                    }
                }

                // The engine proxy is set only when parsing produced one, so a bad address still
                // yields a working client that connects directly.
                proxy?.let { proxyConfig ->
                    this.engine {
                        this.proxy = proxyConfig
                    }
                }
            }
        }
    }

    /**
     * Wraps the same ktorHttpClient instance, so it shares its proxy and JSON setup.
     */
    private val ktorClient by lazy {
        KtorClient(ktorHttpClient)
    }

    /**
     * The runtime is held process-wide in GeckoProvider, and the lock on GeckoProvider ensures
     * that concurrent first reads, even from separate Core instances, create only one runtime. The
     * tracking policy is computed before taking the lock. The storages are passed as Lazy holders
     * so they are not opened here.
     */
    val geckoRuntime: GeckoRuntime by lazy {
        val trackingProtectionPolicy = trackingProtectionPolicyFactory.createTrackingProtectionPolicy()
        synchronized(GeckoProvider) {
            if (GeckoProvider.runtime == null) {
                GeckoProvider.runtime = GeckoProvider.createRuntime(
                    context,
                    lazyAutofillStorage,
                    lazyPasswordsStorage,
                    trackingProtectionPolicy,
                )
            }
            // Safe to assert non-null because the value was assigned above while holding the same
            // lock.
            GeckoProvider.runtime!!
        }
    }

    /**
     * Eager: runs during construction, checks for an existing Room instance before locking and
     * builds "you_database.db" on the application context under the class lock, then returns its
     * DAO.
     */
    val youStoredEventDao: StoredEventDao? = run {
        if (YouRoomDatabase.instance == null) {
            synchronized(YouRoomDatabase::class) {
                YouRoomDatabase.instance = Room.databaseBuilder(
                    context.applicationContext,
                    YouRoomDatabase::class.java,
                    "you_database.db",
                ).build()
            }
        }
        YouRoomDatabase.instance?.storedEventDao()
    }
    /**
     * Eager, created with the context at construction.
     */
    val youDatabase = YouDatabase(context)

    /**
     * Combines the runtime with on-disk permission storage, so the first read also creates
     * geckoRuntime.
     */
    val geckoSitePermissionsStorage by lazy {
        GeckoSitePermissionsStorage(geckoRuntime, OnDiskSitePermissionsStorage(context))
    }

    /**
     * Reading it forces engine.
     */
    val sessionStorage by lazy { SessionStorage(context, engine) }

    /**
     * Created on first read, either directly or when store builds its region middleware.
     */
    val locationService: LocationService by lazy {
        LocationService.default()
    }

    /**
     * Explicit user choices win over the system setting, and dark is checked before light; for
     * example, with both theme settings off and the system uiMode in night mode, the result is
     * COLOR_SCHEME_SYSTEM_DARK (4).
     */
    fun getExplicitPreferredColorScheme(): Int {
        val isNightMode = (context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        return when {
            context.settings().shouldUseDarkTheme -> COLOR_SCHEME_DARK
            context.settings().shouldUseLightTheme -> COLOR_SCHEME_LIGHT
            isNightMode -> COLOR_SCHEME_SYSTEM_DARK
            else -> COLOR_SCHEME_SYSTEM_LIGHT
        }
    }

    /**
     * Recomputed on every read, but engine takes its value only once, when it is built.
     */
    val preferredColorScheme: PreferredColorScheme
        get() {
            return when (getExplicitPreferredColorScheme()) {
                COLOR_SCHEME_LIGHT -> PreferredColorScheme.Light
                COLOR_SCHEME_DARK -> PreferredColorScheme.Dark
                COLOR_SCHEME_SYSTEM_LIGHT -> PreferredColorScheme.Light
                COLOR_SCHEME_SYSTEM_DARK -> PreferredColorScheme.Dark
                else -> throw NoWhenBranchMatchedException()
            }
        }

    /**
     * Each read goes through the Lazy holder, so the first read opens the storage and later reads
     * return the same instance.
     */
    val autofillStorage: AutofillCreditCardsAddressesStorage get() = lazyAutofillStorage.value

    /**
     * Same Lazy holder that historyDelegate and historyMetadataService use, so all of them share
     * one history storage.
     */
    val historyStorage: PlacesHistoryStorage get() = lazyHistoryStorage.value

    /**
     * Shares the instance that geckoRuntime received as lazyPasswordsStorage.
     */
    val passwordsStorage: SyncableLoginsStorage get() = lazyPasswordsStorage.value

    /**
     * Starts with a fixed default state; the store middleware and other readers share this one
     * instance.
     */
    val youBrowserStore: YouBrowserStore by lazyMonitored {
        YouBrowserStore(
            YouBrowserState(false, null, null, YouDefaultSearchEngine.Google, false),
        )
    }

    /**
     * Reading it opens history storage through historyStorage.
     */
    val historyMetadataService: HistoryMetadataService by lazy {
        DefaultHistoryMetadataService(historyStorage)
    }

    /**
     * Loads icons through client; store installs its extension into the engine.
     */
    val icons by lazy { BrowserIcons(context, client) }

    /**
     * Also loads through client, separately from icons.
     */
    val coloredIconLoader by lazy { getColoredIconLoader(context, client) }

    /**
     * Receives the Lazy holder, so history storage is opened only when the engine first reports
     * history.
     */
    private val historyDelegate by lazy {
        HistoryDelegate(lazyHistoryStorage)
    }

    /**
     * The app-wide WebAppShortcutManager instance.
     */
    val webAppShortcutManager: WebAppShortcutManager by lazy {
        // Uses client for fetching and webAppManifestStorage for saved manifests.
        WebAppShortcutManager(
            context,
            client,
            webAppManifestStorage,
        )
    }

    /**
     * Kept as a Lazy so delegates and services can defer opening the database until it is needed.
     */
    val lazyHistoryStorage = lazy { PlacesHistoryStorage(context) }

    /**
     * Opened only when youBookmarksStorage or another reader calls value.
     */
    val lazyBookmarksStorage = lazy { PlacesBookmarksStorage(context) }

    /**
     * Passwords and autofill share lazySecurePrefs, so both resolve the same secure preferences
     * instance.
     */
    val lazyPasswordsStorage = lazy { SyncableLoginsStorage(context, lazySecurePrefs) }

    val lazyAutofillStorage = lazy {
        AutofillCreditCardsAddressesStorage(
            context = context,
            securePrefs = lazySecurePrefs,
        )
    }

    /**
     * Needs the tab use cases from the app components, so it must not be read before those
     * components are available.
     */
    val lazyDomainsSuggestionProvider = lazy {
        BaseDomainSuggestionProvider(context.components.useCases.tabsUseCases, client)
    }

    /**
     * Reading the suggestion provider first makes it exist before initialize runs. The callback
     * then pushes the loaded domain list into its domains, with each entry from Domains.load
     * wrapped by Domain.create.
     */
    val lazyDomainsAutocompleteProvider = lazy {
        lazyDomainsSuggestionProvider.value
        YouBaseDomainAutocompleteProvider { context ->
            Domains.load(context).map { Domain.create(it) }
        }.apply {
            initialize(
                { lazyDomainsSuggestionProvider.value.domains = it },
                context = this@Core.context,
            )
        }
    }

    /**
     * Reading it forces store, and with it the engine.
     */
    val lazySessionAutocompleteProvider = lazy { SessionAutocompleteProvider(store) }

    /**
     * Opened on first read of the holder.
     */
    val lazyRemoteTabsStorage = lazy { RemoteTabsStorage(context) }

    /**
     * Created with the engine and a DummyCrashReporter; the store's RecentlyClosedMiddleware
     * receives this Lazy holder.
     */
    val recentlyClosedTabsStorage = lazy {
        RecentlyClosedTabsStorage(context, engine, DummyCrashReporter())
    }

    /**
     * The [CoroutineScope] used to operate any operations required for data processing
     * relevant to [YouBookmarkStorage]
     */
    val bookmarksScope = CoroutineScope(Dispatchers.IO)

    /**
     * The root folder name comes from string resources at creation; bookmarks storage opens only
     * when the Lazy is read.
     */
    val youBookmarksStorage by lazy {
        YouBookmarkStorage(
            lazyBookmarksStorage,
            context.getString(R.string.you_bookmarks_root_folder_name),
            bookmarksScope,
        )
    }

    /**
     * The frecency filter reads frecencyFilterQuery for every site, so a change takes effect
     * without rebuilding. With "ref", a URL with "?ref=" fails the filter and one with "?ref=x"
     * passes. With "ref=ads", "?ref=ads" fails and "?ref=other" passes. A value such as "a=b=c"
     * splits into three parts and lets every site pass.
     */
    val youTopSitesStorage by lazy {
        YouTopSitesStorage(
            lazyPinnedSiteStorage,
            lazyHistoryStorage,
            context.settings(),
            context.settings().topSitesMaxLimit,
            TopSitesFrecencyConfig(FrecencyThresholdOption.SKIP_ONE_TIME_PAGES) { site ->
                val queryParam = context.settings().frecencyFilterQuery
                if (queryParam.isBlank()) {
                    true // skip the filter checking if queryParam is blank
                } else {
                    val keyValueSplit = queryParam.split("=")
                    val parsedUri = site.url.toUri()
                    when (keyValueSplit.size) {
                        1 -> !(
                            parsedUri.queryParameterNames.contains(keyValueSplit.first()) &&
                                parsedUri.getQueryParameter(keyValueSplit.first()).isNullOrBlank()
                            )
                        2 -> !(
                            parsedUri.queryParameterNames.contains(keyValueSplit.first()) &&
                                parsedUri.getQueryParameter(keyValueSplit.first()) == keyValueSplit.last()
                            )
                        else -> true
                    }
                }
            },
        )
    }

    /**
     * Restores app order from the comma-separated stored names and drops any name that is not a
     * YouApps constant. With stored "B,A" and constants A, B, C the list becomes B, A, C. A blank
     * setting splits to one empty name, which is dropped, so the apps come out in declaration
     * order.
     */
    val appStorage by lazy {
        val settings = context.settings()
        AppStorage(settings).apply {
            // Apps in their saved order, followed by any app missing from that order.
            val apps = settings._youAppsOrder.split(',').mapNotNull { name ->
                try {
                    YouApps.valueOf(name)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }.toMutableList()
            val allApps = YouApps.values()
            if (allApps.size != apps.size) {
                allApps.forEach { app ->
                    if (!apps.contains(app)) {
                        apps.add(app)
                    }
                }
            }
            // Title and URL resource ids are resolved to strings here using the Core context.
            cache.value = apps.map { app ->
                App(
                    this@Core.context.getString(app.title),
                    this@Core.context.getString(app.url),
                    app.icon,
                    app.openInModalByDefault,
                )
            }
        }
    }

    /**
     * The only use of the strictMode constructor parameter.
     */
    val tabCollectionStorage by lazy {
        TabCollectionStorage(context, strictMode)
    }

    /**
     * Shared by reference with ThumbnailsMiddleware in store.
     */
    val thumbnailStorage by lazy { ThumbnailStorage(context) }

    val lazyPinnedSiteStorage = lazy { PinnedSiteStorage(context) }

    val permissionStorage by lazy { PermissionStorage(context) }

    val webAppManifestStorage by lazy { ManifestStorage(context) }

    val loginExceptionStorage by lazy { LoginExceptionStorage(context) }

    /**
     * shouldReset is true on every channel except nightly and debug.
     */
    val lazySecurePrefs = lazy {
        val shouldReset = Config.channel.isNightlyOrDebug.not()
        SecureAbove22Preferences(context, "core_prefs", shouldReset)
    }

    /**
     * Eager; engine and geckoRuntime each call createTrackingProtectionPolicy on it, so each gets
     * a policy built from the settings at that moment.
     */
    val trackingProtectionPolicyFactory = TrackingProtectionPolicyFactory(
        context.settings(),
        context.resources,
    )

    /**
     * Null until assigned from outside this class.
     */
    var blockedTrackerActor: SendChannel<BlockedTrackerAction>? = null

    /**
     * Eager preference whose default is "{}", an empty JSON object, when nothing is stored yet.
     */
    val currentBlockedTrackersStorage = ReactiveStringPreference.getFromPreferenceName(
        context,
        context.getString(R.string.pref_key_current_blocked_tracker_counts),
        "{}",
        null,
    )

    val addonManagerSearchState by lazy { AddonManagerSearchState() }

    var browserInterceptor: BrowserHelperFeature? = null

    /**
     * Reading it forces store as well as using the eager youDatabase.
     */
    val tabGroupStorage by lazy { TabGroupStorage(youDatabase, store) }

    var oneSignalActive = false

    var urlsWithHiddenUrlBar = listOf<String>()

    /**
     * Credentials come from string resources, and the last argument is true when not using
     * production APIs.
     */
    val weatherApi by lazy {
        AccuweatherApi(
            client,
            context.getString(R.string.accuweather_api_key),
            context.getString(R.string.accuweather_partner_key),
            !useProduction,
        )
    }

    /**
     * Video, news, image and search clients follow the same pattern: they share client, cache
     * under filesDir and get !useProduction.
     */
    val videoApi by lazy {
        YouVideoApi(client, context.filesDir, !useProduction)
    }

    val newsApi by lazy {
        YouNewsApi(client, context.filesDir, !useProduction)
    }

    val imageApi by lazy {
        YouImageApi(client, context.filesDir, !useProduction)
    }

    val searchApi by lazy {
        YouSearchApi(client, context.filesDir, !useProduction)
    }

    /**
     * Uses client, a token from string resources and filesDir.
     */
    val trendingTweetsApi by lazy {
        TwitterApi(
            client,
            context.getString(R.string.twitter_api_token),
            context.filesDir,
        )
    }

    /**
     * Internal, and built with no dependencies.
     */
    internal val translateApi by lazy {
        YouTranslateApi()
    }

    /**
     * Sends its requests through client.
     */
    val nullStateSuggestionApi by lazy {
        NullStateSuggestionAPI(client)
    }

    companion object {
        // Values returned by getExplicitPreferredColorScheme().
        private const val COLOR_SCHEME_LIGHT = 1
        /**
         * Each branch of preferredColorScheme maps a system variant to the same Light or Dark
         * value as its explicit counterpart.
         */
        private const val COLOR_SCHEME_DARK = 2
        private const val COLOR_SCHEME_SYSTEM_LIGHT = 3
        private const val COLOR_SCHEME_SYSTEM_DARK = 4

        /**
         * Parsed from the literal; falls back to SemanticVersion.zero if parsing returns null.
         */
        val version = SemanticVersion.from("2.1.2") ?: SemanticVersion.zero
        /**
         * Appends an app token to the Gecko default user agent, and engine applies it to its
         * settings after construction.
         */
        val userAgentString = "${GeckoSession.getDefaultUserAgent()} YouBrowser/2.1.2"
    }
}
