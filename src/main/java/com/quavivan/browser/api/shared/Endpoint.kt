package com.quavivan.browser.api.shared

import android.net.Uri
import com.quavivan.browser.utils.response.Response
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.MutableHeaders
import mozilla.components.concept.fetch.Request

/**
 * Represents a specific endpoint of an API.
 */
class Endpoint<T>(
    val name: String,

    val url: String,
    params: Map<String, Any>,
    val headers: MutableHeaders,

    /**
     * A function that parses a string to produce a value of type Response<T>.
     */
    val parser: suspend (String) -> Response<T>,

    private val client: Client
) {
    val staticParameters = params

    /**
     * Entries keep insertion order, so iteration visits the oldest cached entry first.
     */
    private val cache = LinkedHashMap<String, Any>()

    /**
     * GETs [url] with [staticParameters] plus [parameters] (the latter win) as the query and
     * parses the body. A successful result is kept for [DEFAULT_TTL] seconds per full URL; an
     * HTTP error or a failed request gives Response.Error.
     */
    suspend fun fetch(parameters: Map<String, Any> = emptyMap()): Response<T> = withContext(Dispatchers.IO) {
        val builder = Uri.parse(url).buildUpon()
        (staticParameters + parameters).forEach { (key, value) -> builder.appendQueryParameter(key, value.toString()) }
        val fullUrl = builder.build().toString()
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        synchronized(cache) {
            cache.entries.removeAll { (it.value as Pair<*, *>).first as Long + DEFAULT_TTL < now }
            @Suppress("UNCHECKED_CAST")
            (cache[fullUrl] as Pair<Long, Response<T>>?)?.let { return@withContext it.second }
        }
        val body = try {
            client.fetch(Request(url = fullUrl, headers = headers)).use { response ->
                if (response.status !in 200..299) {
                    return@withContext Response.Error(IllegalStateException("$name: HTTP ${response.status}"))
                }
                response.body.string()
            }
        } catch (e: Exception) {
            return@withContext Response.Error(e)
        }
        val result = parser(body)
        if (result is Response.Success) {
            synchronized(cache) { cache[fullUrl] = now to result }
        }
        result
    }

    companion object {
        // Eight hours in seconds: 8 × 3600 = 28800.
        private val DEFAULT_TTL = TimeUnit.HOURS.toSeconds(8)
    }
}
