/*
 * Shows a wallpaper by passing this view, the chosen Wallpaper and the app settings to
 * PhotoSelector.loadWallpaper on an IO coroutine.
 */
package com.quavivan.browser.home.wallpaper

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.quavivan.browser.utils.PhotoSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.mozilla.fenix.ext.settings

class WallpaperImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    val scope = CoroutineScope(Dispatchers.IO)
    fun setWallpaper(wallpaper: Wallpaper) {
        // Each call starts its own coroutine in the shared scope and does not wait for an earlier
        // one.
        scope.launch {
            PhotoSelector.loadWallpaper(this@WallpaperImageView, wallpaper, context.settings())
        }
    }
}
