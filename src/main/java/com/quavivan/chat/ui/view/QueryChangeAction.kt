/*
 * Reacts to a query change only by awaiting the supplied freemium sheet callback.
 */
package com.quavivan.chat.ui.view

internal suspend fun queryChangeAction(
    showFreemiumSheet: suspend () -> Unit,
) {
    showFreemiumSheet()
}
