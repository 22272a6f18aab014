/*
 * Defines the common shape of the browser's search engines and a default conversion into the
 * Mozilla Components SearchEngine model. The conversion loads, tints and rasterises the icon
 * resource, and uses a shared blank bitmap if that fails.
 */
package com.quavivan.browser.search

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import mozilla.components.browser.state.search.SearchEngine

interface YouSearchEngine {
    companion object {
        /**
         * Built once, when the companion is first used, and shared by every engine whose icon
         * can't be drawn.
         */
        val fallback: Bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.RGB_565)
    }

    val id: String
    val displayName: String
    val url: String
    val autocompleteUrl: String?
    val icon: Int
    val iconTint: Int?
    val iconWidth: Int
    val iconHeight: Int
    val availability: SearchEngines.Availability

    fun toMozacSearchEngine(context: Context): SearchEngine {
        val id = id
        val name = displayName
        // The tint is applied only when iconTint is non-null. A null drawable, or an exception
        // from getDrawable or toBitmap (a zero width or height, for example), gives fallback.
        val icon = try {
            (
                ContextCompat.getDrawable(context, icon)
                    ?.let { DrawableCompat.wrap(it) }
                    ?.apply { iconTint?.let { tint -> DrawableCompat.setTint(this, tint) } }
                )
                ?.toBitmap(iconWidth, iconHeight)
        } catch (_: Exception) {
            null
        } ?: fallback

        val resultUrls = listOf(url)
        val autoCompleteUrl = autocompleteUrl
        // Every engine is marked BUNDLED and has exactly one result URL.
        return SearchEngine(
            id = id,
            name = name,
            icon = icon,
            type = SearchEngine.Type.BUNDLED,
            resultUrls = resultUrls,
            suggestUrl = autoCompleteUrl,
        )
    }
}
