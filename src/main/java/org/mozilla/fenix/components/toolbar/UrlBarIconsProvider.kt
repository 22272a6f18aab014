/*
 * Supplies the url bar's icon on each call, choosing it from the selected tab's url and security
 * and from the default search engine. A listed page with hidden controls gets a sparkle whose
 * click does nothing. A search page of the default engine gets a search icon, and any other page
 * gets a secure or insecure padlock. The non-sparkle icons open quick settings through the
 * delegate. The focus, keyboard, text, color and updateText parameters are not read.
 */
package org.mozilla.fenix.components.toolbar

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.YouToolbarIconData
import com.quavivan.browser.toolbarV2.component.UrlBarIcons
import com.quavivan.browser.toolbarV2.delegate.BrowserUnifiedToolbarDelegate
import com.quavivan.browser.toolbarV2.state.ToolbarColors
import com.quavivan.browser.utils.dp
import com.quavivan.browser.utils.compose.KeyboardState
import com.quavivan.browser.utils.isSearchEngineSearch
import mozilla.components.browser.state.state.TabSessionState
import org.mozilla.fenix.ext.components

/**
 * Builds the url bar's leading icon. There are never trailing icons.
 */
class UrlBarIconsProvider(
    private val context: Context,
    private val view: YouBrowserToolbarView,
    private val toolbarDelegate: BrowserUnifiedToolbarDelegate,
) :
    (Boolean, KeyboardState, String, TextFieldValue, TabSessionState?, ToolbarColors, (String) -> Unit) -> UrlBarIcons {
    override fun invoke(
        focused: Boolean,
        keyboardState: KeyboardState,
        displayUrl: String,
        value: TextFieldValue,
        tab: TabSessionState?,
        toolbarColors: ToolbarColors,
        updateText: (String) -> Unit,
    ): UrlBarIcons {
        // Both padlocks share this description. The search icon has none, and the sparkle uses the
        // literal "sparkle".
        val padlockDescription = context.getString(com.quavivan.browser.R.string.you_toolbar_padlock_description)

        // All icon sizes are resolved from dimension resources on every call.
        val searchWidth = dp(R.dimen.you_unified_toolbar_revamp_search_icon_width, context)
        val searchHeight = dp(R.dimen.you_unified_toolbar_revamp_search_icon_height, context)
        val securePadlockWidth = dp(R.dimen.you_toolbar_secure_padlock_icon_width, context)
        val securePadlockHeight = dp(R.dimen.you_toolbar_secure_padlock_icon_height, context)
        val insecurePadlockWidth = dp(R.dimen.you_toolbar_insecure_padlock_icon_width, context)
        val insecurePadlockHeight = dp(R.dimen.you_toolbar_insecure_padlock_icon_height, context)

        val sparkleWidth = dp(R.dimen.sparkle_width, context)
        val sparkleHeight = dp(R.dimen.sparkle_height, context)

        // The engine is read from the store's current state, so the icon follows a change of
        // default engine on the next call.
        val searchEngine = context.components.core.youBrowserStore.state.defaultSearchEngine
        val hideUrls = view.urlBarHideUrls
        val url = tab?.content?.url

        val start =
            if (url != null && url.substringBefore('?') in hideUrls && url.contains("hideControls=true")) {
                YouToolbarIconData(
                    R.drawable.sparkle,
                    sparkleWidth,
                    sparkleHeight,
                    "sparkle",
                    onClick = {},
                )
            } else {
                when {
                    // The search check comes before the security check, so a secure results page
                    // still shows the search icon. The url may be null here.
                    isSearchEngineSearch(searchEngine, url) ->
                        YouToolbarIconData(
                            R.drawable.you_revamp_search,
                            searchWidth,
                            searchHeight,
                            null,
                            onClick = {
                                toolbarDelegate.openQuickSettings()
                            },
                        )

                    // Comparing with true sends a null tab, content or securityInfo to the
                    // insecure padlock.
                    tab?.content?.securityInfo?.secure == true ->
                        YouToolbarIconData(
                            R.drawable.you_padlock_secure,
                            securePadlockWidth,
                            securePadlockHeight,
                            padlockDescription,
                            onClick = {
                                    toolbarDelegate.openQuickSettings()
                            },
                        )

                    else ->
                        YouToolbarIconData(
                            R.drawable.you_padlock_insecure,
                            insecurePadlockWidth,
                            insecurePadlockHeight,
                            padlockDescription,
                            onClick = {
                                    toolbarDelegate.openQuickSettings()
                            },
                        )
                }
            }

        // There is exactly one leading icon.
        return UrlBarIcons(leading = listOf(start))
    }
}
