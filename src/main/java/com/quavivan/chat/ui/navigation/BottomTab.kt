package com.quavivan.chat.ui.navigation

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/**
 * Represents a bottom tab.
 *
 * @param name the localized string resource for this tab
 * @param index the position of the matching home tab
 * @param icon the icon for this tab
 * @param selectedIcon the icon for this tab when it is selected
 */
data class BottomTab(
    val name: StringResource,
    val index: Int,
    val icon: DrawableResource,
    val selectedIcon: DrawableResource? = null
)
