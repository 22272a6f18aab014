package com.quavivan.browser.tabstray.view

/**
 * Called by a tab move to let the recycler update its drag state.
 */
typealias DragUpdateRecycler = () -> Unit
