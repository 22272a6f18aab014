/*
 * Models the home-screen wallpaper as one of three kinds: a built-in drawable, a solid color or an
 * uploaded image file. setActive stores the choice in settings and also sets whether text drawn
 * over the wallpaper should be dark. That flag is fixed for each built-in, computed from luminance
 * for a color, and computed from the average of sampled pixels for an uploaded file. loadIntoView
 * shows the wallpaper in an image view on the main dispatcher, setting the scale type and, for
 * built-ins, the image matrix.
 */
package com.quavivan.browser.home.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

import androidx.annotation.AnyThread
import androidx.annotation.CheckResult
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatImageView

import com.quavivan.browser.R
import com.quavivan.browser.utils.getTopCropScaleMatrix
import com.quavivan.browser.utils.isNightMode

import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings

interface Wallpaper {

    /**
     * Built-ins return their constant name, solid colors return "#" plus lowercase hex, and
     * uploads always return "Custom".
     */
    @CheckResult
    fun string(): String

    @AnyThread
    fun setActive(context: Context) {
        val prefs = context.settings()

        prefs.selectedWallpaper = this

        if (this is UserUploaded) {
            prefs.uploadedWallpaperPath = path
            // The scope is not tied to the caller, so the dark-text flag for an upload is written
            // after setActive has returned. If the file cannot be decoded, the flag keeps its
            // previous value.
            CoroutineScope(Dispatchers.IO).launch {
                BitmapFactory.decodeFile(this@Wallpaper.path)?.let {
                    // Sample every 8th pixel in both directions to get the average color
                    val pixel = 8
                    var r = 0L
                    var g = 0L
                    var b = 0L
                    var c = 0L
                    // A 100x50 bitmap samples x = 0, 8, …, 96 (13 values) and y = 0, 8, …, 48 (7
                    // values), so c = 91. The Long sums keep many added channel values from
                    // overflowing.
                    for (y in 0 until it.height step pixel)
                        for (x in 0 until it.width step pixel) {
                            val rgb = it.getPixel(x, y)
                            ++c
                            // Infix calls run left to right, so this is (rgb shr 16) and 0xFF. The
                            // alpha byte is never read.
                            r += rgb shr 16 and 0xFF
                            g += rgb shr 8 and 0xFF
                            b += rgb shr 0 and 0xFF
                        }
                    // The averages are repacked as 0xRRGGBB with zero alpha, which is all
                    // useDarkText reads.
                    val rgb = ((r / c).toInt() shl 16) or
                        ((g / c).toInt() shl 8) or ((b / c).toInt() shl 0)
                    prefs.wallpaperUseDarkText = useDarkText(rgb)
                }
            }
        } else if(this is SolidColor) {
            prefs.wallpaperUseDarkText = useDarkText(this.color)
        } else if(this is BuiltIn){
            prefs.wallpaperUseDarkText = this.useDarkText
        }
    }

    @CheckResult
    @MainThread
    suspend fun loadIntoView(view: AppCompatImageView)

