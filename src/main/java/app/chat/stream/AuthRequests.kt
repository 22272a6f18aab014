package app.chat.stream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Shared static helpers of the app: the process check cache, a request queue with one consumer
 * and the four request senders built on the token-fetch continuations: get, post, patch and
 * delete (getCountry, recordEvent, updateThreads, deleteChat).
 */
object AuthRequests {
    /** Cached answer of "is this the app's main process", set on the first onCreate. */
    @JvmStatic
    var mainProcess: Boolean? = null

    /** A queue whose requests are handled one at a time, in order, by [handler]. */
    @JvmStatic
    fun <T> serialQueue(handler: suspend (T) -> Unit): SendChannel<T> {
        val channel = Channel<T>(Channel.UNLIMITED)
        CoroutineScope(Dispatchers.Default).launch {
            for (request in channel) handler(request)
        }
        return channel
    }

    internal suspend fun get(
        config: SessionConfig,
        requireMsToken: Boolean = false,
        trackMsToken: Boolean = true,
        block: RequestBuilder.() -> Unit,
    ): AuthResult = coroutineScope {
        SecondaryTokenFetchContinuation(config, block, trackMsToken, requireMsToken).invoke(this)
    }

    internal suspend fun post(
        config: SessionConfig,
        requireMsToken: Boolean = false,
        trackMsToken: Boolean = true,
        block: RequestBuilder.() -> Unit,
    ): AuthResult = coroutineScope {
        FallbackTokenFetchContinuation(config, block, trackMsToken, requireMsToken).invoke(this)
    }

    internal suspend fun patch(
        config: SessionConfig,
        requireMsToken: Boolean = false,
        trackMsToken: Boolean = true,
        block: RequestBuilder.() -> Unit,
    ): AuthResult = coroutineScope {
        TertiaryTokenFetchContinuation(config, block, trackMsToken, requireMsToken).invoke(this)
    }

    internal suspend fun delete(
        config: SessionConfig,
        block: RequestBuilder.() -> Unit,
        requireMsToken: Boolean = false,
        trackMsToken: Boolean = true,
    ): AuthResult = coroutineScope {
        PrimaryTokenFetchContinuation(config, block, trackMsToken, requireMsToken).invoke(this)
    }
}
