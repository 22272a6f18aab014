/*
 * Applies the shared plugin setup to a Ktor client configuration, with ConfigProvider resolved
 * from the container each time a client is configured.
 */
package app.di3

import app.buildconfig.ConfigProvider
import io.ktor.client.HttpClientConfig
import app.network.configurePlugins
import org.kodein.di.DirectDIAware
import org.kodein.di.instance

/** Configures an HTTP client; [id] 0 passes `true` to [configurePlugins], any other value `false`. */
class HttpClientConfigurer(private val container: DirectDIAware, private val id: Int) : (HttpClientConfig<*>) -> Unit {
    /**
     * Ktor runs this block while the HttpClient is being constructed, so ConfigProvider must be
     * bound by then.
     */
    override fun invoke(p1: HttpClientConfig<*>) {
        when (id) {
            0 -> {
                val configProvider = container.instance<ConfigProvider>()
                configurePlugins(p1, configProvider, true)
            }
            else -> {
                val configProvider = container.instance<ConfigProvider>()
                configurePlugins(p1, configProvider, false)
            }
        }
    }
}
