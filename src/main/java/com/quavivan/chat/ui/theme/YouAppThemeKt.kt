/*
 * Resolves the app theme from the view model's theme state and the system dark setting, then
 * exposes it to its content through a composition local whose default throws. Palettes are
 * remembered per theme and night-mode pair, and each typography is derived from its palette's text
 * color. Font families come from the injected IconSet. The monospace one is built on first use and
 * stored back on that object. getTheme reads the provided value, so it works only inside
 * YouAppTheme's content.
 */
@file:JvmName("YouAppThemeKt")

package com.quavivan.chat.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import di.DiHolder
import app.events.ChatActions
import app.events.ChatViewModel
import app.generated.resources.Res
import app.generated.resources.roboto_mono_bold
import app.generated.resources.roboto_mono_extralight
import app.generated.resources.roboto_mono_light
import app.generated.resources.roboto_mono_medium
import app.generated.resources.roboto_mono_regular
import app.generated.resources.roboto_mono_semibold
import app.generated.resources.roboto_mono_thin
import app.helpers.AppUtils
import app.resources.IconSet
import org.jetbrains.compose.resources.Font
import org.kodein.di.instance

/**
 * Static local: a new value recomposes the whole provided subtree, and reading it with no provider
 * above fails.
 */
val LocalYouAppTheme: ProvidableCompositionLocal<YouAppTheme> = staticCompositionLocalOf<YouAppTheme> {
    throw IllegalStateException("No YouTheme provided")
}

@Composable
fun YouAppTheme(content: @Composable () -> Unit) {
    // Looked up once and kept across recompositions; the cast below requires this binding to be a
    // ChatViewModel, or it throws ClassCastException.
    val diDirect = remember { DiHolder.diDirect.instance<ChatActions>() }

    val chatState = diDirect as ChatViewModel

    val isNightMode = isSystemInDarkTheme()

    // Emissions on themeState recompose this function, which changes the theme key of both
    // remember blocks.
    val themeSt = chatState.themeState.collectAsState()

    val theme = themeSt.value

    // The block, including the focusState write, runs only on first composition or when theme or
    // isNightMode changes, not on every recomposition.
    val oldColors by remember(
        theme,
        isNightMode
    ) {
        // Keep the view model's dark-mode flag in sync with the system setting
        chatState.focusState.value = isNightMode
        mutableStateOf(getOldColors(theme, isNightMode))
    }
    val colors by remember(theme, isNightMode) {
        mutableStateOf(getColors(theme, isNightMode))
    }

    val oldTypeColors = oldColors.uiPrimary

    // Rebuilt on each recomposition from the current palette's primary UI color.
    val oldType =
        com.quavivan.chat.ui.theme.old.YouType.getDefaultYouType(oldTypeColors)

    val type = YouType.getDefaultYouType(colors.foreground1)

    val diDirect1 = remember { DiHolder.diDirect.instance<IconSet>() }
    val iconset = diDirect1

    val inter = iconset.getFullIconSet()

    // The monospace family is built once and cached on the icon set
    var robotoMono = iconset.secondaryIconSet
    // Null only the first time; later calls reuse the family stored at the end of this branch.
    if (robotoMono == null) {
        val fonts = listOf(
            Font(Res.font.roboto_mono_bold, FontWeight.Bold),
            Font(Res.font.roboto_mono_extralight, FontWeight.ExtraLight),
            Font(Res.font.roboto_mono_light, FontWeight.Light),
            Font(Res.font.roboto_mono_medium, FontWeight.Medium),
            Font(Res.font.roboto_mono_regular, FontWeight.Normal),
            Font(Res.font.roboto_mono_semibold, FontWeight.SemiBold),
            Font(Res.font.roboto_mono_thin, FontWeight.Thin)
        )
        robotoMono = if (fonts.size == 7) {
            FontFamily(fonts)
        } else {
            // Report the incomplete font set and fall back to the default family
            AppUtils.logError(AppUtils.logger(), message = { "Unable to load font family" })
            FontFamily.Default
        }
        // Stored on the shared IconSet, so the family outlives this composition.
        iconset.secondaryIconSet = robotoMono
    }
    val robotoMono1 = robotoMono

    val lumen = iconset.getBasicIconSet()
    val lumen1 = lumen

    CompositionLocalProvider(
        value = LocalYouAppTheme.provides(
            YouAppTheme(
                oldColors = oldColors,
                oldType = oldType,
                colors = colors,
                type = type,
                inter = inter,
                robotoMono = robotoMono1,
                lumen = lumen1
            )
        )
    ) {
        content()
    }
}

/**
 * Returns the nearest provided theme; outside YouAppTheme this throws IllegalStateException.
 */
@Composable
fun getTheme(): YouAppTheme {
    val localYouAppTheme = LocalYouAppTheme

    val currentValue = localYouAppTheme.current

    return currentValue
}

private fun getColors(theme: YouTheme, isNightMode: Boolean): YouColors {

    val lightColors = YouColors.lightColors

    val darkColors = YouColors.darkColors

    // Dark only when the theme is not light and is either dark or following a night-mode system; a
    // theme with isLight and isDark both false gives dark when isNightMode is true and light
    // otherwise.
    return if (!theme.isLight() && (theme.isDark() || isNightMode)) darkColors else lightColors
}

private fun getOldColors(theme: YouTheme, isNightMode: Boolean): com.quavivan.chat.ui.theme.old.YouColors {
    val lightColors = com.quavivan.chat.ui.theme.old.YouColors.lightColors
    val darkColors = com.quavivan.chat.ui.theme.old.YouColors.darkColors
    // Same rule as getColors, so the old and new palettes always agree on light or dark.
    return if (!theme.isLight() && (theme.isDark() || isNightMode)) darkColors else lightColors
}
