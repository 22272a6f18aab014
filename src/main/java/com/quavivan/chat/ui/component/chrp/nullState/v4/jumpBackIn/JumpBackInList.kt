/*
 * Builds a bordered, flat card that lists cached threads through JumpBackInItem. Threads with an
 * empty suggestion are dropped first, and every later step, including the divider choice, works on
 * the filtered list. Each entry gets its own click lambda that calls the shared onClick with that
 * entry's thread.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.jumpBackIn

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ColorToken
import chatcache.CachedChatThread
import com.quavivan.chat.ui.theme.getTheme

@Composable
fun JumpBackInList(
    cachedChatThreads: List<CachedChatThread>,
    onClick          : (CachedChatThread) -> Unit
) {
    // Filtering before indexing keeps the dividers between entries only. For example, with three
    // threads where one has an empty suggestion, two remain, lastIndex is 1, and only index 0 gets
    // a divider. An empty result still draws the empty card.
    val filteredCachedChatThreads = cachedChatThreads.filter {
        it.suggestion.isNotEmpty()
    }

    Card(
        modifier  = Modifier.fillMaxWidth(),
        shape     = RoundedCornerShape(ColorToken.cardCornerRadius),
        colors    = CardDefaults.cardColors(containerColor = getTheme().colors.background1),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border    = BorderStroke(
            width = 1.dp,
            color = getTheme().colors.border2
        )
    ) {
        Column(
            modifier             = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp, horizontal = 20.dp),
            verticalArrangement  = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment  = Alignment.CenterHorizontally
        ) {
            filteredCachedChatThreads.forEachIndexed { index, cachedChatThread ->
                val chatThreadSuggestion = cachedChatThread.suggestion
                val chatThreadTitle      = cachedChatThread.title
                val displayHorizontalRule = index < filteredCachedChatThreads.lastIndex

                // Keyed on onClick and the thread, so the same lambda is kept across
                // recompositions until either one changes.
                val onClickMapped = remember(onClick, cachedChatThread) { { onClick(cachedChatThread) } }
                // The suggestion becomes the row's main text and the title becomes its subtitle.
                JumpBackInItem(
                    chatThreadQuery       = chatThreadSuggestion,
                    chatThreadSuggestion  = chatThreadTitle,
                    displayHorizontalRule = displayHorizontalRule,
                    onClick               = onClickMapped
                )
            }
        }
    }
}
