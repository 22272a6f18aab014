package com.quavivan.chat.ui.component.chrp

import app.ui.model.YouSnackbarRequest
import com.quavivan.chat.ui.utils.YouSnackbarState

private class CHRPFooterSnackbarCollector<T>(
    private val snackbarState: YouSnackbarState
) : y8.j_2<YouSnackbarRequest> {
    /**
     * Shows each emitted request with the content and duration it carries.
     */
    override suspend fun emit(value: YouSnackbarRequest) {
        snackbarState.showSnackbar(value.content, value.durationMs)
    }
}
