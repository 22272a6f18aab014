package com.quavivan.chat.ui.viewmodel

import app.chat.model.ActionItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that updates supported upload modes and expands the upload buttons.
 */
class SupportedUploadModesCollector(
    private val model: CHRPViewModel,
) : FlowCollector<ActionItem> {
    override suspend fun emit(value: ActionItem) {
        val latest = value
        // Each emitted item recomputes the modes and reopens the upload buttons, even if the user
        // collapsed them.
        model._supportedUploadModes.value = model.updateSupportedUploadModes(latest)
        model._uploadButtonsExpanded.value = true
    }
}
