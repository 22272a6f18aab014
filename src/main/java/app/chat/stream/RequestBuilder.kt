package app.chat.stream

import app.http.BodyType
import app.http.toTypeInfo
import app.url.UrlEncoder
import app.url.UrlDecoder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.cookie
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.util.date.GMTDate
import kotlinx.datetime.Clock

public class RequestBuilder(
    public var baseUrl: String?,
    private val defaultCookiePath: String?,
    public val requestBuilder: HttpRequestBuilder = HttpRequestBuilder()
) {

    /**
     * Segments are kept in insertion order and reach the URL only when buildUrl runs.
     */
    private val pathSegments: MutableList<String> = mutableListOf()
    /**
     * Keys and values are stored already encoded (unless encoding was turned off), so a later
     * entry with the same name replaces the earlier value but keeps its position.
     */
    private val queryParams: MutableMap<String, String> = mutableMapOf()

    public val autoBuildUrl: Boolean = false

    internal fun buildUrl(): HttpRequestBuilder {
        // A null baseUrl makes this throw IllegalStateException instead of building a relative
        // URL.
        checkNotNull(baseUrl) {
            "Cannot use path(vararg String) without passing apiBaseUrl to the KtorRequestBuilder or calling url(urlString: String)!"
        }

        // Each segment gets a leading '/', so a baseUrl ending in '/' yields "//". Example: base
        // "b", segments [v1, chat], params {a=1, b=2} gives "b/v1/chat?a=1&b=2".
        val urlStringBuilder = buildString {
            append(baseUrl)
            if(pathSegments.isNotEmpty()) {
                pathSegments.forEach { pathSegment ->
                    append("/$pathSegment")
                }
            }
            if(queryParams.isNotEmpty()) {
                append("?")
                queryParams.toList().forEachIndexed { index, (name, value) ->
                    append(name)
                    append("=")
                    append(value)
                    // '&' separates pairs, with none after the last one.
                    if(index != queryParams.toList().lastIndex) append("&")
                }
            }
        }
        requestBuilder.url(urlStringBuilder)
        return requestBuilder
    }

    /**
     * Creates a cookie and adds it to the Cookie header of this request (client-side only).
     *
     * @param name name of the cookie.
     * @param value value of the cookie.
     * @param domain which servers should receive the cookie. Default is null, in which case [defaultCookiePath] is used.
     * @param expiresAt optional time (epoch milliseconds, UTC) at which the CLIENT SHOULD discard the cookie. Do not rely at the client to discard the cookie (or even comply fully to the set cookies),
     *      rather, make this check server side. By default, the cookie expires 90 days from now.
     * @param secure whether the cookie should only be sent if a HTTPS connection is established.
     * @param httpOnly whether the cookie should be hidden from CLIENT SIDE JavaScript.
     */
    public fun addCookie(
        name: String,
        value: String,
        domain: String? = null,
        expiresAt: Long? = null,
        secure: Boolean = false,
        httpOnly: Boolean = false
    ) {
        // 7_776_000_000 ms = 90 days
        val expiryTime = expiresAt ?: (Clock.System.now().toEpochMilliseconds() + 7_776_000_000L)
        requestBuilder.cookie(
            name = name,
            value = value,
            maxAge = 0,
            expires = GMTDate(expiryTime),
            domain = domain ?: defaultCookiePath,
            path = null,
            secure = secure,
            httpOnly = httpOnly
        )
    }

    public fun getPath(): String {
        // Segments are joined without a leading '/', so this differs from the part buildUrl
        // appends after baseUrl.
        return pathSegments.joinToString(separator = "/")
    }

    /**
     * Add a header value for any request made with this [RequestBuilder].
     *
     * @param key name of the header.
     * @param value value to associate with [key].
     */
    public fun setHeader(key: String, value: String) {
        requestBuilder.header(key, value)
    }

    /**
     * Append one path to the existing path of this [RequestBuilder] or append multiple path segments to the existing path of this [RequestBuilder].
     *
     * @param path the [String] that should be appended to this path. Starts with the start of [String] and subsequently splits on every '/'.
     */
    public fun appendPath(vararg path: String) {
        val _path = path.copyOf()
        // Only a single argument is split on '/', and its empty pieces are dropped, so "a//b/"
        // adds [a, b]. With several arguments each is added unsplit, even if empty or containing
        // '/'.
        if(_path.size == 1) {
            val pathSegments = _path.first().split('/')
            pathSegments.forEach { pathSegment ->
                if(pathSegment.isNotEmpty()) {
                    this.pathSegments.add(pathSegment)
                }
            }
        } else {
            this.pathSegments.addAll(_path)
        }
        if(autoBuildUrl) buildUrl()
    }

    /**
     * Append one or multiple query parameters to the existing query parameters of this [RequestBuilder].
     *
     * @param parameters a [Map] containing key-value-pairs of query parameter strings. E.g.:
     * ```kotlin
     * parameters = mapOf(
     *                  "username" to "your_username",
     *                  "language" to "en"
     *                   )
     * ```
     * @param shouldEncodeQueryParams set `false` to disable encoding of query params, otherwise set `true`.
     */
    public fun appendQueryParams(
        parameters: Map<String, String>,
        shouldEncodeQueryParams: Boolean = true,
    ) {
        parameters.forEach { (name, value) ->
            val (processedName, processedValue) = if(shouldEncodeQueryParams) Pair(
                UrlEncoder.encode(name),
                UrlEncoder.encode(value)
            ) else Pair(
                name,
                value
            )
            this.queryParams[processedName] = processedValue
        }
        if(autoBuildUrl) buildUrl()
    }

    @OptIn(io.ktor.utils.io.InternalAPI::class)
    public fun setBody(body: Any?, bodyType: BodyType? = null) {
        when {
            // With a type given, a null body is sent as NullBody.
            bodyType != null -> requestBuilder.setBody(body ?: NullBody, bodyType.toTypeInfo())
            // With no type, only OutgoingContent is accepted, and anything else throws
            // IllegalStateException.
            body is OutgoingContent -> requestBuilder.body = body
            else -> error("Only OutgoingContent bodies can have a null BodyType!")
        }
    }

    override fun toString(): String {
        return buildString {
            // Keys and values are decoded here for readability, so the printed query can differ
            // from what is sent.
            append("KtorRequestBuilder(baseUrl=$baseUrl, path=${getPath()}, queryParams=${queryParams.entries.associate { (key, value) -> UrlDecoder.decode(key, false) to UrlDecoder.decode(value, false) }})\n")
        }
    }
}
