/*
 * Collects snackbar requests from a flow and hands each one's content and durationMs to the shared
 * snackbar state.
 */
package com.quavivan.chat.ui.component.chrp

import app.ui.model.YouSnackbarRequest
import com.quavivan.chat.ui.utils.YouSnackbarState

private class CHRPFooterSnackbarCollector<T>(
    private val snackbarState: YouSnackbarState
) : kotlinx.coroutines.flow.FlowCollector<YouSnackbarRequest> {
    override suspend fun emit(value: YouSnackbarRequest) {
        snackbarState.showSnackbar(value.content, value.durationMs)
    }
}
