/*
 * Passes the engine given at construction to the holder's selectEngine callback each time the view
 * is clicked.
 */
package com.quavivan.browser.toolbar.engineselector

import android.view.View
import com.quavivan.browser.search.YouSearchEngine

class EngineClickListener(
    private val holder: EngineViewHolder,
    private val engine: YouSearchEngine,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.selectEngine.invoke(engine)
    }
}
