package app.network

import app.buildconfig.ConfigProvider
import app.chat.tasks.ModuleLambda
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.sse.SSE

/**
 * Installs the app's client plugins with the blocks of ModuleLambda: user agent (18), logging (19,
 * only when [config] enables Ktor logging), timeouts (21) and JSON content negotiation (20). The
 * client for event streams ([sse] true) also gets the SSE plugin.
 */
fun configurePlugins(client: HttpClientConfig<*>, config: ConfigProvider, sse: Boolean) {
    client.install(UserAgent, ModuleLambda(18) as UserAgentConfig.() -> Unit)
    if (config.ktorLoggingEnabled) client.install(Logging, ModuleLambda(19) as LoggingConfig.() -> Unit)
    client.install(HttpTimeout, ModuleLambda(21) as HttpTimeoutConfig.() -> Unit)
    client.install(ContentNegotiation, ModuleLambda(20) as ContentNegotiationConfig.() -> Unit)
    if (sse) client.install(SSE)
}
