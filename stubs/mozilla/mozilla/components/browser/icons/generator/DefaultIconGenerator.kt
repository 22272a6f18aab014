// Stand-in for Mozilla Android Components browser-icons (mozilla.components.browser.icons.generator): draws a fallback icon, the first letter of the site's host on a colour picked from the host.
package mozilla.components.browser.icons.generator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import mozilla.components.browser.icons.Icon
import mozilla.components.browser.icons.IconRequest

class DefaultIconGenerator {
    /**
     * The palette, corner radius (an eighth of the side) and white text are fixed here, whereas
     * the library's generator takes them as constructor resource arguments.
     */
    private val colors = intArrayOf(
        0xFF9A4C00.toInt(), 0xFFAB008D.toInt(), 0xFF4C009C.toInt(), 0xFF002E9C.toInt(),
        0xFF009EC2.toInt(), 0xFF009D02.toInt(), 0xFF51AD00.toInt(), 0xFF36385A.toInt(),
    )

    fun generate(context: Context, request: IconRequest): Icon {
        val size = context.resources.getDimensionPixelSize(request.size.dimen).coerceAtLeast(1)
        val host = Uri.parse(request.url).host?.removePrefix("www.").orEmpty()
        val color = colors[Math.floorMod(host.hashCode(), colors.size)]
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        val radius = size / 8f
        canvas.drawRoundRect(RectF(0f, 0f, size.toFloat(), size.toFloat()), radius, radius, paint)
        val letter = host.firstOrNull { it.isLetterOrDigit() }?.uppercase() ?: "?"
        paint.color = Color.WHITE
        paint.textSize = size / 2f
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(letter, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        return Icon(bitmap, color = color, source = Icon.Source.GENERATOR)
    }
}
