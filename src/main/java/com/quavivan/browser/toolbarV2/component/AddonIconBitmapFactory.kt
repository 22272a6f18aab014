/*
 * Turns a pixel size into a square ARGB_8888 bitmap of the default web extension icon, tinted with
 * the primary text color, for use as an add-on menu icon. The drawable is loaded from the menu's
 * activity, stretched over the whole bitmap, tinted and drawn. If the drawable cannot be loaded, a
 * blank bitmap of the same size is returned instead.
 */
package com.quavivan.browser.toolbarV2.component

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import com.quavivan.browser.R

/**
 * Draws the tinted default web extension icon as a menu bitmap.
 */
internal class AddonIconBitmapFactory(
    private val menu: BrowserMenu,
) : (Int) -> Bitmap {

    override fun invoke(sizePx: Int): Bitmap {
        val colorResId = R.color.you_text_primary

        return (
                ContextCompat.getDrawable(
                    menu.activity,
                    R.drawable.mozac_ic_web_extension_default_icon,
                )?.let { drawable ->
                    val width = sizePx ?: drawable.intrinsicWidth
                    val height = sizePx ?: drawable.intrinsicHeight
                    // ARGB_8888 keeps an alpha channel, so pixels the icon leaves unpainted stay
                    // see-through.
                    val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                    // Bounds cover the whole canvas, so a 48 px request scales the icon to 48 by
                    // 48 whatever its intrinsic size.
                    Canvas(newBitmap).also { canvas ->
                        drawable.setBounds(0, 0, canvas.width, canvas.height)

                        val tintColor = colorResId?.let {
                            ContextCompat.getColor(menu.activity, it)
                        }

                        if (tintColor != null) {
                            // SRC_ATOP recolors only the pixels the icon already paints, so its
                            // outline and transparency are kept.
                            drawable.colorFilter = PorterDuffColorFilter(
                                tintColor,
                                PorterDuff.Mode.SRC_ATOP,
                            )
                        }

                        // Drawing comes last, after the bounds and the filter are set, so the
                        // output is scaled and tinted.
                        drawable.draw(canvas)
                    }

                    newBitmap
                } ?: Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                )
    }
}
