// Stand-in for Mozilla Android Components browser-engine-gecko (mozilla.components.browser.engine.gecko.fetch): the HTTP client, here over HttpURLConnection.
package mozilla.components.browser.engine.gecko.fetch

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.MutableHeaders
import mozilla.components.concept.fetch.Request
import mozilla.components.concept.fetch.Response
import org.mozilla.geckoview.GeckoRuntime

class GeckoViewFetchClient(context: Context, runtime: GeckoRuntime) : Client() {
    override fun fetch(request: Request): Response {
        val connection = URL(request.url).openConnection() as HttpURLConnection
        connection.requestMethod = request.method.name
        request.connectTimeout?.let { (amount, unit) -> connection.connectTimeout = unit.toMillis(amount).toInt() }
        request.headers?.forEach { connection.addRequestProperty(it.name, it.value) }
        // Only the method, connect timeout and headers reach the connection here; the request body
        // and read timeout are not applied, unlike the GeckoView client.
        val status = connection.responseCode
        val headers = MutableHeaders()
        connection.headerFields.forEach { (name, values) ->
            if (name != null) values.forEach { headers.append(name, it) }
        }
        val stream = if (status >= 400) connection.errorStream ?: "".byteInputStream() else connection.inputStream
        return Response(connection.url.toString(), status, headers, Response.Body(stream))
    }
}
