/*
 * Draws a full-width row of bottom tabs, one weighted column per entry of bottomTabs, and reports
 * taps through onBottomTabClicked without changing the selection itself. The caller owns the
 * selected tab. It passes a HomeTab, whose position in HomeTab.entries is compared with each
 * BottomTab.index, so the two orderings must agree.
 */
package com.quavivan.chat.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.bottomTabBorder
import com.quavivan.chat.ui.utils.global
import com.quavivan.chat.ui.view.HomeTab
import dimens.BarDimens
import app.resources.Dimens
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Bottom navigation bar with one item per [BottomTab].
 */
@Composable
fun BottomNavigationBar(
    modifier: Modifier = Modifier,
    tab: HomeTab? = HomeTab.HOME,
    onBottomTabClicked: (BottomTab) -> Unit,
) {

    val viewModel = global
    // Collected as state so the bar recomposes with the new background when the theme switches
    // between dark and light.
    val currentTheme by viewModel.themeState.collectAsState()

    val backgroundColor =
        if (currentTheme.isDark()) theme.colors.background2 else theme.colors.background1

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(BarDimens.height)
                .bottomTabBorder(theme.colors.border3)
                .background(
                    color =
                        backgroundColor,
                    shape = RectangleShape,
                ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For example, the third HomeTab entry gives 2 and highlights the item whose index is 2. A
        // null or absent tab gives -1, which matches no item with a non-negative index.
        val currentTabIndex = HomeTab.entries.indexOf(tab)
        val tabs = bottomTabs
        for (tabItem in tabs)
            // Each column has a weight of 1, so the row is split evenly whatever the number of
            // tabs.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // The null indication above removes the press ripple. The click only
                        // forwards the tab, and the selection changes only when the caller passes
                        // a new tab value.
                        onBottomTabClicked(tabItem)
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val isSelected = tabItem.index == currentTabIndex
                val color = if (isSelected) theme.colors.brand else theme.colors.foreground2

                // The selected icon is used only when the item is selected and has one; otherwise
                // the plain icon shows, with the same tint as the label.
                Icon(
                    painter =
                        painterResource(
                            if (isSelected && tabItem.selectedIcon != null)
                                tabItem.selectedIcon
                            else
                                tabItem.icon
                        ),
                    contentDescription =
                        stringResource(tabItem.name),
                    modifier =
                        Modifier
                            .padding(bottom = Dimens.iconBottomPadding)
                            .size(25.dp),
                    tint = color
                )

                // The same string resource serves as the icon's content description and as this
                // label.
                Text(
                    text = stringResource(tabItem.name),
                    color = color,
                    style = theme.type.labelXSmall,
                )
            }
    }
}
