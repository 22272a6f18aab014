package app.executors

import W4.e_2
import W4.r_2
import V4.a_2
import V4.b_2
import V4.c_2
import V4.d_2
import B3.g_2
import v8.Y_2
import java.util.concurrent.Executor

/**
 * Each kind fetches the Executor registered under a different key class and wraps it in Y_2.
 */
class ExecutorFactory(private val kind: Int) : e_2 {
    override fun c(container: g_2): Any {
        when (kind) {
            0 -> {
                val executor = container.g(r_2(
                    a_2::class.java,
                    Executor::class.java
                )) as Executor
                return Y_2(executor)
            }
            1 -> {
                val executor = container.g(r_2(
                    c_2::class.java,
                    Executor::class.java
                )) as Executor
                return Y_2(executor)
            }
            2 -> {
                val executor = container.g(r_2(
                    b_2::class.java,
                    Executor::class.java
                )) as Executor
                return Y_2(executor)
            }
            else -> {
                val executor = container.g(r_2(
                    d_2::class.java,
                    Executor::class.java
                )) as Executor
                return Y_2(executor)
            }
        }
    }
    companion object {
        val lightweight = ExecutorFactory(0)
        val background = ExecutorFactory(1)
        val blocking = ExecutorFactory(2)
        val uiThread = ExecutorFactory(3)
    }
}
