package app.chat.tasks

import app.chat.stream.AbortOutcome
import app.chat.stream.SessionConfig
import app.chat.stream.SuccessOutcome
import app.http.url.UrlChecks
import app.http.util.HttpUtils
import app.logging.ErrorCode
import app.logging.LogTag
import app.logging.core.Loggers
import app.logging.report.error
import app.text.CharsetConstants
import app.text.encoding.encodeToBytes

/**
 * Downloads the file at [url] and returns its bytes, or null when the request fails.
 */
class DownloadFile(
    private val config: SessionConfig,
    private val url: String
) {

    suspend fun download(): ByteArray? {
        // The tag is read once and shared by both error reports below.
        val L = LogTag
        return try {
            val auth = com.launchdarkly.sdk.android.L.C(
                config,
                UrlChecks.isInternal(url),
                false,
                RequestLambdas(url, 1)
            )
            // Only 2xx responses are read. Any other status is logged with its body and yields
            // null.
            if (auth.statusCode in 200..299) {
                // Both outcomes return bytes. On abort the bytes are the encoded message text, not
                // null.
                when (val result = auth.outcome) {
                    is SuccessOutcome -> HttpUtils.readBytes(result.response)
                    is AbortOutcome -> encodeToBytes(
                        "expected authenticated user but no tokens were found",
                        CharsetConstants.DEFAULT
                    )
                }
            } else {
                // Non-2xx response: report status and body, then give up.
                val t = auth.readText()
                Loggers.current().error(
                    L,
                    false,
                    null,
                    "download",
                    null,
                    "status=${auth.statusCode}; $t",
                    ErrorCode.DownloadFailure,
                    ValueLambdas(0, auth),
                    MessageLambdas(url, 1)
                )
                null
            }
        } catch (t: Exception) {
            Loggers.current().error(
                L,
                false,
                null,
                "download",
                t,
                null,
                ErrorCode.DownloadFailure,
                PlainLambdas(2),
                MessageLambdas(url, 2)
            )
            null
        }
    }
}
