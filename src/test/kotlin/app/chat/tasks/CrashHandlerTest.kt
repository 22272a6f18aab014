/*
 * Drives the default uncaught-exception handler that startProgram leaves in place by calling it
 * directly with made-up exceptions. Each exception gets a hand-set one-frame stack trace, so the
 * only difference between cases is that frame's class and the exception itself. The second test
 * subscribes to CrashHandler.errorFlow before raising a crash, so the emission can be observed.
 */
package app.chat.tasks

import com.quavivan.chat.startProgram
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start installs the crash handler; it swallows OkHttp's header-read failure and rethrows the rest. */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @Test
    fun startInstallsTheHandlerThatRethrowsAllButOkHttpReadFailures() {
        startProgram()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CrashHandler)
        val readFailure = IllegalStateException("unexpected end of stream").apply {
            // The only frame is set to an OkHttp class.
            stackTrace = arrayOf(StackTraceElement("okhttp3.internal.http1.Http1ExchangeCodec", "readResponseHeaders", null, 1))
        }
        // Must return normally; a rethrow here would end the test before the next case.
        handler!!.uncaughtException(Thread.currentThread(), readFailure)
        val other = IllegalArgumentException("boom").apply { stackTrace = arrayOf(StackTraceElement("app.chat.Chat", "send", null, 1)) }
        // The same handler, given a frame from app code, must let the exception propagate out of
        // uncaughtException.
        assertThrows(IllegalArgumentException::class.java) { handler.uncaughtException(Thread.currentThread(), other) }
    }

    @Test
    fun anOkHttpCrashReachesTheErrorFlowsCollector() = runBlocking {
        startProgram()
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
        // subscribed when the crash is raised; a collector started later could miss the emission.
        val received = async(start = CoroutineStart.UNDISPATCHED) { CrashHandler.errorFlow.first() }
        val crash = IllegalStateException("canceled").apply { stackTrace = arrayOf(StackTraceElement("okhttp3.OkHttpClient", "newCall", null, 1)) }
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        // The 5-second timeout turns a crash that is never emitted into a failure instead of a
        // hang; assertSame requires the very exception object that was raised.
        assertSame(crash, withTimeout(5_000) { received.await() })
    }
}
