/*
 * Composable header for the AI suggestion section. It shows a title and a 10 dp gap only while the
 * suggestion state holds at least one entry, so an empty list leaves no heading behind.
 */
package org.mozilla.fenix.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import org.mozilla.fenix.home.suggestions.model.AskWithAISuggestion

internal class HomeFragmentAskWithAiHeader(val textTertiary: Color, val aiSuggestions: State<List<AskWithAISuggestion>>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading State.value inside a composable subscribes it to that state. The header
        // therefore appears or disappears on recomposition whenever the suggestion list changes
        // between empty and non-empty.
        if (aiSuggestions.value.isNotEmpty()) {
            Text(
                text = stringResource(R.string.browse_with_ai),
                color = textTertiary,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                fontFamily = interFont,
            )
            // The spacer sits inside the same check, so no gap is left when the list is empty.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
