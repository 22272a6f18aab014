// Stand-in for Mozilla Android Components support-utils (mozilla.components.support.utils): runs tasks once it is marked ready, queueing those that come earlier.
package mozilla.components.support.utils

class RunWhenReadyQueue {
    private val tasks = mutableListOf<() -> Unit>()

    @Volatile
    private var ready = false

    fun isReady(): Boolean = ready

    fun runIfReadyOrQueue(task: () -> Unit) {
        val runNow = synchronized(tasks) {
            if (!ready) tasks.add(task)
            ready
        }
        if (runNow) task()
    }

    fun ready() {
        val queued = synchronized(tasks) {
            ready = true
            tasks.toList().also { tasks.clear() }
        }
        queued.forEach { it() }
    }
}
