/*
 * Passes vm.openPhotoPicker to the upload gate as a callback tagged PhotoPicker; the picker opens
 * only if the gate calls it.
 */
package com.quavivan.chat.ui.component.chrp

import analytics.events.PickerType
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

private suspend fun launchPhotoPicker(
    gateUploadButtons: suspend (PickerType, () -> Unit) -> Unit,
    vm: CHRPViewModel
) {
    gateUploadButtons(PickerType.PhotoPicker) { vm.openPhotoPicker() }
}
