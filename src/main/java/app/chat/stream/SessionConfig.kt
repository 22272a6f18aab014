/*
 * Holds the HTTP clients, environment and cookie provider shared by the stream tasks, and derives
 * the base URL and host from the environment.
 */
package app.chat.stream

import app.buildconfig.ConfigProvider
import app.buildconfig.BuildKonfigEnv
import app.di3.RequestCookiesProvider
import io.ktor.client.HttpClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class SessionConfig(
    val client: HttpClient,
    val sseClient: HttpClient,
    val env: ConfigProvider,
    val getYouRequestCookies: RequestCookiesProvider
) {
    val context: CoroutineContext = Dispatchers.IO

    val baseUrl: String
        get() = (env as BuildKonfigEnv).apiYouUrl

    companion object {
        // host of the base URL, without scheme and port
        fun hostOf(config: SessionConfig): String {
            // For example, if the text after "://" is "api.host:8443", the result is "api.host".
            return config.baseUrl.substringAfter("://").substringBefore(':')
        }
    }
}
