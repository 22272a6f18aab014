package app.startup

import actions.ActionHandler
import analytics.AnalyticsTracker
import analytics.events.AppCloseEvent
import analytics.events.AppLaunchesMetric
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.auth2.AuthLifecycle
import app.auth2.AuthProvider
import app.buildconfig.BuildKonfigEnv
import app.chat.stream.SessionConfig
import app.chat.tasks.CrashHandler
import app.chat.tasks.TaskDispatcher
import app.chat2.AgentSelectionViewModel
import app.chat2.ChatScreenLifecycle
import app.di3.ComponentHolder
import app.featureflags.FeatureFlags
import app.lambda.DispatchingLambda
import app.logging.AppLog
import app.session2.SessionTracker
import org.kodein.di.DI
import org.kodein.di.direct
import com.quavivan.chat.YouApplication
import di.DiHolder
import org.kodein.type.generic
import app.preferences.AppSettings
import app.time.ClockProvider
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.tracking.UsageTracker
import coil3.SingletonImageLoader

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Process lifecycle observer for [YouApplication]: builds the DI container and
 * starts the app services when the process is created, tears them down when it
 * is destroyed, and tracks whether the app is in the foreground.
 */
class AppLifecycleObserver(
    val application: YouApplication,
) : DefaultLifecycleObserver {

    /** Marks the app as being in the foreground. */
    override fun onResume(owner: LifecycleOwner) {
        application.initialized = true
    }

    /** Removes the listeners registered at startup and cancels the app scope. */
    override fun onDestroy(owner: LifecycleOwner) {
        val core = StartupRegistry.platform
        AppLog.logger.i("YouChatApplication.platformOnDestroy")
        core.platform()
        AppLog.logger.i("YouChatApplication.onDestroy")

        val scope = core.scope
        if (scope != null) {
            // Stops the jobs started in onCreate under this scope, including flag loading.
            scope.cancel(null)
        }

        val eventListener = core.eventListener
        if (eventListener != null) {
            val listenerRegistry = DiHolder.diDirect.Instance(generic<SessionTracker>(), null)
            listenerRegistry.listeners.remove(eventListener)
        }
        core.eventListener = null

        val accountListener = core.accountListener
        if (accountListener != null) {
            val accountService = DiHolder.diDirect.Instance(generic<AuthLifecycle>(), null) as AuthProvider
            val listeners = accountService.listeners
            do {
                val current = listeners.value
                val list = current as MutableList<Any?>
                list.remove(accountListener)
            } while (!listeners.compareAndSet(current, list))
        }
        core.accountListener = null
        // Cleared last, after every listener stored in core has been released.
        core.scope = null
    }

    /** Builds the DI container and starts the app services. */
    override fun onCreate(owner: LifecycleOwner) {
        // Installed first so that failures while building DI also reach the handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        val core = StartupRegistry.platform

        // Developer options may switch the endpoint configuration to its production variant.
        if (ComponentHolder.getComponent().isAppInProductionOverrideEnabled.value) {
            val useProd = ComponentHolder.getComponent().isAppInProductionOverride.value
            val config = BuildKonfigEnv.instance
            val wasProd = config.useProd
            // All eight settings are copied from one variant, so the active values never mix
            // test and production.
            if (useProd) {
                config.useProd = true
                config.descopeRedirectUrlOauth = config.descopeRedirectUrlOauthProd
                config.descopeRedirectUrlSso = config.descopeRedirectUrlSsoProd
                config.descopeRedirectUrlFlow = config.descopeRedirectUrlFlowProd
                config.descopeRedirectHost = config.descopeRedirectHostProd
                config.descopeFlowUri = config.descopeFlowUriProd
                config.descopeFlowId = config.descopeFlowIdProd
                config.apiYouUrl = config.apiYouUrlProd
                config.descopeProjectId = config.descopeProjectIdProd
            } else {
                config.useProd = false
                config.descopeRedirectUrlOauth = config.descopeRedirectUrlOauthTest
                config.descopeRedirectUrlSso = config.descopeRedirectUrlSsoTest
                config.descopeRedirectUrlFlow = config.descopeRedirectUrlFlowTest
                config.descopeRedirectHost = config.descopeRedirectHostTest
                config.descopeFlowUri = config.descopeFlowUriTest
                config.descopeFlowId = config.descopeFlowIdTest
                config.apiYouUrl = config.apiYouUrlTest
                config.descopeProjectId = config.descopeProjectIdTest
            }
            val isProd = config.useProd
            // Restart the chat service when the environment changed after DI was set up.
            if (DiHolder.isReady && wasProd != isProd) {
                val chatService = DiHolder.diDirect.Instance(generic<ChatScreenLifecycle>(), null) as AgentSelectionViewModel
                val restartSignal = CompletableDeferred<Unit>()
                core.platform().second.launch(block = ChatRestartTask(chatService, restartSignal, null))
            }
        }

        // Created before DI and kept in core so that d() can cancel every job launched into it.
        val scope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
        core.scope = scope

        // Build the DI container from the app modules.
        val platform = core.platform()
        val platformApplication = platform.first as YouApplication
        val platformModule = DispatchingLambda(10, platformApplication, platformApplication)
        val moduleInit = TaskDispatcher(27, platformModule)
        // DI() runs the builder's callbacks against the new container before it is published in
        // DiHolder.
        val container = DI(false, moduleInit as DI.MainBuilder.() -> Unit)
        DiHolder.diInstance = container
        val diDirect = container.direct
        DiHolder.diDirect = diDirect
        // Set only after both holders are assigned, so code checking this flag can use diDirect.
        DiHolder.isReady = true

        val flagService = diDirect.Instance(generic<FeatureFlags>(), null)
        val syncService = DiHolder.diDirect.Instance(generic<AuthLifecycle>(), null) as? AuthProvider
        if (syncService != null) {
            // Runs in the platform scope rather than the app scope, so cancelling the app scope in
            // onDestroy does not stop it.
            platform.second.launch(block = FlagsSyncJob(flagService, syncService, null))
        }

        DiHolder.direct().Instance(generic<SessionConfig>(), null)
        val flags = DiHolder.direct().Instance(generic<FeatureFlags>(), null)
        scope.launch(block = FlagsLoadJob(flags, null))
        AppLog.logger.i("YouChatApplication.onCreate")

        // Count app launches.
        val appSettings = DiHolder.direct().Instance(generic<AppSettings>(), null)
        // The stored count plus one, so 4 stored becomes 5 written. The launch event below reads
        // this value back.
        val launchCount = appSettings.appLaunches + 1
        appSettings.appLaunches = launchCount

        // Remember up to two distinct days on which the app was opened.
        val usageTracker = DiHolder.direct().Instance(generic<UsageTracker>(), null)
        val now = DiHolder.diDirect.Instance(generic<ClockProvider>(), null).now()
        val today = now.toLocalDateTime(TimeZone.currentSystemDefault()).date
        val usageSettings = usageTracker.settings
        val usageDays = usageSettings.cumulativeOpenDates.toMutableSet()
        // At most two distinct days are stored. Once two are present, later days are ignored.
        if (usageDays.size < 2 && !usageDays.contains(today)) {
            usageDays.add(today)
        }
        usageSettings.cumulativeOpenDates = usageDays

        val chatService = DiHolder.direct().Instance(generic<ChatScreenLifecycle>(), null)
        core.register(chatService)

        val eventTracker = DiHolder.direct().Instance(generic<ActionHandler>(), null) as AnalyticsTracker
        val eventListener = EventForwardingListener(eventTracker)
        core.eventListener = eventListener
        val listenerRegistry = DiHolder.direct().Instance(generic<SessionTracker>(), null)
        // Kept in core first so that onDestroy can remove this exact instance.
        listenerRegistry.listeners.add(eventListener)
        core.register(listenerRegistry)

        val sessionService = DiHolder.direct().Instance(generic<AuthLifecycle>(), null)
        core.register(sessionService)

        // Install the app's image loader factory unless a default loader already exists.
        val imageLoaderFactory = AppImageLoaderFactory()
        // Fails if a default image loader was already created with a factory of its own.
        SingletonImageLoader.setSafe(imageLoaderFactory)

        val chatServiceImpl = chatService as AgentSelectionViewModel
        val accountService = sessionService as AuthProvider
        val accountListener = AccountListener(chatServiceImpl)
        core.accountListener = accountListener
        val accountListeners = accountService.listeners
        do {
            val currentListeners = accountListeners.value
            val listenerList = currentListeners as MutableList<Any?>
            listenerList.add(accountListener)
        } while (!accountListeners.compareAndSet(currentListeners, listenerList))

        eventTracker.track(AppLaunchesMetric(appSettings.appLaunches))
        // Cleared only after the launch event has been reported: the forced-update override
        // applies until the next launch.
        appSettings.forceUpdateFlag.overrideEnable.value = false
        appSettings.forceUpdateFlag.overridePreference.value = false
    }

    /** Reports the pause, notifies lifecycle-aware components and marks the app as backgrounded. */
    override fun onPause(owner: LifecycleOwner) {
        val core = StartupRegistry.platform
        // Requires DI to be ready, because the tracker is read directly from DiHolder.
        val eventTracker = DiHolder.diDirect.Instance(generic<ActionHandler>(), null)
        (eventTracker as AnalyticsTracker).track(AppCloseEvent.INSTANCE)

        AppLog.logger.i("YouChatApplication.platformOnPause")
        core.platform()
        AppLog.logger.i("YouChatApplication.onPause")

        // Lifecycle-aware components are notified before the app is marked as backgrounded.
        for (aware in core.lifecycleAwares) {
            aware.onPause()
        }
        // Reset here and set again in a(), so the flag is true only between those two callbacks.
        application.initialized = false
    }
}
