package app.startup

import account.AccountService
import account.AccountServiceImpl
import analytics.EventTracker
import analytics.EventTrackerImpl
import androidx.lifecycle.e_2
import androidx.lifecycle.w_2
import bindings.BindingTree
import bridges.AppModuleInit
import app.chat.tasks.CrashHandler
import callbacks.DiCallback
import chat.ChatRestartTask
import chat.ChatService
import chat.ChatServiceImpl
import com.quavivan.chat.YouApplication
import com.quavivan.chat.ui.utils.LifecycleAware
import config.EndpointSettings
import configuration.DeveloperOptions
import configuration.EndpointConfigHolder
import contexts.DefaultContext
import coroutines.Coroutines
import dates.DateConversions
import di.DiHolder
import app.diagnostics.DiagnosticLogger
import directaccess.DirectFactory
import dispatchers.IoDispatcher
import errors.ErrorMessage
import events.LaunchCountEvent
import events.PauseEvent
import featureflags.FlagService
import featureflags.FlagServiceImpl
import holders.ValueHolder
import imageloading.ImageLoaderDefaults
import imageloading.ImageLoaderHandle
import imageloading.ImageLoaderReference
import imageloading.ImageLoaderReferences
import imageloading.RealImageLoaderHandle
import injection.DiBuilderScope
import app.di2.DiContainer
import injection.DirectInjector
import lazyvalues.LazyValue
import logcalls.LogCalls
import loggers.Loggers
import logging.LogEvent
import metrics.MetricsRecorder
import org.kodein.type.generic
import platform.PlatformModule
import registry.ListenerRegistry
import scopes.ContextScope
import session.SessionService
import settings.Settings
import settings.SettingsImpl
import severity.Severity
import sync.SyncService
import sync.SyncServiceImpl
import telemetry.Telemetry
import text.Padding
import time.AppClock
import time.Zone
import usage.UsageTracker
import usage.UsageTrackerImpl

import kotlin.jvm.internal.Ref

/**
 * Process lifecycle observer for [YouApplication]: builds the DI container and
 * starts the app services when the process is created, tears them down when it
 * is destroyed, and tracks whether the app is in the foreground.
 */
