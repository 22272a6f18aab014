/*
 * Builds the home screen's toolbar overflow menu as a single custom toolbar item whose entries
 * navigate from the home fragment, flip the desktop-mode preference for the next tab, or delete
 * browsing data and quit. The item list, the popup visibility and the desktop switch value live in
 * Compose mutable state owned by this instance, so the composable and plain callbacks such as
 * dismissMenu read and write the same objects. The item initializer fills the list once, and the
 * init block, which runs after it, starts mirroring the stored desktop-mode preference into the
 * switch state.
 */
package com.quavivan.browser.toolbarV2.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.YouToolbarMenuButton
import com.quavivan.browser.components.toolbar.menu.YouToolbarMenuItem
import com.quavivan.browser.components.toolbarV2.LocalToolbarState
import com.quavivan.browser.toolbarV2.ToolbarItem
import com.quavivan.browser.toolbarV2.delegate.HomeUnifiedToolbarDelegate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mozilla.appservices.places.BookmarkRoot
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.components.FenixSnackbar
import org.mozilla.fenix.components.toolbar.ToolbarPosition
import org.mozilla.fenix.ext.nav
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.settings.deletebrowsingdata.deleteAndQuit
import org.mozilla.fenix.utils.Settings

class HomeMenu(
    activity: HomeActivity,
    controller: NavController,
    delegate: HomeUnifiedToolbarDelegate,
    private val viewLifecycleOwner: LifecycleOwner,
    private val scope: LifecycleCoroutineScope,
    private val rootView: ComposeView, // Receive the root view
) : ToolbarComponent {

    /**
     * Written once while item is built; the composable observes this same state object, so any
     * later write would recompose the menu.
     */
    private val menuItemsState = mutableStateOf<List<YouToolbarMenuItem>>(emptyList())
    /**
     * Shared by the button's own visibility callback and dismissMenu, which every clickable entry
     * calls after acting so the popup closes.
     */
    private val menuVisibleState = mutableStateOf(false)
    /**
     * The switch renders from this value, which only the preference flow in init updates; onToggle
     * writes the setting, and the switch follows once the flow emits the new value.
     */
    private val desktopModeState = mutableStateOf(false)
    private val settings: Settings = activity.settings

    fun dismissMenu() {
        menuVisibleState.value = false
    }

    /**
     * Uses the activity as receiver so getString resolves the labels from it; the labels are read
     * once here and are not refreshed later.
     */
    override val item: ToolbarItem = with(activity) {
        // Each navigation entry passes R.id.homeFragment together with its directions to the nav
        // extension, and closes the menu only after that call returns.
        val bookmarksItem = YouToolbarMenuItem.Text(
            text = getString(R.string.library_bookmarks),
            icon = R.drawable.ic_bookmark_list,
            onClick = {
                val directions = NavGraphDirections.actionGlobalBookmarkFragment(
                    BookmarkRoot.Mobile.id
                )
                controller.nav(R.id.homeFragment, directions)
                dismissMenu()
            }
        )
        val historyItem = YouToolbarMenuItem.Text(
            text = getString(R.string.library_history),
            icon = R.drawable.ic_history,
            onClick = {
                val directions = ActionOnlyNavDirections(R.id.action_global_historyFragment)
                controller.nav(R.id.homeFragment, directions)
                dismissMenu()
            }
        )
        val downloadsItem = YouToolbarMenuItem.Text(
            text = getString(R.string.library_downloads),
            icon = R.drawable.ic_download,
            onClick = {
                val directions = ActionOnlyNavDirections(R.id.action_global_downloadsFragment)
                controller.nav(R.id.homeFragment, directions)
                dismissMenu()
            }
        )
        val extensionsItem = YouToolbarMenuItem.Text(
            text = getString(R.string.browser_menu_add_ons),
            icon = R.drawable.ic_addons_extensions,
            onClick = {
                val directions =
                    NavGraphDirections.actionGlobalAddonsManagementFragment()
                controller.nav(R.id.homeFragment, directions)
                dismissMenu()
            }
        )
        val customizeHomeItem = YouToolbarMenuItem.Text(
            text = getString(R.string.browser_menu_customize_home_1),
            icon = R.drawable.ic_customize,
            onClick = {
                val directions = ActionOnlyNavDirections(R.id.action_global_widgetEditorFragment)
                controller.nav(R.id.homeFragment, directions)
                dismissMenu()
            }
        )
        val desktopModeItem = YouToolbarMenuItem.Switch(
            text = getString(R.string.browser_menu_desktop_site),
            state = desktopModeState,
            onToggle = {
                settings.openNextTabInDesktopMode = it
            }
        )
        val settingsItem = YouToolbarMenuItem.Text(
            text = getString(R.string.settings),
            icon = R.drawable.mozac_ic_settings_24,
            onClick = {
                val directions = NavGraphDirections.actionGlobalSettingsFragment()
                controller.nav(R.id.homeFragment, directions)
                dismissMenu()
            }
        )
        // Creates the snackbar on the root view before handing it, the activity and the lifecycle
        // scope to deleteAndQuit.
        val quitItem = YouToolbarMenuItem.Text(
            text = getString(R.string.delete_browsing_data_on_quit_action),
            icon = R.drawable.mozac_ic_cross_circle_24,
            onClick = {
                val snackbar = FenixSnackbar.make(rootView)
                deleteAndQuit(activity, scope, snackbar)
                dismissMenu()
            }
        )

        // listOfNotNull drops the quit entry when shouldDeleteBrowsingDataOnQuit is false; the
        // setting is checked only here, so changing it later has no effect on an existing
        // HomeMenu. For example, with the setting off the list has 9 entries instead of 10.
        val menuItems: List<YouToolbarMenuItem> = listOfNotNull(
            bookmarksItem,
            historyItem,
            downloadsItem,
            extensionsItem,
            YouToolbarMenuItem.Divider(id = "desktopModeSection"),
            desktopModeItem,
            YouToolbarMenuItem.Divider(id = "settingsSection"),
            customizeHomeItem,
            settingsItem,
            quitItem.takeIf { settings.shouldDeleteBrowsingDataOnQuit },
        )
        menuItemsState.value = menuItems

        // The content lambda ignores its first argument and uses the supplied tag as the button's
        // test tag.
        ToolbarItem.Custom(
            testTag = "youToolbarComponentHomeMenu",
            parentComponent = this@HomeMenu,
        ) { _, tag ->

            var menuVisible by remember { menuVisibleState }
            // remember returns the class-level state objects rather than creating new ones, so the
            // delegated menuVisible setter writes straight into menuVisibleState, the same state
            // that dismissMenu clears.
            val menuItems by remember { menuItemsState }

            // Add-on submenu, loading, back and forward are fixed off here, and the position is
            // always BOTTOM for this home menu.
            YouToolbarMenuButton(
                modifier = Modifier.testTag(tag),
                menuVisible = menuVisible,
                menuItems = menuItems,
                addonMenuVisible = false,
                addonMenuItems = emptyList(),
                toolbarPosition = ToolbarPosition.BOTTOM,
                loading = false,
                backEnabled = false,
                forwardEnabled = false,
                colors = LocalToolbarState.current.colors.menu,
                onMenuVisibilityChange = { menuVisible = it },
                onAddonsSubMenuVisibilityChange = {},
                performHaptic = remember(delegate) {
                    // Keyed on delegate so the same function reference is reused across
                    // recompositions until the delegate changes.
                    delegate::performHaptic
                },
            )
        }
    }

    /**
     * flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
     * distinctUntilChanged skips repeated values, so the state is written only when the preference
     * actually changes.
     */
    init {
        // Keep the desktop-mode switch in sync with the stored preference.
        settings.desktopModePreference
            .state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { desktopModeState.value = it }
            .launchIn(scope)
    }
}
