// Stand-in for Mozilla Android Components support-base (mozilla.components.support.base.observer): observer lists.
package mozilla.components.support.base.observer

// Something that tells its registered observers of changes.
interface Observable<T> {
    fun register(observer: T)

    fun unregister(observer: T)

    // Runs [block] on every registered observer.
    fun notifyObservers(block: T.() -> Unit)
}

// A thread-safe list of observers, meant for delegation: `Observable<T> by ObserverRegistry()`.
class ObserverRegistry<T> : Observable<T> {
    private val observers = mutableSetOf<T>()

    override fun register(observer: T) {
        synchronized(observers) { observers.add(observer) }
    }

    override fun unregister(observer: T) {
        synchronized(observers) { observers.remove(observer) }
    }

    override fun notifyObservers(block: T.() -> Unit) {
        synchronized(observers) { observers.toList() }.forEach { it.block() }
    }
}
