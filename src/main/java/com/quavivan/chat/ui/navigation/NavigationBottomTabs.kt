/*
 * Declares the two bottom tabs, each with a string label and an icon; only the second also passes
 * a separate selected-state drawable.
 */
package com.quavivan.chat.ui.navigation

import icons.firstTabIcon
import resources.Res
import resources.firstTabLabel
import resources.secondTabIcon
import resources.secondTabLabel
import resources.secondTabSelectedIcon

val bottomTabs: List<BottomTab> = listOf(
    BottomTab(
        Res.string.firstTabLabel,
        0,
        firstTabIcon(),
    ),
    BottomTab(
        Res.string.secondTabLabel,
        1,
        Res.drawable.secondTabIcon,
        Res.drawable.secondTabSelectedIcon,
    ),
)
