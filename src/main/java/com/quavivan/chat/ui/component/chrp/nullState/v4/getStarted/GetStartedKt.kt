/*
 * Lays out the get-started section as a full-width column: a header, a fixed gap, then the
 * horizontal card row, with every click and dismiss callback passed straight through to the row.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.getStarted

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import chatcache.CachedGetStarted
import dimens.Spacing

/**
 * Holds no state of its own; the order of cachedGetStarted decides which click handler each card
 * receives.
 */
@Composable
fun GetStarted(
    cachedGetStarted: List<CachedGetStarted>,
    onPhotoClick: () -> Unit,
    onMicClick: () -> Unit,
    onWebSearchClick: () -> Unit,
    onDismiss: (Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        GetStartedHeader()
        Spacer(modifier = Modifier.height(Spacing.headerGap))

        // * get started row *
        GetStartedList(
            cachedGetStarted,
            onPhotoClick, onMicClick, onWebSearchClick,
            onDismiss
        )
    }
}
