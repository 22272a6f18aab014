/*
 * Adds a camera-icon upload button to a row by delegating to QueryBarUploadButton with the
 * takePhotoLabel value as its description, passing takePhoto straight through as the click
 * handler.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.strings.ResourceIndex
import app.resources.strings.LocaleState

@Composable
public fun RowScope.QueryBarCameraButton(modifier: Modifier = Modifier, takePhoto: () -> Unit) {
  QueryBarUploadButton(
  	icon = ResourceIndex.camera.value,
  	iconDescription = LocaleState.takePhotoLabel.value,
  	onClick = takePhoto,
  	modifier = modifier
  )
}
