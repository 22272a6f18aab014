package com.quavivan.browser.api.shared

import com.quavivan.browser.utils.response.Response
import java.util.concurrent.TimeUnit
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.MutableHeaders

/**
 * Represents a specific endpoint of an API.
 */
internal class Endpoint<T>(
    name: String,

    path: String,
    staticParameters: Map<String, Any>,
    headers: MutableHeaders,

    /**
     * A function that parses a string to produce a value of type Response<T>.
     */
    val parse: suspend (String) -> Response<T>,

    client: Client
) {
    val staticParameters = staticParameters

    /**
     * Entries keep insertion order, so iteration visits the oldest cached entry first.
     */
    private val cache = LinkedHashMap<String, Any>()

    companion object {
        // Eight hours in seconds: 8 × 3600 = 28800.
        private val DEFAULT_TTL = TimeUnit.HOURS.toSeconds(8)
    }
}
