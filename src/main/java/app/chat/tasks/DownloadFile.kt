/*
 * Downloads url through AuthRequests.get and returns the body bytes when the status is 2xx. A
 * non-2xx status or any thrown Exception is logged with ErrorCode.DownloadFailure and yields null.
 * When a 2xx result carries an AbortOutcome, the abort message itself is returned encoded as
 * bytes. Both log calls pass a lambda that supplies url.
 */
package app.chat.tasks

import app.chat.stream.AbortOutcome
import app.chat.stream.SessionConfig
import app.chat.stream.SuccessOutcome
import app.di3.AppConfig
import app.helpers.AppUtils
import app.logging.ErrorCode
import app.logging.LogTag
import io.ktor.client.statement.bodyAsBytes
import app.chat.stream.AuthRequests

/**
 * Downloads the file at [url] and returns its bytes, or null when the request fails.
 */
class DownloadFile(
    private val config: SessionConfig,
    private val url: String
) {

    suspend fun download(): ByteArray? {
        val L = LogTag
        return try {
            // The second argument is true only when url begins with AppConfig.baseUrl, and the
            // builder lambda sets baseUrl to the full url.
            val auth = AuthRequests.get(
                config,
                url.startsWith(AppConfig.baseUrl),
                false,
            ) { baseUrl = url }
            // The range is inclusive, so 200 and 299 succeed while 300 and above take the logging
            // branch.
            if (auth.statusCode in 200..299) {
                when (val result = auth.outcome) {
                    is SuccessOutcome -> result.response.bodyAsBytes()
                    is AbortOutcome -> "expected authenticated user but no tokens were found".encodeToByteArray()
                }
            } else {
                // Non-2xx response: report status and body, then give up.
                val body = auth.getBodyTextOrAbortMessage()
                AppUtils.logError(
                    AppUtils.logger(),
                    L,
                    false,
                    null,
                    "download",
                    null,
                    "status=${auth.statusCode}; $body",
                    ErrorCode.DownloadFailure,
                    mapOf("status" to auth.statusCode),
                    { url }
                )
                null
            }
        } catch (t: Exception) {
            AppUtils.logError(
                AppUtils.logger(),
                L,
                false,
                null,
                "download",
                t,
                null,
                ErrorCode.DownloadFailure,
                null,
                { url }
            )
            null
        }
    }
}
