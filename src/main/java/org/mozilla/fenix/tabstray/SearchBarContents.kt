/*
 * Keeps the typed text in local Compose state seeded from the search store, and copies every edit
 * into the store as the tab filter, so whatever reads the store's filter sees each keystroke. A
 * disposal effect resets the store when the field leaves the screen, and the back arrow only
 * forwards to the caller's callback; the search store is the one shared state this composable
 * writes.
 */
package org.mozilla.fenix.tabstray

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R
import com.quavivan.browser.tabstray.YouTabsTraySearchAction
import com.quavivan.browser.tabstray.YouTabsTraySearchStore
import mozilla.components.browser.state.store.BrowserStore
import org.mozilla.fenix.tabstray.browser.DefaultBrowserTrayInteractor

/**
 * The tray's tab search field: each change of the text becomes the tray's tab filter; the back
 * arrow calls [onBackPressed]. Leaving the field clears the filter and the no-results flag.
 */
@Suppress("LongParameterList")
@Composable
fun SearchBarContents(
    context: Context,
    searchStore: YouTabsTraySearchStore,
    browserStore: BrowserStore,
    backGroundColorOverride: TabsTrayFragment.SearchBarOverrideColors,
    onBackPressed: () -> Unit,
    interactor: DefaultTabsTrayInteractor,
    browserTrayInteractor: DefaultBrowserTrayInteractor,
    inTabSearch: Boolean,
) {
    // Seeded once, at first composition: later changes to the store's filter do not reach the
    // field, and a null filter shows as empty text.
    var query by remember { mutableStateOf(searchStore.state.tabFilterString.orEmpty()) }
    // Keyed on Unit so the effect is set up once per entry into composition; onDispose runs when
    // the bar leaves, not on recomposition.
    DisposableEffect(Unit) {
        onDispose {
            searchStore.dispatch(YouTabsTraySearchAction.ShowNoResultsAction(false))
            searchStore.dispatch(YouTabsTraySearchAction.TabFilterAction(null))
        }
    }
    // The field is controlled: it shows query, so its text changes only through onValueChange, and
    // clearing it dispatches an empty filter, not null.
    TextField(
        value = query,
        onValueChange = {
            query = it
            searchStore.dispatch(YouTabsTraySearchAction.TabFilterAction(it))
        },
        modifier = Modifier
            .fillMaxWidth()
            .background(backGroundColorOverride.background)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        singleLine = true,
        placeholder = { Text(stringResource(R.string.you_tabs_search_hint)) },
        leadingIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(
                    painter = painterResource(R.drawable.ic_back_button),
                    contentDescription = stringResource(R.string.you_action_bar_back_arrow_description),
                )
            }
        },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = backGroundColorOverride.searchBackground,
            unfocusedContainerColor = backGroundColorOverride.searchBackground,
        ),
    )
}
