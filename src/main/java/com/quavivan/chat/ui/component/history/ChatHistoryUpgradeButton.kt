/*
 * Renders a full-width, rounded button with a transparent background whose visible content comes
 * entirely from ChatHistoryUpgradeButtonContent, with taps going to the caller's onClick.
 */
package com.quavivan.chat.ui.component.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.graphics.Color
import dimens.Radii
import dimens.Spacing

@Composable
fun ChatHistoryUpgradeButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Content padding is zero, so the inner content sets its own spacing, and the caller's
    // modifier comes before fillMaxWidth and Spacing.contentPadding.
    Button(onClick = onClick, modifier = modifier.fillMaxWidth().padding(Spacing.contentPadding), shape = RoundedCornerShape(Radii.button), colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent), contentPadding = PaddingValues(0.dp), content = { ChatHistoryUpgradeButtonContent() })
}
