/*
 * Passes vm.openFilePicker to the upload gate as a callback tagged FilePicker; the picker opens
 * only if the gate calls it.
 */
package com.quavivan.chat.ui.component.chrp

import analytics.events.PickerType
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

private suspend fun launchFilePicker(
    gateUploadButtons: suspend (PickerType, () -> Unit) -> Unit,
    vm: CHRPViewModel
) {
    gateUploadButtons(PickerType.FilePicker) { vm.openFilePicker() }
}
