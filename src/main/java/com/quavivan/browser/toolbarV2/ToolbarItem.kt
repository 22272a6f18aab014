/*
 * Describes, as immutable data, the three kinds of toolbar items: an icon button built from
 * resources, free composable content, and a button whose inner content the caller composes. Each
 * variant carries a test tag and an optional parent component.
 */
package com.quavivan.browser.toolbarV2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.layout.ContentScale
import com.quavivan.browser.toolbarV2.component.ToolbarComponent
import com.quavivan.browser.toolbarV2.enums.NavigationButtonSize
import com.quavivan.browser.toolbarV2.state.ToolbarState

@Immutable
sealed interface ToolbarItem {
    /**
     * The type is nullable here, although every variant shown overrides it with a non-null String.
     */
    val testTag: String?

    data class Button(
        override val testTag: String,
        val size: NavigationButtonSize,
        @DrawableRes val icon: Int,
        val iconWidth: Int,
        val iconHeight: Int,
        val contentScale: ContentScale,
        @StringRes val description: Int?,
        @ColorRes val overrideTint: Int?,
        val onClick: (() -> Unit)?,
        val onLongPress: (() -> Unit)?,
        val parentComponent: ToolbarComponent?,
    ) : ToolbarItem

    /**
     * The content lambda is composed with the current toolbar state and a String.
     */
    data class Custom(
        override val testTag: String,
        val parentComponent: ToolbarComponent?,
        val content: @Composable (ToolbarState, String) -> Unit,
    ) : ToolbarItem

    /**
     * Like Button, this variant has size and click handlers, but a lambda draws its inner content
     * using the row scope, toolbar state and a Boolean.
     */
    data class CustomButton(
        override val testTag: String,
        val size: NavigationButtonSize,
        val parentComponent: ToolbarComponent?,
        val onClick: (() -> Unit)?,
        val onLongPress: (() -> Unit)?,
        val content: @Composable (RowScope, ToolbarState, Boolean) -> Unit,
    ) : ToolbarItem
}
