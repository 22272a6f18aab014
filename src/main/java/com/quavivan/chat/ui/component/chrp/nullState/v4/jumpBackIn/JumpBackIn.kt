/*
 * Lays out the jump back in section as a full-width, horizontally padded column: a header, a fixed
 * spacer, then the card of threads. The thread list and click callback go to JumpBackInList
 * unchanged, and that list does the filtering, so threads with empty suggestions still reach this
 * level.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.jumpBackIn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.Dimens
import chatcache.CachedChatThread

@Composable
fun JumpBackIn(
    cachedChatThreads: List<CachedChatThread>,
    onClick: (CachedChatThread) -> Unit
) {
    Column(
        modifier             = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.horizontalPadding),
        verticalArrangement  = Arrangement.Top,
        horizontalAlignment  = Alignment.Start
    ) {
        JumpBackInHeader()

        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

        JumpBackInList(cachedChatThreads = cachedChatThreads, onClick = onClick)
    }
}
