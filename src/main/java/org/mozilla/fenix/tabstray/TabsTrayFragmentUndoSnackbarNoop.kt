/*
 * Provides an undo action that does nothing when invoked.
 */
package org.mozilla.fenix.tabstray

internal fun TabsTrayFragment.UndoSnackbarNoop(): suspend () -> Unit = {}
