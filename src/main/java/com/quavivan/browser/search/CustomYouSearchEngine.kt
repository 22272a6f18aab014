/*
 * Describes a search engine whose icon is a ready-made bitmap rather than a drawable resource. It
 * runs the interface's default conversion to a Mozilla Components SearchEngine, then swaps that
 * result's icon for the bitmap.
 */
package com.quavivan.browser.search

import android.content.Context
import android.graphics.Bitmap
import com.quavivan.browser.R
import mozilla.components.browser.state.search.SearchEngine

data class CustomYouSearchEngine(
    override val id: String,
    override val displayName: String,
    override val url: String,
    override val autocompleteUrl: String? = null,
    val bitmap: Bitmap,
    override val availability: SearchEngines.Availability = SearchEngines.Availability.Always,
    override val icon: Int = R.drawable.none,
    override val iconWidth: Int = 0,
    override val iconHeight: Int = 0,
    override val iconTint: Int? = 0,
) : YouSearchEngine {
    /**
     * Lets callers pass the bitmap fourth by position. In the primary constructor that slot is
     * autocompleteUrl, so this form always leaves suggestions null.
     */
    constructor(
        id: String,
        displayName: String,
        url: String,
        bitmap: Bitmap,
    ) : this(id, displayName, url, null, bitmap)

    /**
     * The engine's own [bitmap] is its icon; the resource icon is only a blank placeholder.
     */
    override fun toMozacSearchEngine(context: Context): SearchEngine =
        super.toMozacSearchEngine(context).copy(icon = bitmap)
}
