/*
 * Passes vm.takePhoto to the upload gate as a callback tagged Camera; the camera opens only if the
 * gate calls it.
 */
package com.quavivan.chat.ui.component.chrp

import analytics.events.PickerType
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

private suspend fun launchTakePhoto(
    gateUploadButtons: suspend (PickerType, () -> Unit) -> Unit,
    vm: CHRPViewModel
) {
    gateUploadButtons(PickerType.Camera) { vm.takePhoto() }
}
