/*
 * Builds a decoration lambda, shaped like BasicTextField's decorationBox, that places a search
 * icon, the supplied inner field and an optional clear button in one row. The placeholder and the
 * clear button both depend on searchString, so a change to it recomposes the row. Clearing drops
 * focus, sends empty results to the view model, and then empties both the local string and the
 * flow.
 */
package com.quavivan.chat.ui.view

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.viewmodel.SearchViewModel
import app.resources.Dimens
import kotlinx.coroutines.flow.MutableStateFlow
import org.jetbrains.compose.resources.stringResource
import app.resources.strings.LocaleState
import androidx.compose.runtime.MutableState

fun SearchTextField3(
    interactionSource: MutableInteractionSource,
    searchTextFlow: MutableStateFlow<String>,
    searchString: MutableState<String>,
    searchVector: ImageVector,
    closeVector: ImageVector,
    focusManager: FocusManager,
    searchViewModel: SearchViewModel,
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier
                .padding(end = Dimens.iconSpacing)
                .size(16.dp),
            imageVector = searchVector,
            contentDescription = "Search Icon",
            tint = getTheme().colors.foreground2,
        )
        // Takes all the width left beside the icons, and because min constraints are not
        // propagated, its children measure at their own size.
        Box(modifier = Modifier.weight(1f), propagateMinConstraints = false) {
            if (searchString.value.isEmpty()) {
                // Drawn before the field, so the field lies above it, and dimmed to 60% alpha.
                Text(
                    text = stringResource(LocaleState.searchPlaceholder.value),
                    style = getTheme().type.bodySmall,
                    color = getTheme().colors.foreground1.copy(alpha = 0.6f),
                )
            }

            innerTextField()
        }

        // With an empty query no clear icon is placed, so the row ends at the text area.
        if (searchString.value.isNotEmpty()) {
            // Drops focus and results, then pushes the emptied query to the flow
            val onClick =
                remember(focusManager, searchViewModel, searchTextFlow) {
                    {
                        focusManager.clearFocus()
                        searchViewModel.updateSearchResults(listOf())
                        searchString.value = ""
                        // Reads searchString after it was emptied, so the flow receives an empty
                        // string; swapping these two lines would push the old query, such as
                        // "abc", again.
                        searchTextFlow.value = searchString.value
                    }
                }

            // With indication set to null there is no press highlight; clicks are reported through
            // the caller's interactionSource.
            Icon(
                modifier =
                Modifier
                    .size(16.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick,
                    ),
                imageVector = closeVector,
                contentDescription = "Clear Text",
                tint = getTheme().colors.foreground2,
            )
        }
    }
}
