// Stand-in for Mozilla Android Components support-images (mozilla.components.support.images.decoder): turning image bytes into a bitmap near the desired size.
package mozilla.components.support.images.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import mozilla.components.support.images.DesiredSize

interface ImageDecoder {
    // The bitmap, or null when the bytes are not an image this decoder reads or it is too small.
    fun decode(data: ByteArray, desiredSize: DesiredSize): Bitmap?
}

// Decodes what Android's BitmapFactory reads (PNG, JPEG, GIF, WebP, BMP), downsampled toward the
// target size.
class AndroidImageDecoder : ImageDecoder {
    override fun decode(data: ByteArray, desiredSize: DesiredSize): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(data, 0, data.size, bounds)
        val side = minOf(bounds.outWidth, bounds.outHeight)
        if (side <= 0 || side * desiredSize.maxScaleFactor < desiredSize.min) return null
        var sampleSize = 1
        while (side / (sampleSize * 2) >= desiredSize.target) sampleSize *= 2
        return BitmapFactory.decodeByteArray(data, 0, data.size, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    }
}
