/*
 * Keeps a call timeout, a network timeout and headers, built from a u_2 and s_2 pair, from a map,
 * or from values read out of an A_2. writeTo emits them in the order that constructor reads them,
 * and applyTo and toHeaders copy them into a B_2 or a new Y8.u_2.
 */
package app.http

import Y8.B_2
import Y8.C_2
import Z8.d_2
import app.chat.util.s_2
import app.chat.util.u_2
import m9.A_2
import m9.z_2
import app.bridge2.c_2
import java.util.Locale

/**
 * Holds two timeouts and headers; can also be read from and written to text lines.
 */
internal class RequestSettings {
    val callTimeoutMillis: Long
    /**
     * Holds an s_2 after the u_2 and A_2 constructors and a HashMap after the map constructor;
     * toHeaders and writeTo cast it, so each fits only one kind.
     */
    val headers: Any
    val networkTimeoutMillis: Long

    companion object {
        /**
         * Closes http client.
         */
        internal fun shutdownClient(client: C_2) {
            if (client.a != null) {
                client.a.a()
                if (client.a.b() != null) {
                    (client.a.b() as java.util.concurrent.ThreadPoolExecutor).shutdown()
                }
            }
            val pool = client.b
            if (pool != null) {
                pool.r()
            }
            if (client.k != null) {
                try {
                    // An exception from close is swallowed, so the method still returns.
                    client.k.close()
                } catch (ignored: Exception) {
                }
            }
        }
    }

    constructor(response: u_2, headers: s_2) {
        // Taken as given, with no 10-second fallback, so a non-positive value stays and applyTo
        // skips it.
        callTimeoutMillis = response.c
        networkTimeoutMillis = response.d
        this.headers = headers
    }

    constructor(callTimeoutMillis: Long, headers: HashMap<String, Any>, networkTimeoutMillis: Long) {
        // Non-positive values fall back to 10 seconds
        this.callTimeoutMillis = if (callTimeoutMillis <= 0L) 10000L else callTimeoutMillis
        this.headers = HashMap(headers)
        this.networkTimeoutMillis = if (networkTimeoutMillis <= 0L) 10000L else networkTimeoutMillis
    }

    constructor(source: A_2) {
        callTimeoutMillis = source.x(Long.MAX_VALUE).toLong()
        networkTimeoutMillis = source.x(Long.MAX_VALUE).toLong()
        val responseHeaders = LinkedHashMap<String, MutableList<String>>()
        val headerCount = source.x(Long.MAX_VALUE).toInt()
        var i = 0
        while (i < headerCount) {
            val line = source.x(Long.MAX_VALUE)
            // Each entry splits at its first colon; the name is trimmed and lowercased and the
            // value kept as is, so 'Accept : a' gives accept and ' a'. A repeated name gathers its
            // values in order.
            val colon = line.indexOf(':')
            require(colon != -1) { "Unexpected header: $line" }
            val name = line.substring(0, colon).trim().lowercase(Locale.ROOT)
            val value = line.substring(colon + 1)
            responseHeaders.getOrPut(name) { ArrayList() }.add(value)
            i += 1
        }
        headers = s_2(responseHeaders.toMap())
    }

    internal fun applyTo(builder: B_2) {
        builder.b = c_2(
            5,
            5L,
            java.util.concurrent.TimeUnit.SECONDS
        )

        if (callTimeoutMillis > 0) {
            builder.v = d_2.b(callTimeoutMillis.toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        if (networkTimeoutMillis > 0) {
            // The network timeout goes to both w and x.
            builder.w = d_2.b(networkTimeoutMillis.toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
            builder.x = d_2.b(networkTimeoutMillis.toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        builder.f = false
    }

    internal fun toHeaders(): Y8.u_2 {
        var builder = Y8.u_2()

        // Each key and value must be a String, or the cast throws ClassCastException.
        for ((key, value) in headers as Map<*, *>) {
            builder.a(key as String, value as String)
        }

        return builder
    }

    internal fun writeTo(sink: z_2) {
        sink.S(callTimeoutMillis.toLong())
        sink.z(10)
        sink.S(networkTimeoutMillis.toLong())
        sink.z(10)
        // Counts values, not names: {a=[1,2], b=[3]} gives 3, and one entry is written per value.
        var total = 0
        for ((_, value) in (headers as s_2).a.entries) {
            total += value.size
        }
        sink.S(total.toLong())
        sink.z(10)
        for ((key, value) in (headers as s_2).a.entries) {
            for (value2 in value) {
                sink.Q(key)
                sink.Q(":")
                sink.Q(value2)
                sink.z(10)
            }
        }
    }
}
