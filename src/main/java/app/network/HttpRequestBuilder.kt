package app.network

import B7.A_2
import B7.I_2
import B7.v_2
import H7.j_2
import N7.a_2
import app.observers.ObserverFactory
import com.launchdarkly.sdk.android.L
import io.ktor.util.AttributeKey
import kotlinx.coroutines.Job
import m7.g_2
import m7.h_2
import q8.l_2
import v8.D_2
import z7.b_2

/**
 * Mutable request parameters: [url], [method], [headers], [body], [executionContext] and [attributes].
 */
public class HttpRequestBuilder {
    /**
     * The requested URL.
     */
    public val url: I_2 = I_2()

    /**
     * The requested HTTP method.
     */
    public var method: A_2 = A_2.b

    /**
     * The request headers builder.
     */
    public val headers: v_2 = v_2()

    /**
     * The outgoing content.
     */
    public var body: Any = b_2.a

    public var executionContext: Job = D_2.e()

    public val attributes: j_2 = j_2()

    /**
     * Puts [value] under [ExecutionContextKey.attributeKey], or removes that entry when [value] is null.
     */
    public fun setAttributeValue(value: a_2?) {
        // Removing the entry on null lets takeFrom clear a context that the source builder does
        // not carry.
        if (value != null) {
            attributes.f(ExecutionContextKey.attributeKey, value)
        } else {
            attributes.d().remove(ExecutionContextKey.attributeKey)
        }
    }

    /**
     * Stores [capability] under [key] in the request's capability map.
     */
    public fun setCapability(key: g_2<*>, capability: Any) {
        attributes.a(h_2.a, ObserverFactory(14)).put(key, capability)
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
        setAttributeValue(builder.attributes.e(ExecutionContextKey.attributeKey))
        l_2.Q(url, builder.url)
        url.d(url.h)

        L.g(headers, builder.headers)

        // The key list is copied first, so the loop never walks a live key set while attributes is
        // being written.
        for (key in builder.attributes.d().keys.toList()) {
            @Suppress("UNCHECKED_CAST")
            attributes.f(key as AttributeKey<Any>, builder.attributes.c(key))
        }
    }
}
