/*
 * Renders one AI suggestion by its index, followed by a 10 dp gap. A click sends the suggestion
 * through HomeFragmentAskWithAiClick, which opens a chat search.
 */
package org.mozilla.fenix.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.mozilla.fenix.home.suggestions.model.AskWithAISuggestion

internal class HomeFragmentAskWithAiItems(val items: List<AskWithAISuggestion>, val homeFragment: HomeFragment) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or an IndexOutOfBoundsException is thrown. It should
        // come from a lazy list that is sized from this same list.
        val item = items[index]
        AskWithAIItem(suggestion = item, onClick = HomeFragmentAskWithAiClick(homeFragment))
        Spacer(modifier = Modifier.height(10.dp))
    }
}
