/*
 * Packs many unrelated deferred actions into one Runnable: kind selects a branch in run(), and
 * target and payload are cast to the types that branch expects. Each construction must therefore
 * pair a kind with matching arguments, or run() fails with ClassCastException. Kinds 0 and 1,
 * posted by FlowJsBridge, finish an embedded flow on whatever thread runs the task. The other
 * kinds forward to callbacks, futures, thread setup, polling and navigation helpers, and any kind
 * outside 0 to 19 reports payload through a WorkDispatcher.
 */
package app.flow

import account.AccountLogMessage
import account.AccountSyncJob
import account.DefaultAccountSync
import activity.BackDispatcher
import activity.HostActivity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.ViewGroup
import android.widget.ImageView
import androidx.profileinstaller.ProfileInstallerInitializer
import async.Launcher
import auth.AuthSession
import callbacks.Action
import claims.TokenClaims
import com.braze.images.f_2
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.y_2
import com.launchdarkly.sdk.android.q_2
import com.launchdarkly.sdk.android.t_2
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import common.DeferredHandler
import components.LazyValueSet
import components.OptionalValue
import concurrent.Completer
import core.SdkHolder
import diagnostics.Loggers
import errors.ExceptionFactory
import executors.PriorityThreadFactory
import executors.SettableTask
import fonts.FontCallback
import futures.BaseFuture
import graph.NavigationGraph
import inject.ValueProvider
import jwt.JwtServerResponse
import listeners.ListenerWrapper
import log.Logging
import mapping.ResponseMapper
import navigation.NavigationDestination
import navigation.NavigationHost
import polling.PollCallback
import profile.AsyncHandlers
import profile.ProfileTask
import res.ResourceCache
import res.ResourceCacheCleaner
import responses.SdkException
import session.SessionManager
import sessions.FullSession
import sessions.PartialSession
import sessions.SessionType
import sessions.StepUpSession
import strictmode.PolicyViolation
import tasks.CompletionSource
import app.logging.LogCategory
import work.WorkDispatcher
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

class FlowTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val launcher = target as EmbeddedBrowserLauncher
                val jwtServerResponse = payload as JwtServerResponse
                // With no listener attached, the finished flow's response is discarded.
                val listener = launcher.listener as FlowListener?
                if (listener != null) {
                    val response = ResponseMapper.toAuthResponse(jwtServerResponse)
                    val receiver = listener as y_2
                    Logging.info(Loggers.current(), LogCategory.general, false, null, null, null, null, AccountLogMessage(20), 2046)
                    (SdkHolder.sdk.sessionManager as SessionManager).manage(AuthSession(response))
                    var sessionJwt: String? = response.sessionToken.jwt
                    // A JWT whose claims cannot be parsed is treated like no JWT, which makes
                    // sessionType null and, by the condition below, always starts the sync.
                    if (!TokenClaims.isParsable(sessionJwt)) {
                        sessionJwt = null
                    }
                    val sessionType: SessionType? = if (sessionJwt != null) TokenClaims.sessionType(sessionJwt) else null
                    // the account sync runs unless the session is one of these three types
                    if (sessionType == null || sessionType != FullSession.instance && sessionType != StepUpSession.instance && sessionType != PartialSession.instance) {
                        val sync = receiver.d as DefaultAccountSync
                        Launcher.launchWithDefaults(sync.scope, null, null, AccountSyncJob(sync, false, null), 3)
                    }
                    (receiver.e as Action).invoke()
                }
            }
            1 -> {
                val launcher = target as EmbeddedBrowserLauncher
                val error = payload as String
                val listener = launcher.listener as FlowListener?
                if (listener != null) {
                    // Only the error text reaches the listener side, wrapped as a flowError
                    // exception; no session is stored on this path.
                    val exception = ExceptionFactory.withMessage(SdkException.flowError, error, null, null, 6)
                    val receiver = listener as y_2
                    Logging.error(Loggers.current(), LogCategory.general, false, null, null, exception, null, null, null, AccountLogMessage(21), 1982)
                    (receiver.e as Action).invoke()
                }
            }
            2 -> {
                val violation = payload as PolicyViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (target as String?), violation)
                // The violation is rethrown after logging, so it leaves run() as an uncaught
                // exception on the executing thread.
                throw violation
            }
            3 -> f_2.a(target as Bitmap?, payload as ImageView?)
            4 -> {
                target as ProfileInstallerInitializer
                val handler = AsyncHandlers.create(Looper.getMainLooper())
                // delay the work by 5 to 6 seconds
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ProfileTask(payload as Context?, 0), (nextInt + 5000).toLong())
            }
            // Passing false tells the scheduler the job needs no reschedule.
            5 -> (target as JobInfoSchedulerService).jobFinished(payload as JobParameters?, false)
            6 -> {
                val optional = target as OptionalValue
                val provider = payload as ValueProvider?
                if (optional.provider !== OptionalValue.emptyProvider) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared in the same locked step that stores the
                // provider, so only one caller claims it; it is then called outside the lock.
                val handler: DeferredHandler? = synchronized(optional) {
                    val pending = optional.handler
                    optional.handler = null
                    optional.provider = provider
                    pending
                }
                handler!!.handle(provider)
            }
            7 -> {
                val set = target as LazyValueSet
                val provider = payload as ValueProvider?
                synchronized(set) {
                    // While values is null the provider is queued unresolved; once values exists,
                    // each new provider is resolved at once with get().
                    if (set.values == null) {
                        set.pendingProviders.add(provider)
                    } else {
                        set.values.add(provider!!.get())
                    }
                }
            }
            8 -> {
                val factory = target as PriorityThreadFactory
                // Priority and StrictMode policy apply to the calling thread, so this task must
                // run on the thread being set up, before the wrapped runnable it then runs there.
                android.os.Process.setThreadPriority(factory.priority)
                val threadPolicy = factory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (payload as Runnable).run()
            }
            9 -> {
                val callable = target as Callable<*>
                val completer = payload as Completer
                try {
                    val result = callable.call()
                    val task = completer.future as SettableTask
                    // A null result is replaced by nullMarker, so a future completed with null
                    // differs from one whose value is still null, meaning unset.
                    val value = result ?: BaseFuture.nullMarker
                    // The compare-and-set succeeds only while no value is stored; if the future
                    // already holds one, the new result is dropped and finish is skipped.
                    if (BaseFuture.atomicHelper.compareAndSetValue(task, null, value)) {
                        BaseFuture.finish(task)
                    }
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            10 -> HostActivity.`_access$addObserverForBackInvoker`(target as HostActivity, payload as BackDispatcher)
            11 -> (target as FontCallback).onTypefaceLoaded(payload as Typeface?)
            12 -> {
                val source = payload as CompletionSource
                val task = target as com.google.firebase.messaging.r_2
                try {
                    // The result or exception from a() is copied onto the completion source, so
                    // whatever waits on it completes either way.
                    source.setResult(task.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // during the loop do not change who is called, and each receives the same changes
            // list.
            13 -> for (listener in (target as t_2).e as CopyOnWriteArrayList<ListenerWrapper>) {
                val changes = payload as ArrayList<*>?
                listener.callback.invoke(changes!!)
            }
            14 -> {
                val poller = target as com.launchdarkly.sdk.android.J_2
                val remaining = poller.e
                // The counter works as a countdown: while it is above zero it is decremented and
                // another request is issued. For example, 2 allows two more requests, and the
                // third run cancels.
                if (remaining > 0L) {
                    poller.e = remaining - 1L
                    val request = payload as q_2?
                    val callback: PollCallback = poller.h
                    com.launchdarkly.sdk.android.s_2.b(poller.f, poller.a, poller.b, request, callback)
                } else {
                    // getAndSet(null) lets only one caller obtain the scheduled future, which is
                    // then cancelled with interruption; a null result means it was already taken.
                    val andSet: Future<*>? = poller.i.getAndSet(null) as ScheduledFuture<*>?
                    andSet?.cancel(true)
                }
            }
            15 -> NavigationController.g(target as NavigationHost?, payload as NavigationGraph?)
            16 -> {
                val destination = payload as NavigationDestination?
                NavigationController.f(target as String?, destination)
            }
            17 -> ResourceCacheCleaner.clear(target as ResourceCache?, payload as LongSparseArray<*>?)
            18 -> `DefaultInAppMessageViewWrapper$open$2`.b(target as DefaultInAppMessageViewWrapper?, payload as ViewGroup?)
            19 -> {
                val runnable = payload as Runnable?
                target as WorkDispatcher
                runnable!!.run()
            }
            else -> {
                // Every unmatched kind lands here, so a mistyped kind hands its payload to
                // reportError, and the casts fail unless payload is an Exception and target a
                // WorkDispatcher.
                val exception = payload as Exception?
                (target as WorkDispatcher).reportError(exception)
            }
        }
    }
}
