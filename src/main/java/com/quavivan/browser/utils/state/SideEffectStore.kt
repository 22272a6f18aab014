/*
 * Holds the state of a store whose work runs on one background thread. A coroutine scope is built
 * on a single-thread executor that gets its threads from SideEffectStoreThreadFactory, and a
 * second context reuses that dispatcher with an exception handler attached. Subscriptions sit in a
 * set backed by a concurrent map, so any thread can add or remove them.
 */
package com.quavivan.browser.utils.state

import android.os.Handler
import android.os.Looper
import com.quavivan.browser.utils.state.internal.SideEffectStoreThreadFactory
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import mozilla.components.lib.state.Action
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.Reducer
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store.Subscription
import mozilla.components.lib.state.StoreException

open class SideEffectStore<S: State, A: Action, E> (
    initialState: S,
    reducer: Reducer<S, A>,
    val sideEffectHandler: (S, E) -> Unit,
    middlewares: List<Middleware<S, A>> = emptyList(),
) {
    /**
     * Volatile, so a read on any thread sees the latest assigned state.
     */
    @Volatile
    open var currentState: S = initialState

    /**
     * All coroutines in this scope share one thread, so their code never runs in parallel.
     */
    private val scope = CoroutineScope(
        Executors.newSingleThreadExecutor(
            SideEffectStoreThreadFactory()
        ).asCoroutineDispatcher(),
    )


    /**
     * A set of subscriptions.
     */
    private val subscriptions: MutableSet<Subscription<S, A>> = Collections.newSetFromMap(ConcurrentHashMap())

    // Only the dispatcher of the scope, without the scope's job, is combined with the handler.
    private val dispatcherWithExceptionHandler: CoroutineContext = scope.coroutineContext.minusKey(Job) + CoroutineExceptionHandler { dispatcher, throwable ->
        Handler(Looper.getMainLooper()).postAtFrontOfQueue {
            // Rethrowing at the front of the main looper's queue crashes the main thread with the
            // original failure as cause, rather than leaving it on the background thread.
            throw StoreException(throwable)
        }
        // Cancelling the scope's job also stops every coroutine still running in it.
        scope.cancel()
    }
}
