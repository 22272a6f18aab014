/*
 * A suggestion click only shows the freemium sheet through the injected callback.
 */
package com.quavivan.chat.ui.view

class SuggestionClickAction(
    private val showFreemiumSheet: suspend () -> Unit
) {
    suspend fun execute() {
        showFreemiumSheet()
    }
}
