@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network

import io.ktor.client.engine.ENGINE_CAPABILITIES_KEY
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.request.BodyTypeAttributeKey
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.appendAll
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Mutable request parameters: [url], [method], [headers], [body], [executionContext] and [attributes].
 */
public class HttpRequestBuilder {
    /**
     * The requested URL.
     */
    public val url: URLBuilder = URLBuilder()

    /**
     * The requested HTTP method.
     */
    public var method: HttpMethod = HttpMethod.Get

    /**
     * The request headers builder.
     */
    public val headers: HeadersBuilder = HeadersBuilder()

    /**
     * The outgoing content.
     */
    public var body: Any = EmptyContent

    public var executionContext: Job = SupervisorJob()

    public val attributes: Attributes = Attributes(true)

    /**
     * Puts [value] under [BodyTypeAttributeKey], or removes that entry when [value] is null.
     */
    public fun setAttributeValue(value: TypeInfo?) {
        // Removing the entry on null lets takeFrom clear a context that the source builder does
        // not carry.
        if (value != null) {
            attributes.put(BodyTypeAttributeKey, value)
        } else {
            attributes.remove(BodyTypeAttributeKey)
        }
    }

    /**
     * Stores [capability] under [key] in the request's capability map.
     */
    public fun setCapability(key: HttpClientEngineCapability<*>, capability: Any) {
        attributes.computeIfAbsent(ENGINE_CAPABILITIES_KEY) { mutableMapOf() }.put(key, capability)
    }

    /**
     * Copies the execution context, method, body, URL, headers and attributes of [builder].
     */
    public fun takeFrom(builder: HttpRequestBuilder) {
        // The same Job object is shared with the source builder, not copied.
        executionContext = builder.executionContext
        method = builder.method
        body = builder.body
        // When the source has no entry, this removes this builder's entry instead of keeping an
        // old one.
        setAttributeValue(builder.attributes.getOrNull(BodyTypeAttributeKey))
        url.takeFrom(builder.url)
        url.encodedPathSegments = url.encodedPathSegments

        headers.appendAll(builder.headers)

        // The key list is copied first, so the loop never walks a live key set while attributes is
        // being written.
        for (key in builder.attributes.allKeys.toList()) {
            @Suppress("UNCHECKED_CAST")
            attributes.put(key as AttributeKey<Any>, builder.attributes[key])
        }
    }
}
