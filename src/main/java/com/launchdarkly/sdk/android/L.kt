package com.launchdarkly.sdk.android

import app.chat.stream.AuthResult
import app.chat.stream.FallbackTokenFetchContinuation
import app.chat.stream.PrimaryTokenFetchContinuation
import app.chat.stream.RequestBuilder
import app.chat.stream.SecondaryTokenFetchContinuation
import app.chat.stream.SessionConfig
import app.chat.stream.TertiaryTokenFetchContinuation
import io.ktor.util.StringValuesBuilder
import io.ktor.util.appendAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Shared static helpers of the app that were merged into one holder (the name is the merged
 * holder's, not the flag SDK's): the process check cache, packed offsets, range helpers, a request
 * queue with one consumer and the four request senders built on the token-fetch continuations:
 * C sends GET, J POST, I PATCH and x DELETE (getCountry, recordEvent, updateThreads, deleteChat).
 */
object L {
    /** Cached answer of "is this the app's main process", set on the first onCreate. */
    @JvmStatic
    var a: Boolean? = null

    /** Packs two floats into the Long of an Offset (x in the high half, y in the low half). */
    @JvmStatic
    fun d(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** True when a packed Offset is not Offset.Unspecified (both halves NaN). */
    @JvmStatic
    fun E(packed: Long): Boolean = (packed and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L

    @JvmStatic
    fun l(value: Float, minimum: Float): Float = value.coerceAtLeast(minimum)

    @JvmStatic
    fun n(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)

    @JvmStatic
    fun q(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    @JvmStatic
    fun s(value: Int, maximum: Int): Int = value.coerceAtMost(maximum)

    @JvmStatic
    fun U(start: Int, endExclusive: Int): IntRange = start until endExclusive

    @JvmStatic
    fun Q(message: String): Nothing = throw IllegalStateException(message)

    /** Copies every header of [from] into [to]. */
    @JvmStatic
    fun g(to: StringValuesBuilder, from: StringValuesBuilder) {
        to.appendAll(from)
    }

    /** A queue whose requests are handled one at a time, in order, by [handler]. */
    @JvmStatic
    fun <T> f(handler: suspend (T) -> Unit): SendChannel<T> {
        val channel = Channel<T>(Channel.UNLIMITED)
        CoroutineScope(Dispatchers.Default).launch {
            for (request in channel) handler(request)
        }
        return channel
    }

    internal suspend fun C(
        config: SessionConfig,
        requireMsToken: Boolean = false,
        trackMsToken: Boolean = true,
        block: RequestBuilder.() -> Unit,
    ): AuthResult = coroutineScope {
        SecondaryTokenFetchContinuation(config, block, trackMsToken, requireMsToken).invoke(this)
    }

    internal suspend fun J(
        config: SessionConfig,
        requireMsToken: Boolean = false,
        trackMsToken: Boolean = true,
        block: RequestBuilder.() -> Unit,
    ): AuthResult = coroutineScope {
        FallbackTokenFetchContinuation(config, block, trackMsToken, requireMsToken).invoke(this)
    }

    internal suspend fun I(
        config: SessionConfig,
        requireMsToken: Boolean = false,
        trackMsToken: Boolean = true,
        block: RequestBuilder.() -> Unit,
    ): AuthResult = coroutineScope {
        TertiaryTokenFetchContinuation(config, block, trackMsToken, requireMsToken).invoke(this)
    }

    internal suspend fun x(
        config: SessionConfig,
        block: RequestBuilder.() -> Unit,
        requireMsToken: Boolean = false,
        trackMsToken: Boolean = true,
    ): AuthResult = coroutineScope {
        PrimaryTokenFetchContinuation(config, block, trackMsToken, requireMsToken).invoke(this)
    }
}
