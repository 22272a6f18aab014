/*
 * Shows a snackbar for each request collected from a flow, handing its content and its duration in
 * milliseconds to the snackbar state.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.utils.YouSnackbarState
import kotlinx.coroutines.flow.FlowCollector
import app.ui.model.YouSnackbarRequest

internal class ChrpViewSnackbarCollector(
    private val snackbarState: YouSnackbarState,
) : FlowCollector<YouSnackbarRequest> {
    override suspend fun emit(value: YouSnackbarRequest) {
        snackbarState.showSnackbar(value.content, value.durationMs)
    }
}