    @Keep
    enum class BuiltIn(
        @DrawableRes val drawable: Int,
        val defaultScaleType: ImageView.ScaleType,
        val useDarkText: Boolean,
        val useTopCrop: Boolean = false
    ) : Wallpaper {
        // Only You sets useTopCrop. Every other constant is stretched to the view's full size in
        // loadIntoView.
        You(
            drawable = R.drawable.you_gradient_home_with_background,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = true,
            useTopCrop = true
        ),
        Gradient1(
            drawable = R.drawable.you_wallpaper_gradient_1,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = true
        ),
        Gradient2(
            drawable = R.drawable.you_wallpaper_gradient_2,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = true
        ),
        Gradient3(
            drawable = R.drawable.you_wallpaper_gradient_3,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = true
        ),
        Gradient4(
            drawable = R.drawable.you_wallpaper_gradient_4,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = true
        ),
        Gradient5(
            drawable = R.drawable.you_wallpaper_gradient_5,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = true
        ),
        Gradient6(
            drawable = R.drawable.you_wallpaper_gradient_6,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = true
        ),
        Gradient7(
            drawable = R.drawable.you_wallpaper_gradient_7,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = true
        ),
        Beans1(
            drawable = R.drawable.you_wallpaper_beans_1,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = true
        ),
        Beans2(
            drawable = R.drawable.you_wallpaper_beans_2,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = false
        ),
        Beans3(
            drawable = R.drawable.you_wallpaper_beans_3,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = true
        ),
        Beans4(
            drawable = R.drawable.you_wallpaper_beans_4,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = false
        ),
        Beans5(
            drawable = R.drawable.you_wallpaper_beans_5,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = false
        ),
        Beans6(
            drawable = R.drawable.you_wallpaper_beans_6,
            defaultScaleType = ImageView.ScaleType.MATRIX,
            useDarkText = true
        );

        // The enum name is the stored form, so renaming a constant changes what string() returns.
        override fun string(): String = this.name

        override suspend fun loadIntoView(view: AppCompatImageView) {
            withContext(Dispatchers.Main) {
                view.setImageResource(this@BuiltIn.drawable)
                view.scaleType = this@BuiltIn.defaultScaleType
                // All constants use MATRIX, so each built-in takes one of the two matrix branches.
                if (this@BuiltIn.defaultScaleType == ImageView.ScaleType.MATRIX) {
                    if (this@BuiltIn.useTopCrop) {
                        val matrix: Matrix = view.imageMatrix
                        view.imageMatrix =
                            getTopCropScaleMatrix(view.width, view.drawable.intrinsicWidth, matrix)
                    } else {
                        val matrix: Matrix = view.imageMatrix
                        // The view's width and height are read at call time. For a 1080x2400 view
                        // and a 540x1000 drawable, the scales are 2.0 and 2.4, so the image is
                        // stretched unevenly when the aspect ratios differ.
                        val wScale: Float = view.width.toFloat() / view.drawable.intrinsicWidth
                        val hScale: Float = view.height.toFloat() / view.drawable.intrinsicHeight
                        val newMatrix = Matrix(matrix) // Copy
                        // setScale replaces every value copied from the old matrix, leaving a pure
                        // scale about the top-left corner.
                        newMatrix.setScale(wScale, hScale, 0f, 0f)
                        view.imageMatrix = newMatrix
                    }
                }
                // For You, the text colour follows day or night mode at load time, overriding the
                // fixed true that setActive stores.
                if (this@BuiltIn == You) {
                    with(view.context) {
                        components.settings.wallpaperUseDarkText = !isNightMode(this)
                    }
                }
            }
        }

        companion object {}
    }

    data class SolidColor(val color: Int) : Wallpaper {
        /**
         * Leading zeros are dropped, so 0x00FF00 gives "#ff00". Values with the top bit set are
         * negative Ints and get a minus sign.
         */
        override fun string(): String = "#" + color.toString(16)

        override suspend fun loadIntoView(view: AppCompatImageView) {
            withContext(Dispatchers.Main) {
                val drawable = ColorDrawable(color)
                // FIT_XY stretches the ColorDrawable over the whole view.
                view.scaleType = ImageView.ScaleType.FIT_XY
                view.setImageDrawable(drawable)
            }
        }
    }

    data class UserUploaded(val path: String) : Wallpaper {
        override fun string(): String = "Custom"

        /** The uploaded picture, decoded from its file off the main thread; null when it cannot be read. */
        suspend fun bitmap(): Bitmap? = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }

        override suspend fun loadIntoView(view: AppCompatImageView) {
            // The file is read on the IO dispatcher, then control switches to Main because the
            // view may only be touched there.
            withContext(Dispatchers.IO) {
                val bitmap = withContext(Dispatchers.IO) {
                    BitmapFactory.decodeFile(this@UserUploaded.path)
                }
                withContext(Dispatchers.Main) {
                    view.scaleType = ImageView.ScaleType.MATRIX
                    view.setImageBitmap(bitmap)
                }
                view.context.settings().wallpaperUseDarkText
            }
        }
    }

    companion object {
        // Relative luminance of the sRGB color; bright backgrounds get dark text
        fun useDarkText(color: Int): Boolean {
            // Red, green and blue are listed in that order so the indices 0 to 2 line up with the
            // weights below.
            return listOf(
                color shr 16 and 0xFF,
                color shr 8 and 0xFF,
                color shr 0 and 0xFF,
            ).map {
                val value: Double = it.toDouble() / 255.0
                // Each channel is scaled to the range 0 to 1 and converted to linear light. Mid
                // gray 128 gives 0.502, which becomes 0.528^2.4 ≈ 0.216.
                if (value < 0.04045) value / 12.92
                else ((value + 0.055) / 1.055).pow(2.4)
            }.let {
                // Gray 0x808080 has luminance ≈ 0.216, which is above the threshold, so it gets
                // dark text. White gives 1.0 (true), and black gives 0 (false).
                0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] > 0.179
            }
        }
    }
}
