package app.lambda

import android.content.Context
import android.view.View
import pelbevel.StreamingRequestHandler
import atomic.AtomicHolder
import app.di.typetokens.BindingKey
import bindings.BindingScope
import callbacks.DisposeAction
import chat.ChatRepository
import app.chat2.ChatViewModel
import app.chat2.MessageSupplier
import com.braze.BrazeUser
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.quavivan.chat.YouApplication
import com.quavivan.chat.ui.component.agents.agentsSheetItem
import com.quavivan.chat.ui.utils.StatusBarManager
import com.quavivan.chat.ui.utils.createKeyboardStateEffect
import connection.ConnectionService
import container.ContainerBuilder
import app.di2.SubDI
import app.di2.TypeResolver
import content.RequestContent
import app.di.BindingContext
import app.di.BindingRegistration
import di.ProviderBinding
import app.di.ScopedBinding
import di.SingletonBinding
import dispatch.HandlerDispatcher
import app.flow.EmbeddedBrowserLauncher
import focus.FocusRequests
import graph.Pair2
import app.net.http.HeadersAware
import app.net.http.HeadersImpl
import imports.ModuleImports
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import jobs.FocusOwner
import jobs.JobScope
import jobs.Listener
import jobs.ResultCallbackHolder
import jobs.Scopes
import loggers.LoggerProvider
import logging.Logging
import app.chat.model.EmptyState
import app.chat.model.ParsedEvent
import app.chat.model.SuccessState
import app.chat.model.UnknownEvent
import modules.ActivityProviderType
import modules.ActivityScopeType
import modules.AppModule
import modules.AppSettingsType
import modules.AppStorageType
import modules.ApplicationProvider
import modules.ChatRepositoryType
import modules.ChatSessionType
import modules.ConnectionServiceType
import app.di3.ContextType
import modules.FocusRequestsType
import modules.ModuleFactory
import modules.ModuleProvider
import modules.NotificationControllerType
import modules.SseConnectionServiceType
import app.di3.StatusBarManagerType
import app.di3.YouApplicationType
import app.chat2.NotificationController
import org.kodein.type.c_2
import org.kodein.type.n_2
import org.kodein.type.t_2
import org.kodein.type.v_2
import paging.EventContext2
import app.paging.PagerBase
import chat.result.ApiFailure
import chat.result.ApiSuccess
import chat.result.ErrorKind
import chat.result.NetworkLostState
import chat.result.UnknownError
import runtime.EffectScope
import runtime.ResourceItem
import schedule.ScheduledTask
import scopes.ScopeHandle
import app.chat2.ChatSession
import settings.AppSettings
import app.logging.EmptyTag
import storage.AppStorage
import app.chat.tasks.ActivityProvider
import app.chat.tasks.ActivityScope
import text.StringChecks
import values.ValuesBuilder

/**
 * A single Function1 whose behaviour is chosen by caseId. What receiver, captured and p1 must hold
 * depends on the case, and a mismatch throws ClassCastException. Any caseId without its own branch
 * runs the last branch.
 */
