/*
 * Holds one search-engine icon item for a RecyclerView, keeping its bound views and the
 * selectEngine callback that click listeners call with an engine, or with null.
 */
package com.quavivan.browser.toolbar.engineselector

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavivan.browser.search.YouDefaultSearchEngine
import com.quavivan.browser.search.YouSearchEngine
import org.mozilla.fenix.databinding.YouSearchEngineIconBinding
import kotlin.math.roundToInt

class EngineViewHolder(
    view: View,
    val selectEngine: (YouSearchEngine?) -> Unit,
) : RecyclerView.ViewHolder(view) {
    /**
     * One density-independent pixel converted to whole pixels with this screen's display metrics,
     * e.g. density 2.75 gives 2.75, rounded to 3.
     */
    val oneDp = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        1f,
        itemView.context.resources.displayMetrics
    ).roundToInt()

    /**
     * Binds to the view passed to the constructor, which must hold the icon layout's views.
     */
    val binding = YouSearchEngineIconBinding.bind(view)

    companion object {
        // The three default engines Amazon, Wikipedia and YouTube.
        val whiteBackgrounds = arrayOf(
            YouDefaultSearchEngine.Amazon,
            YouDefaultSearchEngine.Wikipedia,
            YouDefaultSearchEngine.YouTube
        )
    }
}
