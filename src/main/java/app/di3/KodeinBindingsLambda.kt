/*
 * Supplies the Kodein dependency-injection container with module blocks and instance creators, all
 * packed into one callable class whose integer selector chooses the branch invoke runs. Selectors
 * 6, 17, 20 and 21 expect a DI.Builder and register bindings, many of them pointing back at new
 * KodeinBindingsLambda instances with other selectors, so the container later calls invoke again
 * with a DirectDI receiver to build each object. The creator branches pull their dependencies
 * through instance() lookups, so the first request for one singleton can cascade into building
 * several others. The module blocks must all run on the same container before any lookup, and each
 * type-and-tag pair may be bound only once per container.
 */
package app.di3

import android.content.Context
import pelbevel.ApiClient
import actions.ActionHandler
import analytics.AnalyticsTracker
import app.assistant.AssistantCoordinator
import app.assistant.AssistantCoordinatorImpl
import app.auth2.AuthLifecycle
import app.auth2.AuthProvider
import app.auth2.DescopeFlowWrapper
import app.billing.AndroidPaymentsWrapper
import app.billing.ProductStore
import app.billing.ProductStoreImpl
import repository.ChatRepository
import app.chat2.ChatScreenLifecycle
import app.chat2.AgentSelectionViewModel
import app.chat2.ChatSession
import app.chat.tasks.AndroidSystemApis
import conversation.ChatController
import conversation.ChatService
import app.session2.SessionTracker
import app.chat2.NotificationController
import app.connection.ConnectionMonitor
import app.connection.ConnectionService
import app.diagnostics.Logger2
import app.diagnostics.LogSubmitter
import app.engagement.BrazeClient
import app.engagement.BrazeEventTracker
import app.events.ChatActions
import app.buildconfig.ConfigProvider
import app.featureflags.FeatureFlagManager
import app.featureflags.FeatureFlags
import app.featureflags.LaunchDarklyIdentifier
import app.history.HistoryStore
import app.history.HistoryStoreImpl
import app.home.HomeCoordinator
import app.home.HomeCoordinatorImpl
import kotlinx.serialization.json.Json
import app.logging.LoggingService
import app.pdf.PdfLoader
import app.preferences.AppSettings
import app.startup2.SignInUpfrontController
import app.startup2.StartupScreenState
import app.time.ClockFactory
import app.time.ClockProvider
import app.time.SystemClock
import app.tracking.UsageTracker
import billing.AuthConfig
import billing.BillingRepository
import com.quavivan.chat.ui.viewmodel.AuthViewModel
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import com.quavivan.chat.ui.viewmodel.ChatHistoryViewModel
import com.quavivan.chat.ui.viewmodel.ImageViewModel
import com.quavivan.chat.ui.viewmodel.PlansViewModel
import com.quavivan.chat.ui.viewmodel.QueryBarV2ViewModel
import com.quavivan.chat.ui.viewmodel.SearchViewModel
import com.quavivan.chat.ui.viewmodel.SettingsViewModel
import app.chat.tasks.ChatTaskWorker
import app.chat.tasks.SpeechRecognitionHelper
import app.chat.stream.SessionConfig
import app.image.KodeinBindingFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import org.kodein.di.DI
import org.kodein.di.DirectDIAware
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Kodein module blocks and instance creators; [selector] picks which one this instance runs.
 */
class KodeinBindingsLambda(val selector: Int) : (Any) -> Any {

