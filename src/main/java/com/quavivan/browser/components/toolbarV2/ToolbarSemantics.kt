package com.quavivan.browser.components.toolbarV2

import android.content.Context
import android.content.res.Configuration

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.quavivan.browser.toolbarV2.UnifiedToolbarModel
import com.quavivan.browser.toolbarV2.enums.UnifiedToolbarPosition
import com.quavivan.browser.toolbarV2.state.ToolbarState

import org.mozilla.fenix.browser.browsingmode.BrowsingMode

/**
 * Sets the semantics properties of the Toolbar: its position, model, loading state, name and
 * the browsing mode derived from the toolbar colors and the system night mode.
 *
 * @param position One of Top, Bottom, or Auto.
 * @param model the state model for the Toolbar.  Defines what it looks like.
 * @param name the name shown by assistive technologies for the Toolbar (URL bar).
 * @param context Used to read the system night mode.
 * @param state The toolbar state holding the loading progress.
 */
class ToolbarSemantics(
    private val position: UnifiedToolbarPosition,
    private val model: UnifiedToolbarModel,
    private val name: String,
    private val context: Context,
    private val state: MutableState<ToolbarState>,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[UnifiedToolbarPositionKey] = position
        receiver[UnifiedToolbarModelKey] = model
        // A null progress counts as finished; only a progress below 100 marks the toolbar as
        // loading.
        receiver[UnifiedToolbarLoadingKey] = (state.value.loadingProgress ?: 100) < 100
        receiver[UnifiedToolbarNameKey] = name

        // Blend the URL bar background over the toolbar background and compare its
        // lightness with the system night mode to derive the browsing mode.
        val urlBarColorARGB = model.state.value.colors.urlBar
        // Channels and alpha are in 0..1, so the blend below stays in range.
        val urlBarBackground = urlBarColorARGB.background
        val backgroundColor = model.state.value.colors.background
        // Source-over blend, made opaque: a white URL bar at alpha 0.5 over black gives 0.5 on
        // each channel, a mid grey.
        val composedColor = Color(
            red = urlBarBackground.red * urlBarBackground.alpha + backgroundColor.red * (1 - urlBarBackground.alpha),
            green = urlBarBackground.green * urlBarBackground.alpha + backgroundColor.green * (1 - urlBarBackground.alpha),
            blue = urlBarBackground.blue * urlBarBackground.alpha + backgroundColor.blue * (1 - urlBarBackground.alpha),
            alpha = 1F,
            colorSpace = ColorSpaces.Srgb,
        )
        val coloredLight = composedColor.luminance() >= lightThemeThreshold
        val contextIsDark = (
            context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
            ) == Configuration.UI_MODE_NIGHT_YES
        // Light colors in day mode, or dark colors in night mode, give Normal; colors that
        // contradict the system theme give Private.
        val browsingMode = if (coloredLight xor contextIsDark) {
            BrowsingMode.Normal
        } else {
            BrowsingMode.Private
        }
        receiver[UnifiedToolbarBrowsingModeKey] = browsingMode
    }
}

// Luminance at or above that of mid grey counts as a light color.
private val lightThemeThreshold = Color(0xFF888888).luminance()
