/*
 * Wraps a suspending callback that shows the plans sheet; execute simply awaits it.
 */
package com.quavivan.chat.ui.view

internal class ShowPlansSheetAction(
    private val showPlansSheet: suspend () -> Unit,
) {
    suspend fun execute() {
        showPlansSheet()
    }
}
