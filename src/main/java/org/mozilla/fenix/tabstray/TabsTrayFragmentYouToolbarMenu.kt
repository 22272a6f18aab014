/*
 * Shows the tabs tray overflow menu from the fragment's menu items and its visibility flow. It
 * also keeps the three-dot button's background in step with whether the menu is open.
 */
package org.mozilla.fenix.tabstray

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import com.quavivan.browser.R
import com.quavivan.browser.tabstray.toolbar.menu.YouTabsTrayMenu

/**
 * YouTabsTray Toolbar menu for the [TabsTrayFragment].
 */
@Composable
internal fun TabsTrayFragment.YouToolbarMenu() {
    val items = remember { tabsTrayMenuItemsState }
    val visibilityState = tabsTrayMenuVisible.collectAsState()
    val visibility = remember { visibilityState }.value

    YouTabsTrayMenu(
        menuItems = items.value,
        expanded = visibility,
        setExpanded = {
            tabsTrayMenuVisible.value = it

            if (it) {
                // Opening the menu highlights the three-dot touch box. The binding must still
                // exist at that point, or this line throws.
                _youTabsTrayBinding!!.threeDotMenuTouchBox
                    .setBackgroundResource(R.drawable.you_tab_tray_menu_icon_background)
            } else {
                // Resource id 0 clears the background when the menu closes.
                _youTabsTrayBinding!!.threeDotMenuTouchBox
                    .setBackgroundResource(0)
            }
        },
    )
}
