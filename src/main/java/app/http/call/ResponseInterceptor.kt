/*
 * Installs a handler at the receive pipeline's After phase and calls it for each received
 * response, with the pipeline context wrapped in CallContextHolder as its receiver.
 */
package app.http.call

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse

object ResponseInterceptor : ClientHook<suspend CallContextHolder.(HttpResponse) -> Unit> {
    override fun install(
        client: HttpClient,
        handler: suspend CallContextHolder.(HttpResponse) -> Unit
    ) {
        client.receivePipeline.intercept(HttpReceivePipeline.After) {
            handler(CallContextHolder(this), it)
        }
    }
}
