package app.image

import actions.ActionHandler
import pelbevel.ChatStreamSession
import app.auth2.AuthLifecycle
import app.billing.ProductStore
import app.bridge2.ProxyHandler
import app.buildconfig.ConfigProvider
import app.chat.model.AppData
import app.chat.serialization.SerializerModules
import app.chat.stream.SessionConfig
import app.chat.tasks.ChatTaskWorker
import app.chat.tasks.SpeechRecognitionHelper
import app.chat2.ChatScreenLifecycle
import app.di.typetokens.DIContainer2
import app.di2.ModuleBuilder
import app.di3.ActionHandlerToken
import app.di3.ApiDefaults
import app.di3.AppDataToken
import app.di3.AuthLifecycleToken
import app.di3.AuthLifecycleTokenB
import app.di3.ChatActionsToken
import app.di3.ChatRepositoryToken
import app.di3.ChatRepositoryTokenB
import app.di3.ChatScreenLifecycleToken
import app.di3.ComponentHolder
import app.di3.ConfigProviderToken
import app.di3.ConfigProviderTokenB
import app.di3.ConnectionServiceToken
import app.di3.IconSetToken
import app.di3.LaunchDarklyIdentifierToken
import app.di3.PdfProcessorToken
import app.di3.PluginInstallScopeSseToken
import app.di3.PluginInstallScopeToken
import app.di3.ProductStoreToken
import app.di3.RepositoryHolder
import app.di3.SessionConfigToken
import app.di3.SessionManagerToken
import app.di3.SessionManagerTokenB
import app.di3.SettingsStoreToken
import app.di3.SettingsStoreTokenB
import app.di3.SpeechRecognitionHelperToken
import app.di3.StoreKeys
import app.diagnostics.DiagnosticLogger
import app.diagnostics.LogSubmitter
import app.events.ChatActions
import app.events.ChatViewModel
import app.featureflags.LaunchDarklyIdentifier
import app.jobs.PluginInstallScope
import app.pdf.PdfProcessor
import app.preferences.SettingsStore
import app.resources.IconSet
import app.session.SessionManager
import com.quavivan.chat.ui.viewmodel.AuthViewModel
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import connection.ConnectionService
import domains.DomainLists
import json.JsonSettings
import org.kodein.type.JVMTypeToken
import org.kodein.type.c_2
import org.kodein.type.v_2
import repository.ChatRepository
import scopes.BindingScope
import strings.CharSequenceFunctions
import strings.StringFunctions
import symbols.CharSets
import java.io.File

/**
 * Single-argument function whose behaviour is chosen by [kind]: text checks, JSON configuration
 * and dependency bindings.
 */
