package com.quavivan.chat.ui.utils

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Convenience method for use as a <strong>lambda</strong> function to enable vertical scroll on a composable
 * @return Modifier the modifier with vertical scrolling enabled
 */
internal object EnableVerticalScrollLambda {

  @Composable
  operator fun invoke(composed: Modifier): Modifier {
    // The state is remembered per call site, so the scroll position survives recomposition but is
    // never shared between composables.
    val scrollState = rememberScrollState()
    return composed.verticalScroll(scrollState)
  }

}
