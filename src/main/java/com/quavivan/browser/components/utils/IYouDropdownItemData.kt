package com.quavivan.browser.components.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Generic item data for a dropdown.
 *
 * @property icon An icon resource displayed on each item.
 * @property iconPadding The padding applied to the icon of each item.
 * @property text The text displayed on each item.
 * @property onClick Lambda invoked when an item is clicked.
 * The selected [Context] is provided in the first parameter, and
 * a dismiss callback taking an [Int] is provided in the second parameter.
 */
interface IYouDropdownItemData {
    /**
     * May be null; iconPadding has no default here, so implementers still supply it when no icon
     * is set.
     */
    val icon: Int?
    val iconPadding: Pair<Dp, Dp>?
    /**
     * Non-null, unlike icon, so every item must provide text.
     */
    val text: Int
    val content: (@Composable () -> Unit)?
    val onClick: (context: Context, onDismiss: (Int) -> Unit) -> Unit
}
