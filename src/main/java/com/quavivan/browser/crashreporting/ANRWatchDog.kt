package com.quavivan.browser.crashreporting

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Watches the main thread: every [timeoutIntervalMs] it posts a tick there; a tick that has not run
 * by the next check means the main thread is stuck, and [listener] gets an [ANRException] carrying
 * the main thread's stack. One hang is reported once: watching resumes after the main thread answers.
 */
class ANRWatchDog(
    context: Context,
    private val timeoutIntervalMs: Long,
    private val listener: ANRListener,
    private val handler: IHandler = MainLooperHandler(),
) : Thread("ANR-WatchDog") {

    init {
        isDaemon = true
    }

    override fun run() {
        while (!isInterrupted) {
            val answered = AtomicBoolean(false)
            handler.post { answered.set(true) }
            try {
                sleep(timeoutIntervalMs)
                if (!answered.get()) {
                    val mainThread = handler.thread
                    val anr = ANRException("Application Not Responding for at least $timeoutIntervalMs ms.", mainThread)
                    anr.stackTrace = mainThread.stackTrace
                    listener.onAppNotResponding(anr)
                    while (!answered.get()) sleep(timeoutIntervalMs)
                }
            } catch (e: InterruptedException) {
                return
            }
        }
    }
}