class AppLifecycleObserver(
    val application: YouApplication,
) : e_2 {

    /** Marks the app as being in the foreground. */
    override fun a(owner: w_2) {
        application.initialized = true
    }

    /** Removes the listeners registered at startup and cancels the app scope. */
    override fun d(owner: w_2) {
        val core = AppCoreHolder.core
        (core.logger() as DiagnosticLogger).log(LogEvent("YouChatApplication.platformOnDestroy"))
        core.platform()
        (core.logger() as DiagnosticLogger).log(LogEvent("YouChatApplication.onDestroy"))

        // Requires the container built in j(). DiHolder.diDirect is read directly.
        val chatService = DiHolder.diDirect.instance(generic<ChatService>(), null)
        val chatListener = core.chatListener
        val chatServiceImpl = chatService as ChatServiceImpl
        if (chatListener != null) {
            val listeners = chatServiceImpl.listeners
            do {
                val current = listeners.value
                val list = current as MutableList<Any?>
                list.remove(chatListener)
            } while (!listeners.compareAndSet(current, list))
        }
        // Cleared whether or not a listener existed, so a second teardown removes nothing.
        core.chatListener = null

        // The session listener was added to the chat service's list, so it is removed from that
        // same list.
        val sessionListener = core.sessionListener
        if (sessionListener != null) {
            val listeners = chatServiceImpl.listeners
            do {
                val current = listeners.value
                val list = current as MutableList<Any?>
                list.remove(sessionListener)
            } while (!listeners.compareAndSet(current, list))
        }
        core.sessionListener = null

        val flags = DiHolder.diDirect.instance(generic<FlagService>(), null)
        val scope = core.scope
        if (scope != null) {
            // Stops the jobs started in j() under this scope, including flag loading and session
            // sync.
            Coroutines.cancel(scope, null)
        }
        // The app scope is gone, so the shutdown work runs in a fresh one.
        try {
            val shutdownScope = Coroutines.createScope(IoDispatcher.instance.plus(Coroutines.supervisorJob()))
            Coroutines.launch(shutdownScope, null, null, FlagsShutdownJob(flags, shutdownScope, null), 3)
        } catch (e: Exception) {
            // A failure here is only logged, and the remaining listener teardown still runs.
            LogCalls.log(Loggers.get(), Severity.ERROR, false, null, null, null, null, null, null, ErrorMessage(e, 4), 2046)
        }

        val eventListener = core.eventListener
        if (eventListener != null) {
            val listenerRegistry = DiHolder.diDirect.instance(generic<ListenerRegistry>(), null)
            listenerRegistry.listeners.remove(eventListener)
        }
        core.eventListener = null

        val accountListener = core.accountListener
        if (accountListener != null) {
            val accountService = DiHolder.diDirect.instance(generic<AccountService>(), null) as AccountServiceImpl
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
    override fun j(owner: w_2) {
        // Installed first so that failures while building DI also reach the handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        val core = AppCoreHolder.core

        // Developer options may switch the endpoint configuration to its alternate variant.
        if (DeveloperOptions.current().overrideEnvironment.value) {
            val useAlternate = DeveloperOptions.current().useAlternateEnvironment.value
            val config = EndpointConfigHolder.config
            val wasAlternate = config.alternateActive
            // All eight settings are copied from one variant, so the active values never mix
            // primary and alternate.
            if (useAlternate) {
                config.primaryActive = false
                config.alternateActive = true
                config.settingOne = config.alternateSettingOne
                config.settingTwo = config.alternateSettingTwo
                config.settingThree = config.alternateSettingThree
                config.settingFour = config.alternateSettingFour
                config.settingFive = config.alternateSettingFive
                config.settingSix = config.alternateSettingSix
                config.settingSeven = config.alternateSettingSeven
                config.settingEight = config.alternateSettingEight
            } else {
                config.primaryActive = true
                config.alternateActive = false
                config.settingOne = config.primarySettingOne
                config.settingTwo = config.primarySettingTwo
                config.settingThree = config.primarySettingThree
                config.settingFour = config.primarySettingFour
                config.settingFive = config.primarySettingFive
                config.settingSix = config.primarySettingSix
                config.settingSeven = config.primarySettingSeven
                config.settingEight = config.primarySettingEight
            }
            val isAlternate = config.alternateActive
            // Restart the chat service when the environment changed after DI was set up.
            if (DiHolder.isReady && wasAlternate != isAlternate) {
                val chatService = DiHolder.diDirect.instance(generic<ChatService>(), null) as ChatServiceImpl
                val restartSignal = Coroutines.completableDeferred()
                Coroutines.launch(chatService.scope, null, null, ChatRestartTask(chatService, restartSignal, null), 3)
            }
        }

        // Created before DI and kept in core so that d() can cancel every job launched into it.
        val scope = Coroutines.createScope(IoDispatcher.instance.plus(Coroutines.supervisorJob()))
        core.scope = scope

        // Build the DI container from the app modules.
        val platform = core.platform()
        val platformApplication = platform.first as YouApplication
        val platformModule = PlatformModule(10, platformApplication, platformApplication)
        val moduleInit = AppModuleInit(27, platformModule)
        val builderScope = DiBuilderScope(false)
        moduleInit.invoke(builderScope)
        val externalSources = builderScope.externalSources
        val builder = builderScope.builder
        val bindings = builder.bindings
        val translators = builder.translators
        val bindingTree = BindingTree(bindings, externalSources, translators)
        val container = DiContainer(bindingTree, null)
        val containerDirect = DirectFactory.direct(container, DefaultContext.instance)
        // Callbacks run against the new container before it is published in DiHolder.
        for (callback in builder.callbacks as ArrayList<DiCallback>) {
            callback.invoke(containerDirect)
        }
        val diInstance = ValueHolder(container)
        DiHolder.diInstance = diInstance
        val diDirect = DirectFactory.direct((diInstance.second as LazyValue).value as DiContainer, DefaultContext.instance)
        DiHolder.diDirect = diDirect
        // Set only after both holders are assigned, so code checking this flag can use diDirect.
        DiHolder.isReady = true

        val flagService = diDirect.instance(generic<FlagService>(), null)
        val syncService = DiHolder.diDirect.instance(generic<SyncService>(), null) as? SyncServiceImpl
        if (syncService != null) {
            // Runs in the platform scope rather than the app scope, so cancelling the app scope in
            // d() does not stop it.
            Coroutines.launch(platform.second as ContextScope, null, null, FlagsSyncJob(flagService, syncService, null), 3)
        }

        (DiHolder.direct() as DirectInjector).instance(generic<EndpointSettings>(), null)
        val flags = (DiHolder.direct() as DirectInjector).instance(generic<FlagService>(), null)
        val flagsLoadJob = Coroutines.launch(scope, null, null, FlagsLoadJob(flags, null), 3)
        (core.logger() as DiagnosticLogger).log(LogEvent("YouChatApplication.onCreate"))

        // Count app launches.
        val appSettings = (DiHolder.direct() as DirectInjector).instance(generic<Settings>(), null) as SettingsImpl
        // The stored count plus one, so 4 stored becomes 5 written. The launch event below reads
        // this value back.
        val launchCount = appSettings.launchCount() + 1
        val properties = SettingsImpl.properties
        appSettings.launchCountPref.write(launchCount, properties[30])

        val metrics = (DiHolder.direct() as DirectInjector).instance(generic<MetricsRecorder>(), null)
        // Given the handle of the flag-load job started above.
        Coroutines.launch(scope, null, null, AfterFlagsLoadJob(flagsLoadJob, metrics, null), 3)

        // Remember up to two distinct days on which the app was opened.
        val usageTracker = (DiHolder.direct() as DirectInjector).instance(generic<UsageTracker>(), null)
        val now = DiHolder.diDirect.instance(generic<AppClock>(), null).now()
        val dateTime = DateConversions.toLocal(now, DiHolder.diDirect.instance(generic<Zone>(), null)).dateTime
        val today = Padding.padStart(2, dateTime.monthValue.toString()) + "/" +
            Padding.padStart(2, dateTime.dayOfMonth.toString()) + "/" + dateTime.year
        val usageSettings = (usageTracker as UsageTrackerImpl).settings as SettingsImpl
        val usageDays = usageSettings.usageDaysPref.read(properties[38]) as MutableSet<String>
        // At most two distinct days are stored. Once two are present, later days are ignored.
        // Month and day are padded to two digits, so month 3 becomes "03".
        if (usageDays.size < 2 && !usageDays.contains(today)) {
            usageDays.add(today)
        }
        usageSettings.usageDaysPref.write(usageDays, properties[38])

        val chatService = (DiHolder.direct() as DirectInjector).instance(generic<ChatService>(), null)
        core.register(chatService)

        val eventTracker = (DiHolder.direct() as DirectInjector).instance(generic<EventTracker>(), null)
        val eventListener = EventForwardingListener(eventTracker)
        core.eventListener = eventListener
        val listenerRegistry = (DiHolder.direct() as DirectInjector).instance(generic<ListenerRegistry>(), null)
        // Kept in core first so that d() can remove this exact instance.
        listenerRegistry.listeners.add(eventListener)
        core.register(listenerRegistry)

        val sessionService = (DiHolder.direct() as DirectInjector).instance(generic<SessionService>(), null)
        core.register(sessionService)
        Coroutines.launch(scope, null, null, ChatSessionSyncJob(chatService, sessionService, null), 3)

        // Install the app's image loader factory unless a default loader already exists.
        val imageLoaderFactory = AppImageLoaderFactory()
        val updater = ImageLoaderReference.updater
        val reference = ImageLoaderReferences.reference
        val current = updater.get(reference)
        // A handle that already exists is kept. Startup fails only if its defaults already carry a
        // factory.
        if (current is ImageLoaderHandle) {
            val extras = (current as RealImageLoaderHandle).options.defaults.extras
            if (extras.data.get(ImageLoaderDefaults.factoryKey) != null) {
                throw IllegalStateException("The default image loader has already been created. This indicates that\n                    'setSafe' is being called after the first 'get' call. Ensure that 'setSafe' is\n                    called before any Coil API usages (e.g. `load`, `AsyncImage`,\n                    `rememberAsyncImagePainter`, etc.).")
            }
        } else {
            // Installs the factory only while the slot still holds the value read above. The loop
            // stops once the swap succeeds or another thread has stored a different value, and
            // that value is then left in place.
            while (!updater.compareAndSet(reference, current, imageLoaderFactory) && updater.get(reference) === current) {
            }
        }

        Coroutines.launch(scope, null, null, StartupFlagsJob(flags, core, chatService, null), 3)

        val telemetryClient = DiHolder.diDirect.instance(generic<Telemetry>(), null)
        val chatStateListener = ChatStateListener(telemetryClient, scope)
        val chatServiceImpl = chatService as ChatServiceImpl
        chatServiceImpl.addListener(chatStateListener)
        // Both listeners are kept in core so that d() can remove them from the chat service.
        core.chatListener = chatStateListener
        val chatSessionListener = ChatSessionListener(scope, sessionService, telemetryClient, appSettings)
        chatServiceImpl.addListener(chatSessionListener)
        core.sessionListener = chatSessionListener

        // Shared mutable state for FlagsListener. All four start as false.
        val freemiumHandled = Ref.BooleanRef()
        val freemiumChecked = Ref.BooleanRef()
        val reviewPromptHandled = Ref.BooleanRef()
        val reviewPromptChecked = Ref.BooleanRef()
        val flagsListener = FlagsListener(
            scope,
            flags,
            freemiumHandled,
            freemiumChecked,
            reviewPromptHandled,
            reviewPromptChecked,
            eventTracker,
        )
        val flagServiceImpl = flags as FlagServiceImpl
        val flagListeners = flagServiceImpl.listeners
        // The new listener is given the current flags at once, so it does not wait for the next
        // change. If the swap is retried, both the add and this call run again.
        do {
            val currentListeners = flagListeners.value
            val listenerList = currentListeners as MutableList<Any?>
            listenerList.add(flagsListener)
            flagsListener.onFlagsChanged(flagServiceImpl.flags.value as List<*>)
        } while (!flagListeners.compareAndSet(currentListeners, listenerList))

        val accountService = DiHolder.diDirect.instance(generic<AccountService>(), null)
        val accountListener = AccountListener(chatServiceImpl)
        core.accountListener = accountListener
        val accountServiceImpl = accountService as AccountServiceImpl
        val accountListeners = accountServiceImpl.listeners
        do {
            val currentListeners = accountListeners.value
            val listenerList = currentListeners as MutableList<Any?>
            listenerList.add(accountListener)
        } while (!accountListeners.compareAndSet(currentListeners, listenerList))

        (eventTracker as EventTrackerImpl).report(LaunchCountEvent(appSettings.launchCount()))
        // Cleared only after the launch event has been reported.
        appSettings.launchFlags.primary.value = false
        appSettings.launchFlags.secondary.value = false
    }

    /** Reports the pause, notifies lifecycle-aware components and marks the app as backgrounded. */
    override fun v(owner: w_2) {
        val core = AppCoreHolder.core
        // Requires DI to be ready, because the tracker is read directly from DiHolder.
        val eventTracker = DiHolder.diDirect.instance(generic<EventTracker>(), null)
        (eventTracker as EventTrackerImpl).send(PauseEvent.instance)

        (core.logger() as DiagnosticLogger).log(LogEvent("YouChatApplication.platformOnPause"))
        core.platform()
        (core.logger() as DiagnosticLogger).log(LogEvent("YouChatApplication.onPause"))

        // Lifecycle-aware components are notified before the app is marked as backgrounded.
        for (aware in core.lifecycleAwares.items as Iterable<LifecycleAware>) {
            aware.onPause()
        }
        // Reset here and set again in a(), so the flag is true only between those two callbacks.
        application.initialized = false
    }
}