internal class KodeinBindingFunction(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The cast in each branch is the argument contract, and a mismatched type throws
     * ClassCastException. Every kind not listed, including negatives and values above 28, falls to
     * the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // A nullable cast, so null passes through and any other non-matching type throws.
        0 -> p1 as AppVersionProvider?

        1 -> (p1 as String).length > 0

        2 -> StringFunctions.containsChar(p1 as String, '@')

        // Kinds 3, 6 and 10 compute the same check; editing one does not change the others.
        3 -> !StringFunctions.isBlankText(p1 as String)

        4 -> StringFunctions.trimText(p1 as String).toString()

        5 -> (p1 as String).lowercase()

        6 -> !StringFunctions.isBlankText(p1 as String)

        // Starts with a digit, or with a prefix char that is followed by a digit.
        7 -> {
            val text = p1 as String
            val digit = CharSequenceFunctions.firstChar(text).isDigit()
            // Starts true and is cleared only when the first char is neither a digit nor a prefix
            // char followed by a digit. For example, "42" passes, and a lone prefix char fails
            // because charAtOrNull gives null.
            var startsWithDigit = true
            if (!digit) {
                if (CharSets.prefixChars.contains(CharSequenceFunctions.firstChar(text))) {
                    val second = CharSequenceFunctions.charAtOrNull(text, 1)
                    if (second == null || !second.isDigit()) {
                        startsWithDigit = false
                    }
                } else {
                    startsWithDigit = false
                }
            }
            startsWithDigit
        }

        // Converts one Char to a String. A char that trimming removes gives an empty string.
        8 -> StringFunctions.trimText((p1 as Char).toString()).toString()

        // Exact membership test; this branch does no trimming or lowercasing.
        9 -> DomainLists.knownDomains.contains(p1 as String)

        10 -> !StringFunctions.isBlankText(p1 as String)

        11 -> DomainLists.knownSuffixes.contains(p1 as String)

        12 -> com.braze.triggers.managers.a_2.a(p1 as File?)

        // Mutates the given settings and returns Unit, so the call is only useful for its side
        // effect. Unlike kind 14, it sets isEncodeSensitiveValues and leaves strictMode unset.
        13 -> {
            (p1 as JsonSettings).apply {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                isEncodeSensitiveValues = true
                serializersModule = SerializerModules.module
            }
            Unit
        }

        // Same as kind 13 except that it sets strictMode to false and leaves
        // isEncodeSensitiveValues unset.
        14 -> {
            (p1 as JsonSettings).apply {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                serializersModule = SerializerModules.module
                strictMode = false
            }
            Unit
        }

        // The argument is cast only to check its type, and a new helper is built on each call
        // without container lookups.
        15 -> {
            p1 as DIContainer2
            SpeechRecognitionHelper()
        }

        16 -> {
            p1 as DIContainer2
            ChatTaskWorker()
        }

        // Two PluginInstallScope instances of the same type are fetched, and only the "sse" tag
        // tells them apart. SessionManager takes the untagged one first and the "sse" one second.
        17 -> {
            val scope = p1 as DIContainer2
            // Each lookup result is cast to the requested type, so a binding of another type
            // throws here.
            val pluginInstallScope = scope.container().instance(
                c_2(
                    v_2.d(PluginInstallScopeToken(0).superType) as JVMTypeToken<PluginInstallScope>,
                    PluginInstallScope::class.java,
                ),
                null,
            ) as PluginInstallScope
            val ssePluginInstallScope = scope.container().instance(
                c_2(
                    v_2.d(PluginInstallScopeSseToken(0).superType) as JVMTypeToken<PluginInstallScope>,
                    PluginInstallScope::class.java,
                ),
                "sse",
            ) as PluginInstallScope
            // ApiDefaults is passed as the object itself and is never looked up in the container.
            val defaults = ApiDefaults
            val configProvider = scope.container().instance(
                c_2(
                    v_2.d(ConfigProviderToken(0).superType) as JVMTypeToken<ConfigProvider>,
                    ConfigProvider::class.java,
                ),
                null,
            ) as ConfigProvider
            SessionManager(pluginInstallScope, ssePluginInstallScope, configProvider, defaults)
        }

        18 -> {
            val scope = p1 as DIContainer2
            val sessionManager = scope.container().instance(
                c_2(
                    v_2.d(SessionManagerToken(0).superType) as JVMTypeToken<SessionManager>,
                    SessionManager::class.java,
                ),
                null,
            ) as SessionManager
            LogSubmitter(sessionManager)
        }

        19 -> {
            p1 as DIContainer2
            DiagnosticLogger()
        }

        20 -> {
            p1 as DIContainer2
            StoreKeys.dataStore
        }

        21 -> {
            p1 as DIContainer2
            StoreKeys.cacheStore
        }

        22 -> {
            p1 as DIContainer2
            ComponentHolder.getComponent()
        }

        23 -> {
            val scope = p1 as DIContainer2
            val settingsStore = scope.container().instance(
                c_2(
                    v_2.d(SettingsStoreToken(0).superType) as JVMTypeToken<SettingsStore>,
                    SettingsStore::class.java,
                ),
                null,
            ) as SettingsStore
            ChatViewModel(settingsStore)
        }

        24 -> {
            p1 as DIContainer2
            RepositoryHolder.defaultRepository
        }

        // Registers a singleton binding that creates the icon set.
        25 -> {
            val builder = p1 as ModuleBuilder
            val creator = KodeinBindingFunction(26)
            val bindingScope = BindingScope(12, false)
            val iconSetType = c_2(
                v_2.d(IconSetToken(0).superType) as JVMTypeToken<IconSet>,
                IconSet::class.java,
            )
            val contextType = builder.contextType
            builder.addBinding(ProxyHandler(bindingScope, contextType, iconSetType, null, creator), null)
            Unit
        }

        26 -> {
            p1 as DIContainer2
            IconSet()
        }

        // Looks up SessionManager through SessionManagerTokenB, whereas kind 18 uses
        // SessionManagerToken.
        27 -> {
            val scope = p1 as DIContainer2
            val sessionManager = scope.container().instance(
                c_2(
                    v_2.d(SessionManagerTokenB(0).superType) as JVMTypeToken<SessionManager>,
                    SessionManager::class.java,
                ),
                null,
            ) as SessionManager
            val appData = scope.container().instance(
                c_2(
                    v_2.d(AppDataToken(0).superType) as JVMTypeToken<AppData>,
                    AppData::class.java,
                ),
                null,
            ) as AppData
            ChatStreamSession(sessionManager, appData)
        }

        28 -> {
            val scope = p1 as DIContainer2
            val productStore = scope.container().instance(
                c_2(
                    v_2.d(ProductStoreToken(0).superType) as JVMTypeToken<ProductStore>,
                    ProductStore::class.java,
                ),
                null,
            ) as ProductStore
            val actionHandler = scope.container().instance(
                c_2(
                    v_2.d(ActionHandlerToken(0).superType) as JVMTypeToken<ActionHandler>,
                    ActionHandler::class.java,
                ),
                null,
            ) as ActionHandler
            val sessionConfig = scope.container().instance(
                c_2(
                    v_2.d(SessionConfigToken(0).superType) as JVMTypeToken<SessionConfig>,
                    SessionConfig::class.java,
                ),
                null,
            ) as SessionConfig
            val connectionService = scope.container().instance(
                c_2(
                    v_2.d(ConnectionServiceToken(0).superType) as JVMTypeToken<ConnectionService>,
                    ConnectionService::class.java,
                ),
                null,
            ) as ConnectionService
            val authLifecycle = scope.container().instance(
                c_2(
                    v_2.d(AuthLifecycleToken(0).superType) as JVMTypeToken<AuthLifecycle>,
                    AuthLifecycle::class.java,
                ),
                null,
            ) as AuthLifecycle
            // Uses SettingsStoreTokenB, whereas kind 23 uses SettingsStoreToken.
            val settingsStore = scope.container().instance(
                c_2(
                    v_2.d(SettingsStoreTokenB(0).superType) as JVMTypeToken<SettingsStore>,
                    SettingsStore::class.java,
                ),
                null,
            ) as SettingsStore
            val pdfProcessor = scope.container().instance(
                c_2(
                    v_2.d(PdfProcessorToken(0).superType) as JVMTypeToken<PdfProcessor>,
                    PdfProcessor::class.java,
                ),
                null,
            ) as PdfProcessor
            val chatRepository = scope.container().instance(
                c_2(
                    v_2.d(ChatRepositoryToken(0).superType) as JVMTypeToken<ChatRepository>,
                    ChatRepository::class.java,
                ),
                null,
            ) as ChatRepository
            val chatScreenLifecycle = scope.container().instance(
                c_2(
                    v_2.d(ChatScreenLifecycleToken(0).superType) as JVMTypeToken<ChatScreenLifecycle>,
                    ChatScreenLifecycle::class.java,
                ),
                null,
            ) as ChatScreenLifecycle
            // Uses ConfigProviderTokenB, whereas kind 17 uses ConfigProviderToken.
            val configProvider = scope.container().instance(
                c_2(
                    v_2.d(ConfigProviderTokenB(0).superType) as JVMTypeToken<ConfigProvider>,
                    ConfigProvider::class.java,
                ),
                null,
            ) as ConfigProvider
            val launchDarklyIdentifier = scope.container().instance(
                c_2(
                    v_2.d(LaunchDarklyIdentifierToken(0).superType) as JVMTypeToken<LaunchDarklyIdentifier>,
                    LaunchDarklyIdentifier::class.java,
                ),
                null,
            ) as LaunchDarklyIdentifier
            val chatActions = scope.container().instance(
                c_2(
                    v_2.d(ChatActionsToken(0).superType) as JVMTypeToken<ChatActions>,
                    ChatActions::class.java,
                ),
                null,
            ) as ChatActions
            val speechRecognitionHelper = scope.container().instance(
                c_2(
                    v_2.d(SpeechRecognitionHelperToken(0).superType) as JVMTypeToken<SpeechRecognitionHelper>,
                    SpeechRecognitionHelper::class.java,
                ),
                null,
            ) as SpeechRecognitionHelper
            // Constructor argument order differs from lookup order. When adding a dependency,
            // match arguments by name, not position.
            CHRPViewModel(
                productStore,
                chatScreenLifecycle,
                actionHandler,
                sessionConfig,
                settingsStore,
                pdfProcessor,
                chatRepository,
                authLifecycle,
                chatActions,
                speechRecognitionHelper,
                connectionService,
                launchDarklyIdentifier,
                configProvider,
            )
        }

        else -> {
            // Uses AuthLifecycleTokenB and ChatRepositoryTokenB, not the tokens kind 28 uses for
            // the same types.
            val scope = p1 as DIContainer2
            val authLifecycle = scope.container().instance(
                c_2(
                    v_2.d(AuthLifecycleTokenB(0).superType) as JVMTypeToken<AuthLifecycle>,
                    AuthLifecycle::class.java,
                ),
                null,
            ) as AuthLifecycle
            val chatRepository = scope.container().instance(
                c_2(
                    v_2.d(ChatRepositoryTokenB(0).superType) as JVMTypeToken<ChatRepository>,
                    ChatRepository::class.java,
                ),
                null,
            ) as ChatRepository
            AuthViewModel(authLifecycle, chatRepository)
        }
    }
}
