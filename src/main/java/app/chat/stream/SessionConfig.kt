package app.chat.stream

import app.buildconfig.ApiEnv
import app.buildconfig.BuildKonfigEnv
import app.di3.RequestCookiesProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class SessionConfig(
    val client: j7.c_2,
    val sseClient: j7.c_2,
    val env: ApiEnv,
    val getYouRequestCookies: RequestCookiesProvider
) {
    val context: CoroutineContext = Dispatchers.IO

    /**
     * Throws ClassCastException when env is not a BuildKonfigEnv.
     */
    val baseUrl: String
        get() = (env as BuildKonfigEnv).apiUrl

    companion object {
        // host of the base URL, without scheme and port
        fun hostOf(config: SessionConfig): String {
            return config.baseUrl.substringAfter("://").substringBefore(':')
        }
    }
}
