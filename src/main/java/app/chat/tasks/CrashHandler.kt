/*
 * Sorts uncaught exceptions: an IllegalStateException from OkHttp's HTTP/1 header reading is only
 * logged, any other throwable with OkHttp in its trace is emitted on errorFlow, and anything else
 * is rethrown.
 */
package app.chat.tasks

import app.helpers.AppUtils
import app.logging.Custom
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class CrashHandler: Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        when {
            e is IllegalStateException && e.stackTraceToString().contains(other = "okhttp3.internal.http1.Http1ExchangeCodec.readResponseHeaders") -> {
                AppUtils.logError(AppUtils.logger(), baseScope = Custom("Crash"), throwable = e, message = { null })
            }
            e.stackTraceToString().contains(other = "OkHttp") -> errorChannel.tryEmit(e)
            else -> throw e
        }
    }

    companion object {
        /**
         * One spare slot with DROP_OLDEST means tryEmit never fails; with no collector the error
         * is simply lost.
         */
        val errorChannel = MutableSharedFlow<Throwable>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val errorFlow = errorChannel
    }
}
