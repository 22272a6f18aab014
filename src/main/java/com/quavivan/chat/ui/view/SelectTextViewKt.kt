/*
 * Shows the given text in a read-only, selectable text field under a header with a back button.
 * While the screen is in the composition, it tracks a TextSelected analytics event on clipboard
 * changes. The ActionHandler and ClipboardProvider come from DiHolder. A DisposableEffect
 * registers the clipboard listener and removes it on dispose. The back button sends
 * Navigation.Back to the navigator from LocalYouNavigator.
 */
package com.quavivan.chat.ui.view

import actions.ActionHandler
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.clipboard.AndroidClipboardProvider
import app.clipboard.ClipboardProvider
import clipboard.PrimaryClipListener
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.settings.BackNavigationHeader
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import di.DiHolder
import analytics.events.AnalyticsChatData
import analytics.events.TextSelected
import org.kodein.di.instance

@Composable
fun SelectTextView(modifier: Modifier = Modifier, text: String) {
    val navigator = LocalYouNavigator.current
    val analyticsData = LocalAnalyticsChatData.current
    // With no keys, the DI lookup runs once while this composable stays in the composition, not on
    // every recomposition.
    val actionHandler = remember {
        DiHolder.diDirect.instance<ActionHandler>()
    }

    // If analyticsData or actionHandler changes, the old listener is removed and a new one is
    // registered with the new values.
    DisposableEffect(analyticsData, actionHandler) {
        clipboardListenerEffect(actionHandler, analyticsData)
    }

    // Keyed on navigator, so BackNavigationHeader gets the same lambda instance across
    // recompositions unless the navigator changes.
    val onBack = remember(navigator) {
        return@remember {
            navigateBack(navigator)
        }
    }
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        BackNavigationHeader(
            title = "Select Text",
            onBack = onBack
        )
        SelectionContainer(modifier = Modifier.focusable()) {
            // onValueChange drops input and readOnly is true, so the field always shows the passed
            // text; SelectionContainer lets the user select and copy it.
            TextField(
                value = text, onValueChange = {
                    //no-op
                }, modifier = Modifier
                    .padding(16.dp),
                readOnly = true,
                textStyle = TextStyle(color = theme.oldColors.uiPrimary),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = theme.oldColors.uiPrimary,
                    backgroundColor = theme.oldColors.backgroundPrimary,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
    }
}

//<editor-fold desc="dispose">
// Reports every clipboard change while the screen is shown.
private fun DisposableEffectScope.clipboardListenerEffect(
    actionHandler: ActionHandler,
    analyticsData: AnalyticsChatData
): DisposableEffectResult {
    val clipboardSource: ClipboardProvider = DiHolder.diDirect.instance()
    // The String argument is not used, so each call tracks one TextSelected event whatever the
    // clip text is.
    val onPrimaryChanged: (String) -> Unit = {
        onTextCopied(
            actionHandler,
            analyticsData
        )
    }
    // The injected provider must be an AndroidClipboardProvider; any other type makes this cast
    // throw.
    val provider = clipboardSource as AndroidClipboardProvider
    val listener = PrimaryClipListener(provider, onPrimaryChanged)
    // The listener is stored on the provider so onDispose can remove it; when manager is null,
    // nothing is registered or removed.
    provider.listener = listener
    provider.manager?.addPrimaryClipChangedListener(listener)
    return onDispose {
        provider.manager?.removePrimaryClipChangedListener(provider.listener)
    }
}

private fun onTextCopied(actionHandler: ActionHandler, analyticsData: AnalyticsChatData) {
    actionHandler.track(TextSelected(analyticsData))
}
//</editor-fold>

//<editor-fold desc="navigation">
private fun navigateBack(navigator: YouNavigator){
    navigator.navigate(Navigation.Back)
}
//</editor-fold>
