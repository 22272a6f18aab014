/*
 * Supplies coroutine dispatchers to the Firebase component container, one for each executor
 * qualifier. Each dispatcher is built on demand from an executor the container already holds.
 */
package app.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Each kind fetches the Executor registered under a different key class and wraps it as a
 * coroutine dispatcher.
 */
class ExecutorFactory(private val kind: Int) : ComponentFactory<Any> {
    /**
     * Each call looks up the qualified Executor and wraps it in a new dispatcher. The container
     * must be able to resolve that key, and the cast fails if it yields a non-Executor.
     */
    override fun create(container: ComponentContainer): Any {
        when (kind) {
            0 -> {
                val executor = container.get(Qualified(
                    Lightweight::class.java,
                    Executor::class.java
                )) as Executor
                return executor.asCoroutineDispatcher()
            }
            1 -> {
                val executor = container.get(Qualified(
                    Background::class.java,
                    Executor::class.java
                )) as Executor
                return executor.asCoroutineDispatcher()
            }
            2 -> {
                val executor = container.get(Qualified(
                    Blocking::class.java,
                    Executor::class.java
                )) as Executor
                return executor.asCoroutineDispatcher()
            }
            else -> {
                val executor = container.get(Qualified(
                    UiThread::class.java,
                    Executor::class.java
                )) as Executor
                return executor.asCoroutineDispatcher()
            }
        }
    }
    /**
     * These are shared factories for kinds 0 through 3, and the kind fixed in each one decides
     * which qualifier create uses.
     */
    companion object {
        val lightweight = ExecutorFactory(0)
        val background = ExecutorFactory(1)
        val blocking = ExecutorFactory(2)
        val uiThread = ExecutorFactory(3)
    }
}
