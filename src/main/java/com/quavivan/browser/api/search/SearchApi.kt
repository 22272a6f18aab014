package com.quavivan.browser.api.search

import android.view.View

/**
 * Implementations report whether a view exists and look up views by id.
 */
abstract class SearchApi {
    abstract fun onHasView() : Boolean
    abstract fun onFindViewById(id: Int) : View?
}
