/*
 * A single Function1 whose integer kind, fixed at construction, selects what invoke does. The
 * choices are: cast to AppVersionProvider, check that a string is non-empty, lowercase a string,
 * configure a JsonBuilder, or build an object for a Kodein container from a DirectDIAware scope.
 * That scope's directDI resolves each dependency by type and optional tag. Kind 25 receives a
 * DI.Builder and registers a singleton IconSet binding whose creator is a new instance with kind
 * 26, so the two kinds work as a pair. Kinds with no branch fall to the else branch. A wrong
 * argument type throws ClassCastException.
 */
package app.image

import pelbevel.ApiClient
import app.auth2.AuthLifecycle
import app.billing.ProductStore
import app.buildconfig.ConfigProvider
import app.chat.model.SseTokenSerializersModule
import app.chat.stream.SessionConfig
import app.buildconfig.BuildKonfigEnv
import billing.BillingRepository
import conversation.ChatService
import review.ReviewService
import analytics.AnalyticsTracker
import app.chat.tasks.ChatTaskWorker
import app.chat.tasks.SpeechRecognitionHelper
import app.di3.ApiDefaults
import app.di3.ComponentHolder
import app.di3.RepositoryHolder
import app.di3.StoreKeys
import app.diagnostics.DiagnosticLogger
import app.diagnostics.LogSubmitter
import app.events.ChatActions
import app.events.ChatViewModel
import io.ktor.client.HttpClient
import app.pdf.PdfCache
import app.preferences.AppSettings
import app.resources.IconSet
import com.quavivan.chat.ui.viewmodel.AuthViewModel
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import app.connection.ConnectionService
import kotlinx.serialization.json.JsonBuilder
import org.kodein.di.DI
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.Singleton
import org.kodein.type.generic
import repository.ChatRepository

/**
 * Single-argument function whose behaviour is chosen by [kind]: text checks, JSON configuration
 * and dependency bindings.
 */
