package app.lambda

import android.content.Context
import pelbevel.StreamingRequestHandler
import atomic.AtomicHolder
import callbacks.DisposeAction
import com.quavivan.chat.ui.component.agents.agentsSheetItem
import com.quavivan.chat.ui.utils.createKeyboardStateEffect
import jobs.FocusOwner
import jobs.Listener
import jobs.ResultCallbackHolder
import app.chat.model.ParsedEvent
import app.chat.model.SuccessState
import paging.EventContext2
import app.paging.PagerBase
import chat.result.ApiFailure
import chat.result.ApiSuccess
import chat.result.NetworkLostState
import runtime.EffectScope
import runtime.ResourceItem
import android.view.View
import repository.ChatRepository
import app.chat2.ChatViewModel
import com.quavivan.chat.YouApplication
import com.quavivan.chat.ui.utils.StatusBarManager
import io.ktor.client.HttpClient
import org.kodein.di.DI
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import focus.FocusRequests
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.chat.model.EmptyState
import app.chat.model.UnknownEvent
import modules.AppModule
import modules.ApplicationProvider
import modules.ModuleFactory
import modules.ModuleProvider
import app.chat2.NotificationController
import org.kodein.type.generic
import chat.result.ErrorKind
import chat.result.UnknownError
import app.chat2.ChatSession
import app.preferences.AppSettings
import app.logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import storage.AppStorage
import app.chat.tasks.ActivityProvider
import app.chat.tasks.ActivityScope
import text.StringChecks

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
                val builder = p1 as DI.Builder
                val application = receiver as YouApplication
                val applicationCreator = ApplicationProvider(application, 1)
                val applicationScope = builder.scope
                val applicationType = generic<YouApplication>()
                val contextType = builder.contextType
                builder.Bind(null, null, Singleton(applicationScope, contextType, builder.explicitContext, applicationType, null, true, applicationCreator))

                val capturedApplication = captured as YouApplication
                val contextCreator = ApplicationProvider(capturedApplication, 0)
                val contextScope = builder.scope
                val contextBindingType = generic<Context>()
                // The tag separates this Context binding from other Context bindings. Lookups must
                // ask for "application" to get it.
                builder.Bind("application", null, Singleton(contextScope, contextType, builder.explicitContext, contextBindingType, null, true, contextCreator))

                val settingsCreator = ModuleFactory(28)
                val settingsScope = builder.scope
                val settingsType = generic<AppSettings>()
                builder.Bind(null, null, Singleton(settingsScope, contextType, builder.explicitContext, settingsType, null, true, settingsCreator))

                val storageCreator = ModuleFactory(29)
                val storageScope = builder.scope
                val storageType = generic<AppStorage>()
                builder.Bind(null, null, Singleton(storageScope, contextType, builder.explicitContext, storageType, null, true, storageCreator))

                val connectionCreator = ModuleProvider(0)
                val connectionScope = builder.scope
                val connectionType = generic<HttpClient>()
                builder.Bind(null, null, Singleton(connectionScope, contextType, builder.explicitContext, connectionType, null, true, connectionCreator))

                val sseCreator = ModuleProvider(1)
                val sseScope = builder.scope
                val sseType = generic<HttpClient>()
                // This is a second HttpClient binding. Only the "sse" tag tells it apart
                // from the untagged one above, so both must keep distinct tags.
                builder.Bind("sse", null, Singleton(sseScope, contextType, builder.explicitContext, sseType, null, true, sseCreator))

                val activityProviderCreator = ModuleProvider(2)
                val activityProviderType = generic<ActivityProvider>()
                // Provider runs its creator on every request, as in case 5, so each lookup
                // gets a new ActivityProvider. The Singletons keep one instance.
                builder.Bind(null, null, Provider(contextType, activityProviderType, activityProviderCreator))

                val notificationCreator = ModuleProvider(3)
                val notificationScope = builder.scope
                val notificationType = generic<NotificationController>()
                builder.Bind(null, null, Singleton(notificationScope, contextType, builder.explicitContext, notificationType, null, true, notificationCreator))

                val statusBarCreator = ModuleProvider(4)
                val statusBarScope = builder.scope
                val statusBarType = generic<StatusBarManager>()
                builder.Bind(null, null, Singleton(statusBarScope, contextType, builder.explicitContext, statusBarType, null, true, statusBarCreator))

                val sessionCreator = ModuleProvider(6)
                val sessionType = generic<ChatSession>()
                builder.Bind(null, null, Provider(contextType, sessionType, sessionCreator))

                val repositoryCreator = ModuleProvider(13)
                val repositoryScope = builder.scope
                val repositoryType = generic<ChatRepository>()
                builder.Bind(null, null, Singleton(repositoryScope, contextType, builder.explicitContext, repositoryType, null, true, repositoryCreator))

                val activityScopeCreator = ModuleFactory(26)
                val activityScopeType = generic<ActivityScope>()
                builder.Bind("activityScope", null, Provider(contextType, activityScopeType, activityScopeCreator))

                val focusCreator = ModuleFactory(27)
                val focusScope = builder.scope
                val focusType = generic<FocusRequests>()
                builder.Bind("MainActivity.focusRequests", null, Singleton(focusScope, contextType, builder.explicitContext, focusType, null, true, focusCreator))

                // AppModule is imported only after every binding above has been added to the
                // builder.
                builder.import(AppModule)
                Unit
            }
            14 -> {
                val receiver1 = receiver as Function1<Any?, Any?>?
                receiver1?.let { it(p1) }
                val captured1 = captured as Function1<Any?, Any?>
                captured1(p1)
                Unit
            }
            // caseId 13, the last branch.
            else -> {
                val viewModel = receiver as ChatViewModel
                val scope = captured as CoroutineScope
                val error = p1 as Throwable
                AppLog.logger.e("launchErrorListener", error)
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
                scope.cancel(null)
                Unit
            }
        }
    }
}
