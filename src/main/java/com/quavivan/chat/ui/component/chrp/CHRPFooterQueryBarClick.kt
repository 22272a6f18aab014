/*
 * A query bar click just runs the supplied freemium sheet callback and suspends until it returns.
 */
package com.quavivan.chat.ui.component.chrp

private suspend fun showFreemiumSheetOnQueryBarClick(showFreemiumSheet: suspend () -> Unit) {
    showFreemiumSheet()
}
