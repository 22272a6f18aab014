package app.chat.tasks

import com.quavivan.chat.startProgram
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C35: the program's start installs the crash handler; it swallows OkHttp's header-read failure and rethrows the rest. */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @Test
    fun startInstallsTheHandlerThatRethrowsAllButOkHttpReadFailures() {
        startProgram()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CrashHandler)
        val readFailure = IllegalStateException("unexpected end of stream").apply {
            stackTrace = arrayOf(StackTraceElement("okhttp3.internal.http1.Http1ExchangeCodec", "readResponseHeaders", null, 1))
        }
        handler!!.uncaughtException(Thread.currentThread(), readFailure)
        val other = IllegalArgumentException("boom").apply { stackTrace = arrayOf(StackTraceElement("app.chat.Chat", "send", null, 1)) }
        assertThrows(IllegalArgumentException::class.java) { handler.uncaughtException(Thread.currentThread(), other) }
    }
}
