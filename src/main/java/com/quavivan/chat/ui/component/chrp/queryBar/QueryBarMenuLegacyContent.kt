/*
 * Stacks content in a Column filled with a theme background color chosen by whether the app theme
 * is dark.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.theme.YouTheme

@Composable
fun QueryBarMenuLegacyContent(
    appTheme: State<YouTheme>,
    content: @Composable () -> Unit,
) {
    // Reads the theme state during composition, so a theme change recomposes this and switches
    // between background3 for dark and background1 otherwise.
    val background = if (appTheme.value.isDark) {
        getTheme().colors.background3
    } else {
        getTheme().colors.background1
    }

    Column(
        modifier = Modifier.background(
            color = background,
            shape = RectangleShape,
        ),
    ) { content() }
}
