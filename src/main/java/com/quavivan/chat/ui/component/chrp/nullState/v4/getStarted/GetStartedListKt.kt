/*
 * Shows the cached cards in a horizontally scrolling row, giving each card a click handler picked
 * by its position and a dismiss callback that reports that position.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.getStarted

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import chatcache.CachedGetStarted
import androidx.compose.ui.graphics.Color
import dimens.Spacing

@Composable
fun GetStartedList(
    cachedGetStarted: List<CachedGetStarted>,
    onPhotoClick: () -> Unit,
    onMicClick: () -> Unit,
    onWebSearchClick: () -> Unit,
    onDismiss: (Int) -> Unit
) {
    // Card click handlers by position; the photo handler is the fallback
    val clickHandlers = remember(onPhotoClick, onMicClick, onWebSearchClick) {
        // Order matters: index 0 is photo, 1 mic, 2 web search; remember is keyed on all three, so
        // any new lambda rebuilds the list.
        listOf(onPhotoClick, onMicClick, onWebSearchClick)
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = rememberLazyListState(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.itemGap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Empty keyed item; under spacedBy it still adds one Spacing.itemGap before the first
        // card.
        item(key = "leadingSpacer") {
        }

        // index counts only cachedGetStarted entries, not the padding items, so with five cards
        // indexes 3 and 4 fall back to onPhotoClick, and dismissing the third card reports 2.
        itemsIndexed(cachedGetStarted) { index, item ->
            GetStartedItem(
                text = item.text,
                iconBackgroundColor = Color(item.backgroundColor).copy(alpha = 0.25f),
                iconString = item.stringIcon,
                onClick = clickHandlers.getOrElse(index) { onPhotoClick },
                onDismiss = {
                    onDismiss(index)
                }
            )
        }

        item(key = "trailingSpacer") {
        }
    }
}
