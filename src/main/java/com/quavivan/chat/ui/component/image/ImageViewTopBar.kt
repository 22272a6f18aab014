/*
 * Draws a fixed-height row holding one back-arrow button that calls onBack, which does nothing by
 * default. Its height comes from the same topBarHeight that ImageViewContainer subtracts when
 * limiting vertical pan, so the two must stay in step.
 */
package com.quavivan.chat.ui.component.image

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dimens.UploadButtonsVisibility

/**
 * A top bar row that contains a "back" navigation action.
 */
@Composable
fun ImageViewTopBar(onBack: () -> Unit = { }) {
    // The fixed height, together with CenterVertically, centres the button in the bar. The 20dp
    // padding insets it from the screen edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = UploadButtonsVisibility.topBarHeight)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onBack is passed straight through and runs on every tap.
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .size(UploadButtonsVisibility.iconButtonSize),
        ) {
            // Because contentDescription is null, screen readers get no label for this button.
            Icon(imageVector = Icons.Filled.ArrowBack,
                contentDescription = null // Decorative
            )
        }
    }
}
