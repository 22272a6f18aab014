package org.mozilla.fenix.utils

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.mozilla.fenix.components.FenixSnackbar

// How long the undo action is offered before [operation] runs.
internal const val UNDO_DELAY = 3000L

/**
 * Shows [message] in a snackbar on [view] with an [undoActionTitle] action; undoing runs
 * [onCancel], otherwise [operation] runs once the undo time ran out. The snackbar sits above
 * [anchorView] when given and is moved up over the bottom toolbar with [paddedForBottomToolbar].
 * [elevation] is not applied by this snackbar.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
fun CoroutineScope.allowUndo(
    view: View,
    message: String,
    undoActionTitle: String,
    onCancel: suspend () -> Unit = {},
    operation: suspend () -> Unit,
    anchorView: View? = null,
    elevation: Float? = null,
    paddedForBottomToolbar: Boolean = false,
) {
    var requestedUndo = false
    launch {
        FenixSnackbar.make(view, FenixSnackbar.LENGTH_LONG, paddedForBottomToolbar)
            .setText(message)
            .setAnchorView(anchorView)
            .setAction(undoActionTitle) {
                requestedUndo = true
                launch { onCancel() }
            }
            .show()
        delay(UNDO_DELAY)
        if (!requestedUndo) {
            operation()
        }
    }
}
