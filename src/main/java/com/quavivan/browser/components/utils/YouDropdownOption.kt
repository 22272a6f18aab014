/*
 * Describes one dropdown entry by its text resource, optional icon and padding, click action and a
 * composable renderer. Content draws the entry by handing these stored values, plus the caller's
 * selection state and callbacks, to that renderer.
 */
package com.quavivan.browser.components.utils

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

data class YouDropdownOption(
    @StringRes val text: Int,
    @DrawableRes val icon: Int?,
    val iconPadding: Pair<Dp, Dp>?,
    val onClick: (Context, onDismiss: (Int) -> Unit) -> Unit,
    val content: @Composable (
        title: Int,
        icon: Int?,
        iconPadding: Pair<Dp, Dp>?,
        selected: Boolean,
        onSelect: (Int) -> Unit,
        onClick: (Context, (Int) -> Unit) -> Unit,
        onDismiss: () -> Unit
    ) -> Unit
) : YouDropdownItem {

    /**
     * Draws nothing itself, so the look depends entirely on the content lambda.
     */
    @Composable
    override fun Content(
        selected: Boolean,
        onSelect: (Int) -> Unit,
        onDismiss: () -> Unit
    ) = content(
        text, icon, iconPadding, selected, onSelect, onClick, onDismiss
    )
}
