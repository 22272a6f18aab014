/*
 * Each query change just runs the supplied freemium sheet callback and suspends until it finishes.
 */
package com.quavivan.chat.ui.component.chrp

private suspend fun showFreemiumSheetOnQueryChange(showFreemiumSheet: suspend () -> Unit) {
    showFreemiumSheet()
}
