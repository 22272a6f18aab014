/*
 * A suspending inline helper that just awaits the supplied plans-sheet action.
 */
package com.quavivan.chat.ui.view

private suspend inline fun runPlansSheet(showPlansSheet: suspend () -> Unit) =
  showPlansSheet()
