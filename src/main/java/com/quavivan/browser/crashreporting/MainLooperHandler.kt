/*
 * Implements IHandler over the main looper, posting runnables to the main thread and reporting
 * that thread.
 */
package com.quavivan.browser.crashreporting

import android.os.Handler
import android.os.Looper

class MainLooperHandler : IHandler {

    private val handler = Handler(Looper.getMainLooper())

    override val thread: Thread
        get() = handler.looper.thread

    override fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
