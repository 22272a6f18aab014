package app.network

import B7.A_2
import B7.O_2
import B7.w_2
import C7.f_2
import H7.j_2
import kotlinx.coroutines.Job
import m7.g_2
import m7.h_2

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
    public val url: O_2,
    public val method: A_2,
    public val headers: w_2,
    public val body: f_2,
    public val executionContext: Job,
    public val attributes: j_2
) {
    /**
     * Keys of the capability map in [attributes], or an empty set when there is none.
     */
    public val capabilityKeys: Set<g_2<*>> =
        attributes.e(h_2.a)?.keys ?: emptySet()

    /**
     * Only url and method are printed, so headers, body and attributes never appear in this
     * string.
     */
    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
