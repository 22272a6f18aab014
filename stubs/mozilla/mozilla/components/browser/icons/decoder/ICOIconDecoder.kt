// Stand-in for Mozilla Android Components browser-icons (mozilla.components.browser.icons.decoder): reads .ico files whose images are PNG, picking the one nearest the target size.
package mozilla.components.browser.icons.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.nio.ByteBuffer
import java.nio.ByteOrder
import mozilla.components.support.images.DesiredSize
import mozilla.components.support.images.decoder.ImageDecoder

class ICOIconDecoder : ImageDecoder {
    override fun decode(data: ByteArray, desiredSize: DesiredSize): Bitmap? {
        if (data.size < 6) return null
        val header = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        if (header.getShort(0).toInt() != 0 || header.getShort(2).toInt() != 1) return null
        val count = header.getShort(4).toInt() and 0xFFFF
        // Each directory entry is 16 bytes: width, height (0 = 256), ..., size and offset of the image.
        val entries = (0 until count).mapNotNull { index ->
            val at = 6 + index * 16
            if (at + 16 > data.size) return@mapNotNull null
            val width = (data[at].toInt() and 0xFF).let { if (it == 0) 256 else it }
            val length = header.getInt(at + 8)
            val offset = header.getInt(at + 12)
            if (offset < 0 || length <= 0 || offset + length > data.size) null else Triple(width, offset, length)
        }
        val best = entries.filter { it.first >= desiredSize.min }
            .minByOrNull { kotlin.math.abs(it.first - desiredSize.target) } ?: return null
        return BitmapFactory.decodeByteArray(data, best.second, best.third)
    }
}
