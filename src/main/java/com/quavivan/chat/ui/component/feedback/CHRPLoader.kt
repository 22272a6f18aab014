/*
 * Shows a full-screen loading state: a 100 dp circular spinner in the theme's brand colour,
 * centred in a Box.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme

@Composable
fun CHRPLoader() {
  // Filling all the space given lets Alignment.Center put the spinner in the middle of that space.
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
  ) {
    CircularProgressIndicator(
      modifier = Modifier.size(100.dp),
      color = getTheme().colors.brand,
      strokeWidth = 4.dp,
    )
  }
}
