/*
 * Adds a file-icon upload button to a row by delegating to QueryBarUploadButton with a localized
 * upload label, handing over openFilePicker as its click handler along with the caller's modifier.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.strings.LocaleState
import app.resources.strings.ResourceIndex

@Composable
public fun RowScope.QueryBarFileButton(modifier: Modifier = Modifier, openFilePicker: () -> Unit) {
  QueryBarUploadButton(icon = ResourceIndex.file.value, iconDescription = LocaleState.uploadFileLabel.value,
  	onClick = openFilePicker, modifier = modifier)
}
