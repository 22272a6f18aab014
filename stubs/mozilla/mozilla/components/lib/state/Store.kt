// Stand-in for Mozilla Android Components lib-state (mozilla.components.lib.state): a plain redux-like store.
package mozilla.components.lib.state

// The state a store holds.
interface State

// What is dispatched to a store to change its state.
interface Action

// Returns the next state for an action.
typealias Reducer<S, A> = (S, A) -> S

// Sees every action before the reducer; calls next to pass it on (or not).
typealias Middleware<S, A> = (context: MiddlewareContext<S, A>, next: (A) -> Unit, action: A) -> Unit

// What a middleware can reach: the current state and the store's dispatch.
interface MiddlewareContext<S : State, A : Action> {
    val state: S
    fun dispatch(action: A)
    val store: Store<S, A>
}

// Thrown (on the main thread) when the store's work failed.
class StoreException(cause: Throwable) : Exception(cause)

/**
 * Holds [state]; [dispatch] runs the action through the middleware chain, in list order, then the
 * reducer, and tells every subscription of the new state. Dispatches run one at a time.
 */
open class Store<S : State, A : Action>(
    initialState: S,
    private val reducer: Reducer<S, A>,
    private val middleware: List<Middleware<S, A>> = emptyList(),
    val threadNamePrefix: String? = null,
) {
    @Volatile
    var state: S = initialState
        private set

    // The same as [state].
    val currentState: S
        get() = state

    private val subscriptions = mutableSetOf<Subscription<S, A>>()

    private val context = object : MiddlewareContext<S, A> {
        override val state: S get() = this@Store.state
        override fun dispatch(action: A) = this@Store.dispatch(action)
        override val store: Store<S, A> get() = this@Store
    }

    @Synchronized
    fun dispatch(action: A) {
        val chain = middleware.foldRight({ a: A -> reduce(a) }) { m, next -> { a: A -> m(context, next, a) } }
        chain(action)
    }

    private fun reduce(action: A) {
        val newState = reducer(state, action)
        if (newState == state) return
        state = newState
        synchronized(subscriptions) { subscriptions.toList() }.forEach { it.observer(newState) }
    }

    // Calls observer with the current state now and with every new state until unsubscribed.
    fun observeManually(observer: (S) -> Unit): Subscription<S, A> {
        val subscription = Subscription(observer, this)
        synchronized(subscriptions) { subscriptions.add(subscription) }
        observer(state)
        return subscription
    }

    class Subscription<S : State, A : Action>(internal val observer: (S) -> Unit, private val store: Store<S, A>) {
        fun unsubscribe() {
            synchronized(store.subscriptions) { store.subscriptions.remove(this) }
        }
    }
}