    // Registers the view model providers.
    @Suppress("UNCHECKED_CAST")
    private fun registerViewModels(o: Any): Any {
        // Reached through selector 21. Every binding here is bindProvider, so each lookup builds a
        // fresh view model rather than sharing one. The casts work because a DirectDI.() -> T is
        // on the JVM a one-argument function, which this class is, and Kodein passes the DirectDI
        // as that argument.
        val builder = o as DI.Builder
        // CHRPViewModel and AuthViewModel come from KodeinBindingFunction selectors 28 and 29; the
        // other six come from this class's selectors 0 to 5.
        builder.bindProvider<CHRPViewModel>(creator = KodeinBindingFunction(28) as DirectDI.() -> CHRPViewModel)
        builder.bindProvider<AuthViewModel>(creator = KodeinBindingFunction(29) as DirectDI.() -> AuthViewModel)
        builder.bindProvider<PlansViewModel>(creator = KodeinBindingsLambda(0) as DirectDI.() -> PlansViewModel)
        builder.bindProvider<SearchViewModel>(creator = KodeinBindingsLambda(1) as DirectDI.() -> SearchViewModel)
        builder.bindProvider<SettingsViewModel>(creator = KodeinBindingsLambda(2) as DirectDI.() -> SettingsViewModel)
        builder.bindProvider<ImageViewModel>(creator = KodeinBindingsLambda(3) as DirectDI.() -> ImageViewModel)
        builder.bindProvider<ChatHistoryViewModel>(creator = KodeinBindingsLambda(4) as DirectDI.() -> ChatHistoryViewModel)
        builder.bindProvider<QueryBarV2ViewModel>(creator = KodeinBindingsLambda(5) as DirectDI.() -> QueryBarV2ViewModel)
        // Module blocks return Unit, and invoke hands this value straight back.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any): Any {
        // A receiver of the wrong kind fails at the first cast of its branch with
        // ClassCastException, so a builder selector run as a creator, or the reverse, fails
        // immediately.
        return when (selector) {
            0 -> {
                // Kodein's DirectDI is a DirectDIAware, so this cast holds whenever the container
                // runs this instance as a creator.
                val di = o as DirectDIAware
                val authLifecycle = di.instance<AuthLifecycle>()
                val productStore = di.instance<ProductStore>()
                val authConfig = di.instance<AuthConfig>()
                val chatActions = di.instance<ChatActions>()
                val actionHandler = di.instance<ActionHandler>()
                // PlansViewModel is a provider, but its dependencies are singletons. Its
                // AuthConfig is the BillingRepository built by selector 12, so the first plans
                // screen can trigger the billing chain, including FeatureFlags and ApiClient.
                PlansViewModel(authLifecycle, productStore, authConfig, chatActions, actionHandler)
            }
            1 -> {
                val di = o as DirectDIAware
                val chatScreenLifecycle = di.instance<ChatScreenLifecycle>()
                // ChatScreenLifecycle is the singleton AgentSelectionViewModel from selector 13,
                // so every SearchViewModel shares that one instance.
                SearchViewModel(chatScreenLifecycle)
            }
            2 -> {
                val di = o as DirectDIAware
                val connectionService = di.instance<ConnectionService>()
                val chatRepository = di.instance<ChatRepository>()
                val authLifecycle = di.instance<AuthLifecycle>()
                val actionHandler = di.instance<ActionHandler>()
                val featureFlags = di.instance<FeatureFlags>()
                val settingsStore = di.instance<AppSettings>()
                val chatActions = di.instance<ChatActions>()
                val authConfig = di.instance<AuthConfig>()
                // Lookup order, not argument order, decides which singletons get built first. Here
                // ConnectionService is resolved first yet passed seventh, so any change must
                // follow the constructor's parameter order rather than the order of these locals.
                SettingsViewModel(chatRepository, authLifecycle, actionHandler, featureFlags, settingsStore, chatActions, connectionService, authConfig)
            }
            3 -> {
                // The cast only rejects a wrong receiver; these three view models take no
                // dependencies.
                o as DirectDIAware
                ImageViewModel()
            }
            4 -> {
                o as DirectDIAware
                ChatHistoryViewModel()
            }
            5 -> {
                o as DirectDIAware
                QueryBarV2ViewModel()
            }
            6 -> {
                val builder = o as DI.Builder
                // LoggingService, AppSettings and ChatRepository are bound by the bridgesAndroid and
                // platform blocks of the same container; a second binding here would throw.
                builder.bindSingleton<ChatTaskWorker>(creator = KodeinBindingFunction(16) as DirectDI.() -> ChatTaskWorker)
                builder.bindSingleton<SessionConfig>(creator = KodeinBindingFunction(17) as DirectDI.() -> SessionConfig)
                builder.bindSingleton<LogSubmitter>(creator = KodeinBindingFunction(18) as DirectDI.() -> LogSubmitter)
                builder.bindSingleton<Logger2>(creator = KodeinBindingFunction(19) as DirectDI.() -> Logger2)
                builder.bindSingleton<Json>(creator = KodeinBindingFunction(20) as DirectDI.() -> Json)
                // The "analytics" tag keeps this Json apart from the untagged one above. A second
                // untagged Json binding in the same container would conflict. Plain instance<Json>()
                // lookups, as in selector 18, get the untagged one.
                builder.bindSingleton<Json>(tag = "analytics", creator = KodeinBindingFunction(21) as DirectDI.() -> Json)
                // ChatActions is bound here and read by selectors 0 and 2, so this block and
                // selector 20's must run on the same container.
                builder.bindSingleton<ChatActions>(creator = KodeinBindingFunction(23) as DirectDI.() -> ChatActions)
                // Both are singletons. Selector 23 returns the SystemClock object itself, and
                // selector 24 calls ClockFactory.create() once, on the first ClockProvider lookup.
                builder.bindSingleton<SystemClock>(creator = KodeinBindingsLambda(23) as DirectDI.() -> SystemClock)
                builder.bindSingleton<ClockProvider>(creator = KodeinBindingsLambda(24) as DirectDI.() -> ClockProvider)
                // A lookup must name this tag and the same suspend function type to reach this
                // binding.
                builder.bindSingleton<suspend (Any?) -> Unit>(tag = "awaitAuthProviderInitialization", creator = KodeinBindingsLambda(25) as DirectDI.() -> (suspend (Any?) -> Unit))
                builder.bindSingleton<SpeechRecognitionHelper>(creator = KodeinBindingFunction(15) as DirectDI.() -> SpeechRecognitionHelper)
                // The IconSet singleton the theme's text styles read.
                KodeinBindingFunction(25).invoke(builder)
                Unit
            }
            7 -> {
                val di = o as DirectDIAware
                val settingsStore = di.instance<AppSettings>()
                // DescopeFlowWrapper is looked up under the "descope" tag, so an untagged binding
                // of it would not satisfy this.
                val descopeFlowWrapper = di.instance<DescopeFlowWrapper>("descope")
                val actionHandler = di.instance<ActionHandler>()
                val loggingService = di.instance<LoggingService>()
                // This AuthProvider becomes the container's AuthLifecycle singleton through
                // selector 20, which is what lets selector 12 downcast it.
                AuthProvider(descopeFlowWrapper, settingsStore, actionHandler, loggingService)
            }
            8 -> {
                val di = o as DirectDIAware
                val settingsStore = di.instance<AppSettings>()
                val featureFlags = di.instance<FeatureFlags>()
                val authLifecycle = di.instance<AuthLifecycle>()
                val taskRunner = di.instance<SignInUpfrontController>()
                // SignInUpfrontController resolves through selector 19, which also needs FeatureFlags and
                // AuthLifecycle.
                AssistantCoordinatorImpl(settingsStore, featureFlags, authLifecycle, taskRunner)
            }
            9 -> {
                val di = o as DirectDIAware
                val chatRepository = di.instance<ChatRepository>()
                // HistoryStoreImpl needs only ChatRepository; selector 20 binds its singleton as
                // HistoryStore.
                HistoryStoreImpl(chatRepository)
            }
            10 -> {
                val di = o as DirectDIAware
                val brazeClient = di.instance<BrazeClient>()
                // This is the untagged Json. AnalyticsTracker is bound as ActionHandler, so each
                // creator here that asks for an ActionHandler gets this object.
                val jsonDecoder = di.instance<Json>()
                val settingsStore = di.instance<AppSettings>()
                AnalyticsTracker(brazeClient, jsonDecoder, settingsStore)
            }
            11 -> {
                val di = o as DirectDIAware
                val paymentsWrapper = di.instance<AndroidPaymentsWrapper>()
                val settingsStore = di.instance<AppSettings>()
                val featureFlags = di.instance<FeatureFlags>()
                // This is the ProductStore singleton, shared by PlansViewModel and
                // BillingRepository.
                ProductStoreImpl(paymentsWrapper, settingsStore, featureFlags)
            }
            12 -> {
                val di = o as DirectDIAware
                val apiClient = di.instance<ApiClient>()
                // The AuthLifecycle and FeatureFlags singletons are the AuthProvider and
                // FeatureFlagManager built by selectors 7 and 18.
                val authProvider = di.instance<AuthLifecycle>() as AuthProvider
                val productStore = di.instance<ProductStore>()
                val settingsStore = di.instance<AppSettings>()
                val featureFlags = di.instance<FeatureFlags>() as FeatureFlagManager
                val actionHandler = di.instance<ActionHandler>()
                // BillingRepository is returned as the AuthConfig singleton, so the AuthConfig
                // lookups in selectors 0, 2 and 13 all get this object.
                BillingRepository(authProvider, apiClient, productStore, settingsStore, featureFlags, actionHandler)
            }
            13 -> {
                val di = o as DirectDIAware
                val settingsStore = di.instance<AppSettings>()
                val actionHandler = di.instance<ActionHandler>()
                val apiClient = di.instance<ApiClient>()
                val authConfig = di.instance<AuthConfig>()
                val authLifecycle = di.instance<AuthLifecycle>()
                val sessionTracker = di.instance<SessionTracker>()
                val featureFlags = di.instance<FeatureFlags>()
                val chatRepository = di.instance<ChatRepository>()
                val chatSessionManager = di.instance<NotificationController>()
                // Selector 20 binds this as the ChatScreenLifecycle singleton and re-exposes it as
                // AgentSelectionViewModel and ChatService by casts. Its first use resolves nine
                // dependencies, including ApiClient and FeatureFlags.
                AgentSelectionViewModel(settingsStore, actionHandler, apiClient, authConfig, authLifecycle, sessionTracker, featureFlags, chatRepository, chatSessionManager)
            }
            14 -> {
                val di = o as DirectDIAware
                val settingsStore = di.instance<AppSettings>()
                val pdfLoader = di.instance<PdfLoader>()
                val actionHandler = di.instance<ActionHandler>()
                HomeCoordinatorImpl(settingsStore, pdfLoader, actionHandler)
            }
            15 -> {
                val di = o as DirectDIAware
                val brazeClient = di.instance<BrazeClient>()
                // A new scope on the main dispatcher is made for each tracker, and since the
                // tracker is a singleton there is one scope per container. Under SupervisorJob,
                // one failed child coroutine does not cancel the others.
                BrazeEventTracker(brazeClient, CoroutineScope(Dispatchers.Main + SupervisorJob()))
            }
            16 -> {
                val di = o as DirectDIAware
                val settingsStore = di.instance<AppSettings>()
                UsageTracker(settingsStore)
            }
            17 -> {
                val builder = o as DI.Builder
                // This block binds only ApiClient, which selectors 12, 13 and 18 look up, so it
                // must be imported into the same container as selector 20's block.
                builder.bindSingleton<ApiClient>(creator = KodeinBindingFunction(27) as DirectDI.() -> ApiClient)
                Unit
            }
            18 -> {
                val di = o as DirectDIAware
                // Arguments reach FeatureFlagManager in a different order from the lookups:
                // apiClient, resolved third, is passed last.
                val launchDarklyIdentifier = di.instance<LaunchDarklyIdentifier>()
                val settingsStore = di.instance<AppSettings>()
                val apiClient = di.instance<ApiClient>()
                val configProvider = di.instance<ConfigProvider>()
                val jsonDecoder = di.instance<Json>()
                val chatRepository = di.instance<ChatRepository>()
                // This takes the untagged Json, not the "analytics" one.
                FeatureFlagManager(launchDarklyIdentifier, settingsStore, configProvider, jsonDecoder, chatRepository, apiClient)
            }
            19 -> {
                val di = o as DirectDIAware
                val settingsStore = di.instance<AppSettings>()
                val actionHandler = di.instance<ActionHandler>()
                val featureFlags = di.instance<FeatureFlags>()
                val authLifecycle = di.instance<AuthLifecycle>()
                // FeatureFlags and AuthLifecycle are singletons, so this controller and
                // AssistantCoordinatorImpl see the same instances.
                SignInUpfrontController(settingsStore, actionHandler, featureFlags, authLifecycle)
            }
            20 -> {
                val builder = o as DI.Builder
                // Several interfaces below are bound to creators of a differently named class:
                // AuthLifecycle gets AuthProvider, ActionHandler gets AnalyticsTracker, AuthConfig
                // gets BillingRepository, and ChatScreenLifecycle gets AgentSelectionViewModel.
                // Each singleton is built lazily on its first lookup, once per container.
                builder.bindSingleton<AuthLifecycle>(creator = KodeinBindingsLambda(7) as DirectDI.() -> AuthLifecycle)
                builder.bindSingleton<ActionHandler>(creator = KodeinBindingsLambda(10) as DirectDI.() -> ActionHandler)
                builder.bindSingleton<ProductStore>(creator = KodeinBindingsLambda(11) as DirectDI.() -> ProductStore)
                builder.bindSingleton<AuthConfig>(creator = KodeinBindingsLambda(12) as DirectDI.() -> AuthConfig)
                builder.bindSingleton<ChatScreenLifecycle>(creator = KodeinBindingsLambda(13) as DirectDI.() -> ChatScreenLifecycle)
                builder.bindSingleton<HomeCoordinator>(creator = KodeinBindingsLambda(14) as DirectDI.() -> HomeCoordinator)
                builder.bindSingleton<BrazeEventTracker>(creator = KodeinBindingsLambda(15) as DirectDI.() -> BrazeEventTracker)
                builder.bindSingleton<UsageTracker>(creator = KodeinBindingsLambda(16) as DirectDI.() -> UsageTracker)
                builder.bindSingleton<FeatureFlags>(creator = KodeinBindingsLambda(18) as DirectDI.() -> FeatureFlags)
                builder.bindSingleton<SignInUpfrontController>(creator = KodeinBindingsLambda(19) as DirectDI.() -> SignInUpfrontController)
                builder.bindSingleton<AssistantCoordinator>(creator = KodeinBindingsLambda(8) as DirectDI.() -> AssistantCoordinator)
                builder.bindSingleton<HistoryStore>(creator = KodeinBindingsLambda(9) as DirectDI.() -> HistoryStore)
                // Callers that look up the implementation class get the same singleton as its
                // interface binding above (or the platform block's, for ChatRepository and ChatSession).
                builder.bindSingleton<AnalyticsTracker> { instance<ActionHandler>() as AnalyticsTracker }
                builder.bindSingleton<BillingRepository> { instance<AuthConfig>() as BillingRepository }
                builder.bindSingleton<FeatureFlagManager> { instance<FeatureFlags>() as FeatureFlagManager }
                builder.bindSingleton<AgentSelectionViewModel> { instance<ChatScreenLifecycle>() as AgentSelectionViewModel }
                builder.bindSingleton<ChatService> { instance<ChatScreenLifecycle>() as ChatService }
                builder.bindSingleton<AndroidSystemApis> { instance<ChatRepository>() as AndroidSystemApis }
                // This is a provider, so each ChatController lookup resolves ChatSession again.
                // Whether callers share one object depends on ChatSession's own binding.
                builder.bindProvider<ChatController> { instance<ChatSession>() }
                Unit
            }
            // Selector 21 is the view-model module block.
            21 -> registerViewModels(o)
            22 -> {
                o as DirectDIAware
                // Returns the DefaultLoggingService object itself, so every call yields the same
                // instance.
                DefaultLoggingService
            }
            23 -> {
                o as DirectDIAware
                SystemClock
            }
            24 -> {
                o as DirectDIAware
                ClockFactory.create()
            }
            25 -> {
                o as DirectDIAware
                // Creates the function bound under the "awaitAuthProviderInitialization" tag in
                // selector 6.
                AwaitAuthProviderInitialization(2, null)
            }
            26 -> {
                o as DirectDIAware
                // Each call builds a fresh StartupScreenState.
                StartupScreenState()
            }
            27 -> {
                o as DirectDIAware
                // With no arguments the flow has no replay and no buffer. An emit with no
                // subscribers is dropped, and with subscribers it suspends until each one has
                // taken the value.
                MutableSharedFlow<Any?>()
            }
            28 -> {
                val di = o as DirectDIAware
                // Reads the Context bound under the "application" tag; an untagged Context binding
                // would not satisfy this lookup.
                val context = di.instance<Context>("application")
                ConnectionMonitor(context)
            }
            else -> {
                // Any selector not matched above, including negative ones, lands here and builds a
                // ConnectionMonitor exactly as selector 28 does.
                val di = o as DirectDIAware
                val context = di.instance<Context>("application")
                ConnectionMonitor(context)
            }
        }
    }
}