internal class KodeinBindingFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Only a cast: null passes through as null, and any other non-AppVersionProvider value
        // throws.
        0 -> p1 as AppVersionProvider?

        1 -> (p1 as String).length > 0

        // Kotlin's lowercase uses the invariant locale, so "ABC" gives "abc" regardless of device
        // language.
        5 -> (p1 as String).lowercase()

        // Mutates the given settings and returns Unit, so the call is only useful for its side
        // effect. Unlike kind 14, it sets coerceInputValues and leaves explicitNulls unset.
        13 -> {
            (p1 as JsonBuilder).apply {
                // ignoreUnknownKeys lets decoding skip JSON fields the target class lacks;
                // isLenient accepts malformed JSON such as unquoted keys and string values.
                ignoreUnknownKeys = true
                isLenient = true
                // encodeDefaults writes properties even when they hold their default values.
                encodeDefaults = true
                // coerceInputValues makes a null for a non-nullable property, or an unknown enum
                // name, decode as that property's default.
                coerceInputValues = true
                // The module supplies the contextual and polymorphic serializers that the
                // configured Json instance can use.
                serializersModule = SseTokenSerializersModule.module
            }
            Unit
        }

        // Same as kind 13 except that it sets explicitNulls to false and leaves
        // coerceInputValues unset.
        14 -> {
            (p1 as JsonBuilder).apply {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                serializersModule = SseTokenSerializersModule.module
                // With explicitNulls off, null properties are left out when encoding, and a
                // missing field decodes as null for a nullable property with no default.
                explicitNulls = false
            }
            Unit
        }

        15 -> {
            // The cast is kept although its result is unused, so an argument of the wrong type
            // fails here rather than silently building the helper.
            p1 as DirectDIAware
            SpeechRecognitionHelper()
        }

        16 -> {
            p1 as DirectDIAware
            ChatTaskWorker()
        }

        // Two HttpClient instances of the same type are fetched, and only the "sse" tag
        // tells them apart. SessionConfig takes the untagged one first and the "sse" one second.
        17 -> {
            val scope = p1 as DirectDIAware
            val pluginInstallScope = scope.directDI.Instance(
                generic<HttpClient>(),
                null,
            ) as HttpClient
            val ssePluginInstallScope = scope.directDI.Instance(
                generic<HttpClient>(),
                "sse",
            ) as HttpClient
            // ApiDefaults is passed as the object itself; nothing is resolved from the container
            // for it.
            val defaults = ApiDefaults
            val configProvider = scope.directDI.Instance(
                generic<ConfigProvider>(),
                null,
            ) as ConfigProvider
            SessionConfig(pluginInstallScope, ssePluginInstallScope, configProvider, defaults)
        }

        // Builds the log submitter around the SessionConfig held by the container, the type that
        // kind 17 constructs.
        18 -> {
            val scope = p1 as DirectDIAware
            val sessionManager = scope.directDI.Instance(
                generic<SessionConfig>(),
                null,
            ) as SessionConfig
            LogSubmitter(sessionManager)
        }

        19 -> {
            p1 as DirectDIAware
            DiagnosticLogger()
        }

        20 -> {
            p1 as DirectDIAware
            // Returns the existing StoreKeys.dataStore on every call instead of creating a store.
            StoreKeys.dataStore
        }

        21 -> {
            p1 as DirectDIAware
            // Likewise returns the shared StoreKeys.cacheStore rather than a new instance.
            StoreKeys.cacheStore
        }

        22 -> {
            p1 as DirectDIAware
            // getComponent is called anew each time this kind is invoked.
            ComponentHolder.getComponent()
        }

        23 -> {
            val scope = p1 as DirectDIAware
            val settingsStore = scope.directDI.Instance(
                generic<AppSettings>(),
                null,
            ) as AppSettings
            // The view model depends only on AppSettings, resolved without a tag.
            ChatViewModel(settingsStore)
        }

        24 -> {
            p1 as DirectDIAware
            // Hands back RepositoryHolder's existing default repository.
            RepositoryHolder.defaultRepository
        }

        // Registers a singleton binding that creates the icon set.
        25 -> {
            // Receives the container builder itself rather than a DirectDIAware scope, because
            // this kind registers a binding instead of building a value.
            val builder = p1 as DI.Builder
            val creator = KodeinBindingFunction(26)
            val bindingScope = builder.scope
            val iconSetType = generic<IconSet>()
            val contextType = builder.contextType
            // Untagged, with no explicit override flag. sync is true, so the first retrieval
            // within the builder's scope runs the kind-26 creator once under a lock, and later
            // retrievals reuse that IconSet.
            builder.Bind(null, null, Singleton(bindingScope, contextType, builder.explicitContext, iconSetType, null, true, creator as (org.kodein.di.bindings.NoArgBindingDI<Any>) -> IconSet))
            Unit
        }

        26 -> {
            p1 as DirectDIAware
            IconSet()
        }

        27 -> {
            // The API client is built around the same SessionConfig resolved from the container.
            val scope = p1 as DirectDIAware
            val sessionManager = scope.directDI.Instance(
                generic<SessionConfig>(),
                null,
            ) as SessionConfig
            ApiClient(sessionManager)
        }

        // Resolves thirteen untagged dependencies in this order before constructing anything; if
        // any binding is missing, directDI throws and no view model is built.
        28 -> {
            val scope = p1 as DirectDIAware
            val subscriptions = scope.directDI.Instance(
                generic<BillingRepository>(),
                null,
            ) as BillingRepository
            val reviewService = scope.directDI.Instance(
                generic<ReviewService>(),
                null,
            ) as ReviewService
            val analytics = scope.directDI.Instance(
                generic<AnalyticsTracker>(),
                null,
            ) as AnalyticsTracker
            val chat = scope.directDI.Instance(
                generic<ChatService>(),
                null,
            ) as ChatService
            val settings = scope.directDI.Instance(
                generic<AppSettings>(),
                null,
            ) as AppSettings
            val pdfService = scope.directDI.Instance(
                generic<PdfCache>(),
                null,
            ) as PdfCache
            val system = scope.directDI.Instance(
                generic<ChatRepository>(),
                null,
            ) as ChatRepository
            val auth = scope.directDI.Instance(
                generic<AuthLifecycle>(),
                null,
            ) as AuthLifecycle
            val globalState = scope.directDI.Instance(
                generic<ChatActions>(),
                null,
            ) as ChatActions
            val speechRecognizerProvider = scope.directDI.Instance(
                generic<SpeechRecognitionHelper>(),
                null,
            ) as SpeechRecognitionHelper
            val connectionService = scope.directDI.Instance(
                generic<ConnectionService>(),
                null,
            ) as ConnectionService
            val payments = scope.directDI.Instance(
                generic<ProductStore>(),
                null,
            ) as ProductStore
            val env = scope.directDI.Instance(
                generic<BuildKonfigEnv>(),
                null,
            ) as BuildKonfigEnv
            // The first ten arguments are positional, so their order must match the constructor;
            // the last three are passed by name.
            CHRPViewModel(
                subscriptions,
                reviewService,
                analytics,
                chat,
                settings,
                pdfService,
                system,
                auth,
                globalState,
                speechRecognizerProvider,
                connectionService = connectionService,
                payments = payments,
                env = env,
            )
        }

        else -> {
            // Reached by kind 2, 3, 4, 6 to 12, any kind above 28, and negative kinds, all of
            // which build an AuthViewModel.
            val scope = p1 as DirectDIAware
            val authLifecycle = scope.directDI.Instance(
                generic<AuthLifecycle>(),
                null,
            ) as AuthLifecycle
            val chatRepository = scope.directDI.Instance(
                generic<ChatRepository>(),
                null,
            ) as ChatRepository
            AuthViewModel(authLifecycle, chatRepository)
        }
    }
}
