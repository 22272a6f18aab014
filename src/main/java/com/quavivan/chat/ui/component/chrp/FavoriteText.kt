/*
 * Shows the favorite action label in the bodyMedium style from getTheme(): the remove text when
 * isStarred is true, the add text otherwise, the same choice the star icon makes.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.quavivan.chat.ui.theme.getTheme

internal class FavoriteText(
    private val isStarred: Boolean,
    private val removeFromFavorites: String,
    private val addToFavorites: String
) {

    @Composable
    operator fun invoke() {
        Text(
            text = if (isStarred) removeFromFavorites else addToFavorites,
            style = getTheme().type.bodyMedium
        )
    }
}
