package org.mozilla.fenix.tabstray

import androidx.compose.runtime.Composable
import com.quavivan.browser.components.utils.YouDropdownItemData
import com.quavivan.browser.tabstray.toolbar.menu.YouTabsTrayMenu

/**
 * The tray's three-dot menu showing [tabsTrayMenuContents] while [isVisible]; closing it, by an
 * item or by tapping outside, calls [onDismissRequest].
 */
@Composable
fun YouTabsTrayMenuWrapper(
    isVisible: Boolean,
    tabsTrayMenuContents: Array<YouDropdownItemData>,
    onAction: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    YouTabsTrayMenu(
        menuItems = tabsTrayMenuContents,
        expanded = isVisible,
        setExpanded = { expanded -> if (!expanded) onDismissRequest() },
    )
}
