/*
 * Builds the icon set for the home toolbar's URL bar. Only the placeholder slot is filled, with a
 * search glyph sized from a dimension resource and tinted with the toolbar's placeholder color.
 * The result depends only on the context and the colors, so the bar shows the same icon whether it
 * is focused or empty and whatever text or tab it has. It is written as a function object so it
 * can be passed wherever the toolbar expects an icon factory with this seven-argument signature.
 */
package org.mozilla.fenix.home

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.YouToolbarIconData
import com.quavivan.browser.components.toolbar.YouToolbarIconSize
import com.quavivan.browser.toolbarV2.component.UrlBarIcons
import com.quavivan.browser.toolbarV2.state.ToolbarColors
import com.quavivan.browser.utils.compose.KeyboardState
import com.quavivan.browser.utils.dp
import mozilla.components.browser.state.state.TabSessionState

internal class HomeFragmentUrlBarIcons(val context: Context) : (Boolean, KeyboardState, String, TextFieldValue?, TabSessionState?, ToolbarColors, (String) -> Unit) -> UrlBarIcons {
    override fun invoke(
        isFocused: Boolean,
        keyboardState: KeyboardState,
        query: String,
        textFieldValue: TextFieldValue?,
        tabSession: TabSessionState?,
        colors: ToolbarColors,
        onUrl: (String) -> Unit,
    ): UrlBarIcons {
        // The size is read from a dimension resource through the given context on every call. The
        // same value is passed twice to the icon data below.
        val iconSize = dp(R.dimen.you_toolbar_magnifying_glass_alt_icon_size, context)
        // Only the placeholder icon is set, so the search glyph is the only icon shown. It is
        // tinted with the placeholder color.
        return UrlBarIcons(
            placeholder = YouToolbarIconData(
                R.drawable.you_revamp_search_alt,
                iconSize,
                iconSize,
                null,
                YouToolbarIconSize.Medium,
                colors.urlBar.placeholder,
            ),
        )
    }
}
