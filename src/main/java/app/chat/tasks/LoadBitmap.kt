package app.chat.tasks

import android.graphics.Bitmap
import app.helpers.AppUtils
import app.http.util.HttpUtils
import app.logging.LogTag
import app.named.BytesSource
import app.named.Named
import app.named.UrlSource
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

/**
 * Resolves the image bytes of [source] and decodes them into a [Bitmap].
 * @return bitmap or null if there are no bytes or decoding fails
 */
internal class LoadBitmap(
    private val source: Named,
    private val loader: AndroidSystemApis,
) {
    suspend fun load(): Bitmap? {
        // Only UrlSource and BytesSource carry image bytes; any other Named gives null.
        val imageBytes: ByteArray? = when (source) {
            is UrlSource -> {
                val url = source.url
                // The repository may return null, which skips decoding and yields null.
                loader.fetchBytes(url)
            }
            is BytesSource -> {
                source.bytes.bytes
            }
            else -> null
        }
        var bitmap: Bitmap? = null
        if (imageBytes != null) {
            try {
                // decodeByteArray returns null for data it cannot decode, which also gives a null
                // result.
                bitmap = BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.size)
            } catch (e: Exception) {
                AppUtils.logDebug(
                    HttpUtils.getLogger(),
                    LogTag.DEFAULT,
                    false,
                    null,
                    null,
                    e,
                    null,
                    { e.message },
                    1982,
                )
            }
        }
        return bitmap
    }
}
