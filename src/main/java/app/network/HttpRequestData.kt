@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import io.ktor.client.engine.ENGINE_CAPABILITIES_KEY
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import kotlinx.coroutines.Job

/**
 * Represents a client request.
 * @property url the endpoint of the request
 * @property method the request method
 * @property headers the request headers
 * @property body the outgoing content
 * @property executionContext the job the request is associated with
 * @property attributes the request attributes
 */
public class HttpRequestData(
    public val url: Url,
    public val method: HttpMethod,
    public val headers: Headers,
    public val body: OutgoingContent,
    public val executionContext: Job,
    public val attributes: Attributes
) {
    /**
     * Keys of the capability map in [attributes], or an empty set when there is none.
     */
    public val capabilityKeys: Set<HttpClientEngineCapability<*>> =
        attributes.getOrNull(ENGINE_CAPABILITIES_KEY)?.keys ?: emptySet()

    /**
     * Only url and method are printed, so headers, body and attributes never appear in this
     * string.
     */
    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
