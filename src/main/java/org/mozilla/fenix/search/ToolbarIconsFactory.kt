/*
 * Builds the URL bar's trailing icon for the search dialog: a microphone when the field is empty,
 * a clear button otherwise. Callers use it as a function value that receives toolbar state. The
 * placeholder and text slots of the result are always null. A microphone click goes to a handler
 * bound to the fragment. A clear click goes to a handler that is given the caller's dispatch
 * callback.
 */
package org.mozilla.fenix.search

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.YouToolbarIconData
import com.quavivan.browser.toolbarV2.component.UrlBarIcons
import com.quavivan.browser.toolbarV2.state.ToolbarColors
import com.quavivan.browser.utils.dp
import com.quavivan.browser.utils.compose.KeyboardState
import mozilla.components.browser.state.state.TabSessionState

internal class ToolbarIconsFactory(
    private val context: Context,
    private val fragment: SearchDialogFragment,
) :
    (
        Boolean,
        KeyboardState,
        String,
        TextFieldValue?,
        TabSessionState?,
        ToolbarColors,
        (String) -> Unit,
    ) -> UrlBarIcons {

    override fun invoke(
        flag: Boolean,
        keyboardState: KeyboardState,
        text: String,
        textFieldValue: TextFieldValue?,
        tab: TabSessionState?,
        colors: ToolbarColors,
        dispatch: (String) -> Unit,
    ): UrlBarIcons {
        // Sizes are looked up from dimension resources through dp with the context on every call.
        val displayWidth = dp(R.dimen.you_search_clear_width, context)
        val displayHeight = dp(R.dimen.you_search_clear_height, context)
        // securityIcon and securityIconHeight hold the microphone drawable's width and height from
        // its dimension resources.
        val securityIcon =
            dp(R.dimen.you_search_microphone_width, context)
        val securityIconHeight =
            dp(R.dimen.you_search_microphone_height, context)
        val securityIconDescription = context.getString(R.string.voice_search_content_description)
        val contentDescription = context.getString(R.string.you_toolbar_url_bar_clear_description)
        // Each call creates new icon data and new click handler instances.
        return UrlBarIcons(
            placeholder = null,
            text = null,
            // Empty input shows the microphone, otherwise a clear button.
            trailing = if (textFieldValue?.annotatedString?.text.isNullOrEmpty()) {
                // A null text field value counts as empty, because the safe calls give null and
                // isNullOrEmpty is true, so the microphone shows.
                listOf(
                    YouToolbarIconData(
                        R.drawable.you_revamp_mic,
                        securityIcon,
                        securityIconHeight,
                        securityIconDescription,
                        onClick = MicrophoneClickHandler(fragment),
                    ),
                )
            } else {
                // Any non-empty text, even a single space, gets the clear button, sized by the
                // clear width and height dimensions.
                listOf(
                    YouToolbarIconData(
                        R.drawable.you_clear_textfield,
                        displayWidth,
                        displayHeight,
                        contentDescription,
                        onClick = ClearClickHandler(dispatch),
                    ),
                )
            },
        )
    }
}