public class DispatchingLambda(
    /** Internal lambda dispatch id. */
    public val caseId: Int,

    @JvmField
    public val receiver: Any?,

    @JvmField
    public val captured: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // The throwable is ignored. Completion always uses the captured value.
                p1 as Throwable?
                val value = (captured as AbortCause).value
                (receiver as ChatEventFactory).complete(value)
                Unit
            }
            1 -> {
                val scope = p1 as ScopeReceiver
                val primaryName = scope.primaryName
                // The token is stored under the scope's primary name, and the current auth value
                // under its secondary name.
                scope.set((receiver as StreamingRequestHandler).token, primaryName)
                scope.set((captured as AuthResult).currentValue(), scope.secondaryName)
                Unit
            }
            2 -> {
                p1 as ParsedEvent
                (receiver as ResultCallbackHolder).cancel(null)
                val success = Unit
                val apiResult = when (p1) {
                    is SuccessState -> ApiSuccess(success)
                    is EmptyState -> ApiFailure(NetworkLostState)
                    is UnknownEvent -> ApiFailure(p1.type)
                    else -> throw NoWhenBranchMatchedException()
                }
                (captured as FocusOwner).offer(apiResult)
                success
            }
            3 -> {
                val scope = p1 as BindingScope
                val binding = receiver as ScopedBinding
                val subDI = SubDI(scope, captured as BindingKey, 0)
                // Case 4 is built and run at once, so the scoped instance is created when this
                // runs. The instance is discarded here and Unit is returned.
                val provider = DispatchingLambda(4, binding, subDI)
                provider.invoke(Unit)
                Unit
            }
            4 -> {
                val binding = receiver as ScopedBinding
                val subDI = captured as SubDI
                p1 as Unit
                // Lazily creates the instance once, under the binding's lock when it has one
                val lock = binding.lock
                var instance = binding.instance
                if (instance == null) {
                    if (lock == null) {
                        instance = binding.instance
                        if (instance == null) {
                            instance = binding.creator.invoke(BindingContext(subDI))
                            binding.instance = instance
                        }
                    } else {
                        // The instance is re-read inside the lock, so when two callers both saw
                        // null before locking, only the first runs the creator and the second gets
                        // its result. With no lock the same checks run unsynchronized.
                        synchronized(lock) {
                            instance = binding.instance
                            if (instance == null) {
                                instance = binding.creator.invoke(BindingContext(subDI))
                                binding.instance = instance
                            }
                        }
                    }
                }
                instance
            }
            5 -> {
                // Unlike case 4, nothing is cached: every call runs the creator again and returns
                // a new result.
                p1 as Unit
                (receiver as ProviderBinding).creator.invoke(BindingContext(captured as SubDI))
            }
            6 -> {
                val triple = p1 as Pair2
                val registry = captured as EmbeddedBrowserLauncher
                val resolver = triple.first as TypeResolver
                val type = receiver as t_2<*>
                // A type the resolver already accepts keeps the original triple. Otherwise the
                // first matching registration is used, and the result is null when none matches.
                if (!resolver.matches(type)) {
                    // first registration whose context type accepts the type and whose created type the resolver matches
                    val match = (registry.bindings as ArrayList<*>).firstOrNull {
                        val registration = it as BindingRegistration
                        registration.key.definition.contextType().d(type) &&
                            resolver.matches(registration.entry.binding.createdType())
                    } as BindingRegistration?
                    if (match != null) {
                        Pair2.withBinding(triple, match)
                    } else {
                        null
                    }
                } else {
                    triple
                }
            }
            7 -> {
                val pager = receiver as PagerBase?
                val context = captured as EventContext2
                p1 as EffectScope
                if (pager != null) {
                    val state: AtomicHolder = pager.state
                    var current: Any?
                    var listener: Listener
                    // The listener is read from state and offered the context, then the
                    // compare-and-set confirms state still holds that value. If state changed
                    // meanwhile, the loop repeats, so offer can run more than once for one call.
                    do {
                        current = state.value
                        listener = current as Listener
                        (listener as FocusOwner).offer(context)
                    } while (!state.compareAndSet(current, listener))
                }
                // This is returned even when pager is null, so callers always get a dispose
                // action.
                DisposeAction(8, pager)
            }
            8 -> {
                p1 as Int
                agentsSheetItem(
                    receiver as List<Nothing>,
                    captured as ResourceItem,
                    p1,
                )
            }
            9 ->
                createKeyboardStateEffect(
                    receiver as View,
                    captured as ResourceItem,
                    p1 as EffectScope,
                )
            10 -> {
                val builder = p1 as ContainerBuilder
                val application = receiver as YouApplication
                val applicationCreator = ApplicationProvider(application, 1)
                val applicationScope = ScopeHandle(12, false)
                val applicationToken = v_2.d(YouApplicationType(0).superType) as n_2<YouApplication>
                val applicationType = c_2(applicationToken, YouApplication::class.java)
                val contextType = builder.contextType
                builder.addBinding(SingletonBinding(applicationScope, contextType, applicationType, null, applicationCreator), null)

                val capturedApplication = captured as YouApplication
                val contextCreator = ApplicationProvider(capturedApplication, 0)
                val contextScope = ScopeHandle(12, false)
                val contextToken = v_2.d(ContextType(0).superType) as n_2<Context>
                val contextBindingType = c_2(contextToken, Context::class.java)
                // The tag separates this Context binding from other Context bindings. Lookups must
                // ask for "application" to get it.
                builder.addBinding(SingletonBinding(contextScope, contextType, contextBindingType, null, contextCreator), "application")

                val settingsCreator = ModuleFactory(28)
                val settingsScope = ScopeHandle(12, false)
                val settingsToken = v_2.d(AppSettingsType(0).superType) as n_2<AppSettings>
                val settingsType = c_2(settingsToken, AppSettings::class.java)
                builder.addBinding(SingletonBinding(settingsScope, contextType, settingsType, null, settingsCreator), null)

                val storageCreator = ModuleFactory(29)
                val storageScope = ScopeHandle(12, false)
                val storageToken = v_2.d(AppStorageType(0).superType) as n_2<AppStorage>
                val storageType = c_2(storageToken, AppStorage::class.java)
                builder.addBinding(SingletonBinding(storageScope, contextType, storageType, null, storageCreator), null)

                val connectionCreator = ModuleProvider(0)
                val connectionScope = ScopeHandle(12, false)
                val connectionToken = v_2.d(ConnectionServiceType(0).superType) as n_2<ConnectionService>
                val connectionType = c_2(connectionToken, ConnectionService::class.java)
                builder.addBinding(SingletonBinding(connectionScope, contextType, connectionType, null, connectionCreator), null)

                val sseCreator = ModuleProvider(1)
                val sseScope = ScopeHandle(12, false)
                val sseToken = v_2.d(SseConnectionServiceType(0).superType) as n_2<ConnectionService>
                val sseType = c_2(sseToken, ConnectionService::class.java)
                // This is a second ConnectionService binding. Only the "sse" tag tells it apart
                // from the untagged one above, so both must keep distinct tags.
                builder.addBinding(SingletonBinding(sseScope, contextType, sseType, null, sseCreator), "sse")

                val activityProviderCreator = ModuleProvider(2)
                val activityProviderToken = v_2.d(ActivityProviderType(0).superType) as n_2<ActivityProvider>
                val activityProviderType = c_2(activityProviderToken, ActivityProvider::class.java)
                // ProviderBinding runs its creator on every request, as in case 5, so each lookup
                // gets a new ActivityProvider. The SingletonBindings keep one instance.
                builder.addBinding(ProviderBinding(contextType, activityProviderType, activityProviderCreator), null)

                val notificationCreator = ModuleProvider(3)
                val notificationScope = ScopeHandle(12, false)
                val notificationToken = v_2.d(NotificationControllerType(0).superType) as n_2<NotificationController>
                val notificationType = c_2(notificationToken, NotificationController::class.java)
                builder.addBinding(SingletonBinding(notificationScope, contextType, notificationType, null, notificationCreator), null)

                val statusBarCreator = ModuleProvider(4)
                val statusBarScope = ScopeHandle(12, false)
                val statusBarToken = v_2.d(StatusBarManagerType(0).superType) as n_2<StatusBarManager>
                val statusBarType = c_2(statusBarToken, StatusBarManager::class.java)
                builder.addBinding(SingletonBinding(statusBarScope, contextType, statusBarType, null, statusBarCreator), null)

                val sessionCreator = ModuleProvider(6)
                val sessionToken = v_2.d(ChatSessionType(0).superType) as n_2<ChatSession>
                val sessionType = c_2(sessionToken, ChatSession::class.java)
                builder.addBinding(ProviderBinding(contextType, sessionType, sessionCreator), null)

                val repositoryCreator = ModuleProvider(13)
                val repositoryScope = ScopeHandle(12, false)
                val repositoryToken = v_2.d(ChatRepositoryType(0).superType) as n_2<ChatRepository>
                val repositoryType = c_2(repositoryToken, ChatRepository::class.java)
                builder.addBinding(SingletonBinding(repositoryScope, contextType, repositoryType, null, repositoryCreator), null)

                val activityScopeCreator = ModuleFactory(26)
                val activityScopeToken = v_2.d(ActivityScopeType(0).superType) as n_2<ActivityScope>
                val activityScopeType = c_2(activityScopeToken, ActivityScope::class.java)
                builder.addBinding(ProviderBinding(contextType, activityScopeType, activityScopeCreator), "activityScope")

                val focusCreator = ModuleFactory(27)
                val focusScope = ScopeHandle(12, false)
                val focusToken = v_2.d(FocusRequestsType(0).superType) as n_2<FocusRequests>
                val focusType = c_2(focusToken, FocusRequests::class.java)
                builder.addBinding(SingletonBinding(focusScope, contextType, focusType, null, focusCreator), "MainActivity.focusRequests")

                // AppModule is imported only after every binding above has been added to the
                // builder.
                ModuleImports.importModule(builder, AppModule)
                Unit
            }
            11 -> {
                val value = captured as Int?
                UserJavascriptInterfaceBase.F(receiver as String?, value, p1 as BrazeUser)
            }
            12 ->
                UserJavascriptInterfaceBase.v(
                    receiver as String?,
                    captured as Array<String>?,
                    p1 as BrazeUser,
                )
            13 -> {
                val viewModel = receiver as ChatViewModel
                val scope = captured as JobScope
                val error = p1 as Throwable
                Logging.log(
                    LoggerProvider.logger(),
                    EmptyTag,
                    false,
                    null,
                    "launchErrorListener",
                    error,
                    null,
                    MessageSupplier(3),
                    1966,
                )
                // Connectivity failures are reported as a lost connection, anything else as an error
                val kind = if (error !is UnknownHostException && error !is SocketTimeoutException &&
                    error !is SocketException && error !is IOException
                ) {
                    // A resolver failure not wrapped as an IOException is only recognised by its
                    // class name in the text, so it also counts as a lost connection.
                    if (StringChecks.matches(error.toString(), "android.system.GaiException", false)) {
                        ErrorKind.NetworkConnectionLost
                    } else {
                        null
                    }
                } else {
                    ErrorKind.NetworkConnectionLost
                }
                // A lost connection becomes EmptyState, which case 2 turns into
                // ApiFailure(NetworkLostState). Every other error is wrapped as UnknownEvent.
                val cause = when (kind) {
                    null -> UnknownEvent(UnknownError(error))
                    ErrorKind.NetworkConnectionLost -> EmptyState
                    else -> throw NoWhenBranchMatchedException()
                }
                val listener = viewModel.errorListener.value as Function1<Any?, Any?>?
                listener?.invoke(cause)
                // The scope is cancelled only after the listener, if any, has received the cause.
                Scopes.cancel(scope, null)
                Unit
            }
            14 -> {
                val receiver1 = receiver as Function1<Any?, Any?>?
                receiver1?.let { it(p1) }
                val captured1 = captured as Function1<Any?, Any?>
                captured1(p1)
                Unit
            }
            15 ->
                SetCustomUserAttributeStep.a(
                    receiver as StepData,
                    captured,
                    p1 as BrazeUser,
                )
            16 -> {
                val builder: ValuesBuilder = p1 as HeadersAware
                // The receiver's headers are appended before the content's own headers, so both
                // sets end up in the builder in that order.
                builder.appendAll(receiver as HeadersImpl)
                builder.appendAll((captured as RequestContent).headers())
                Unit
            }
            17 -> {
                p1 as IInAppMessage
                BrazeInAppMessageManager.l(receiver as BrazeInAppMessageManager, captured as String, p1)
            }
            else -> {
                // The throwable is ignored. The captured task is removed from the handler whether
                // or not it has run.
                p1 as Throwable?
                (receiver as HandlerDispatcher).handler.removeCallbacks(captured as ScheduledTask)
                Unit
            }
        }
    }
}
