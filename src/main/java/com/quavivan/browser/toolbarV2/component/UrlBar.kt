package com.quavivan.browser.toolbarV2.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.YouToolbarSearchBar
import com.quavivan.browser.toolbarV2.ToolbarItem
import com.quavivan.browser.toolbarV2.delegate.UnifiedToolbarDelegate
import com.quavivan.browser.toolbarV2.state.ToolbarColors
import com.quavivan.browser.utils.compose.KeyboardState
import com.quavivan.browser.utils.compose.keyboardAsState
import com.quavivan.browser.utils.compose.textDimensionResource
import mozilla.components.browser.state.selector.findCustomTabOrSelectedTab
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.ext.observeAsComposableState
import mozilla.components.support.ktx.util.URLStringUtils

/**
 * The url bar as a [UnifiedToolbar] component: shows the current page's address (the custom tab
 * [customTabSessionId], else the selected tab), read only unless [readOnly] is false, with the
 * icons [iconsProvider] picks; taps, edits and submissions go to [delegate].
 */
class UrlBar(
    private val store: BrowserStore,
    private val delegate: UnifiedToolbarDelegate,
    private val hint: String,
    private val customTabSessionId: String? = null,
    private val readOnly: Boolean = true,
    private val iconsProvider: (
        Boolean, KeyboardState, String, TextFieldValue, TabSessionState?, ToolbarColors, (String) -> Unit,
    ) -> UrlBarIcons = { _, _, _, _, _, _, _ -> UrlBarIcons() },
) : ToolbarComponent {

    // The field's text and selection; set to the page's address whenever that changes.
    val _textFieldValueState = mutableStateOf(TextFieldValue(""))

    // The inline completion shown after the typed text, null for none.
    val autocompleteSuggestionState = mutableStateOf<String?>(null)

    private val focusRequester = FocusRequester()

    // Moves the input focus into the field (once it is shown).
    fun requestFocus() {
        focusRequester.requestFocus()
    }

    override val item = ToolbarItem.Custom(
        testTag = "youToolbarComponentUrlBar",
        parentComponent = this,
        content = { state, tag ->
            val tab = store.observeAsComposableState {
                it.findCustomTabOrSelectedTab(customTabSessionId) as? TabSessionState
            }.value
            val displayUrl = URLStringUtils.toDisplayUrl(tab?.content?.url ?: "").toString()
            var focused by remember { mutableStateOf(false) }
            var value by _textFieldValueState
            LaunchedEffect(displayUrl) { value = TextFieldValue(displayUrl) }
            val keyboardState by keyboardAsState()
            val updateText = { text: String ->
                value = TextFieldValue(text)
                delegate.onTextUpdated(text)
            }
            val icons = iconsProvider(focused, keyboardState, displayUrl, value, tab, state.colors, updateText)
            val colors = state.colors.urlBar

            YouToolbarSearchBar(
                modifier = Modifier.fillMaxWidth().testTag(tag),
                text = value.text,
                textState = value,
                autocompleteSuggestion = autocompleteSuggestionState.value,
                placeholder = hint,
                leadingIcons = icons.leading,
                textIcon = icons.text,
                placeholderIcon = icons.placeholder,
                trailingIcons = icons.trailing,
                readOnly = readOnly,
                autocompleteTapToFill = false,
                focusRequester = focusRequester,
                fontSize = textDimensionResource(R.dimen.you_unified_toolbar_revamp_url_bar_readonly_font_size),
                letterSpacing = 0.sp,
                textColor = colors.text,
                suggestionTextColor = colors.suggestionText,
                placeholderTextColor = colors.placeholder,
                iconColor = colors.icon,
                backgroundColor = colors.background,
                suggestionBackgroundColor = colors.suggestionBackground,
                onSearchBarFocusChanged = {
                    focused = it
                    delegate.onUrlBarFocusChanged()
                },
                onTap = delegate::onUrlBarTapped,
                onLongPress = delegate::onUrlBarLongPressed,
                onTextChanged = updateText,
                onTextStateChanged = {
                    value = it
                    delegate.onTextFieldValueUpdated(it)
                },
                onSubmit = delegate::onSubmit,
            )
        },
    )
}
