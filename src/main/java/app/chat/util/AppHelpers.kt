package app.chat.util

import app.logging.AppLog
import co.touchlab.kermit.Logger

/** Shared helpers: the app's lazy holders and its logger. */
object AppHelpers {
    /** A lazy value computed without locking, on its first read. */
    @JvmStatic
    fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)

    /** A lazy value computed once under a lock, on its first read. */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /** The app's console logger. */
    @JvmStatic
    fun getLogger(): Logger = AppLog.logger
}
