/*
 * Abstracts a thread plus a way to post work onto it.
 */
package com.quavivan.browser.crashreporting

interface IHandler {
    val thread: Thread
    fun post(runnable: Runnable)
}
