package com.quavivan.chat.ui.component.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import I6.h_2
import K.x_2
import K6.V_2
import K6.n_2
import i0.w_2

@Composable
fun ChatHistoryUpgradeButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The outer padding comes after fillMaxWidth, so it insets within the full width. Zero
    // contentPadding adds no inner space around the label.
    h_2.a(onClick = onClick, modifier = modifier.fillMaxWidth().padding(n_2.b), iconName = null, buttonShape = RoundedCornerShape(V_2.b), buttonColors = x_2.a(w_2.g), contentPadding = PaddingValues(0.dp), content = { Text(text = "Upgrade") })
}
