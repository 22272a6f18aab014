/*
 * Hands PickerType.Camera and a takePhoto action to the supplied gate, which receives the action
 * and may invoke it.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import analytics.events.PickerType

private suspend fun takePhotoFromUpload(gateUploadButtons: suspend (PickerType, () -> Unit) -> Unit, vm: CHRPViewModel): Unit =
  gateUploadButtons(PickerType.Camera) { vm.takePhoto() }
