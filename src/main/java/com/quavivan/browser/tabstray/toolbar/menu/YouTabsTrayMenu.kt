/*
 * Builds four fixed arrays of dropdown entries for the tabs tray, plus a composable that draws a
 * three-dot icon and opens a dropdown of whichever array the caller passes in. Every entry's click
 * lambda calls one interactor method, often with a boolean that means "selected tabs" (true) or
 * "all tabs" (false). The composable turns each entry into a dropdown option and wraps its click
 * so the menu also closes afterwards. The caller owns the open state through expanded and
 * setExpanded. The collections flag is read once, when the class is constructed, and decides
 * whether the save entries exist.
 */
package com.quavivan.browser.tabstray.toolbar.menu

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.quavivan.browser.R
import com.quavivan.browser.components.utils.YouDropdown
import com.quavivan.browser.components.utils.YouDropdownGraphic
import com.quavivan.browser.components.utils.YouDropdownIconMenuItem
import com.quavivan.browser.components.utils.YouDropdownItemData
import com.quavivan.browser.components.utils.YouDropdownOption
import com.quavivan.browser.tabstray.toolbar.DefaultYouTabsTrayToolbarInteractor
import com.quavivan.browser.tabstray.toolbar.YouTabsTrayToolbarInteractor
import kotlinx.coroutines.flow.StateFlow

/**
 * The dropdown menu of available actions on Tabs.
 *
 * @param interactor Handles the different actions the user can take on a tab.
 * @param collectionsEnabled A [StateFlow] indicating whether collections are enabled.
 */
class YouTabsTrayMenu(
    interactor: DefaultYouTabsTrayToolbarInteractor,
    collectionsEnabled: StateFlow<Boolean>,
) {
    /**
     * The click lambdas use this.interactor, which is this property rather than the constructor
     * parameter; both refer to the same object.
     */
    private val interactor: YouTabsTrayToolbarInteractor = interactor

    /**
     * Entries for the case with no selection and no group: enter select mode, share all tabs
     * (onShare(false)), recently closed, and close all tabs (onClose(false)). This array always
     * holds exactly four items.
     */
    val normalMenuItems: Array<YouDropdownItemData> =
        arrayOf(
            YouDropdownItemData(
                text = R.string.you_tabs_menu_select,
                imageResource = R.drawable.you_group_tabs,
            ) { _, _ ->
                this.interactor.onEnterSelectMode()
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_share_all_tabs,
                imageResource = R.drawable.mozac_ic_share_android_24,
            ) { _, _ ->
                this.interactor.onShare(false)
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_recently_closed,
                imageResource = R.drawable.you_close_all_tabs,
            ) { _, _ ->
                this.interactor.onOpenRecentlyClosed()
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_close_all,
                imageResource = R.drawable.you_close_all_tabs,
            ) { _, _ ->
                this.interactor.onClose(false)
            },
        )
    /**
     * Entries for selected tabs without the ungroup option. takeIf turns the save-to-collection
     * entry into null when collectionsEnabled.value is false at construction, and filterNotNull
     * removes it, so the array has 3 items (flag false) or 4 items (flag true). The flag is not
     * read again, so later changes to the flow do not change this array.
     */
    val normalSelectMenuItems: Array<YouDropdownItemData> =
        arrayOf(
            YouDropdownItemData(
                text = R.string.you_tabs_menu_bookmark,
                imageResource = R.drawable.you_dictionary,
            ) { _, _ ->
                this.interactor.onBookmark()
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_share_selected_tabs,
                imageResource = R.drawable.mozac_ic_share_android_24,
            ) { _, _ ->
                this.interactor.onShare(true)
            },
            YouDropdownItemData(
                    text = R.string.you_tabs_menu_save_to_collection,
                    imageResource = R.drawable.you_save_tabs,
                ) { _, _ ->
                    this.interactor.onSave()
                }
                .takeIf { collectionsEnabled.value },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_close_selected,
                imageResource = R.drawable.you_close_all_tabs,
            ) { _, _ ->
                this.interactor.onClose(true)
            },
        ).filterNotNull().toTypedArray()
    /**
     * Same entries as normalSelectMenuItems, plus ungroup selected (onUngroup(true)) placed before
     * close. This gives 4 items without collections or 5 with them, with the save entry dropped
     * the same way.
     */
    val normalSelectMenuItemsWithGroup: Array<YouDropdownItemData> =
        arrayOf(
            YouDropdownItemData(
                text = R.string.you_tabs_menu_bookmark,
                imageResource = R.drawable.you_dictionary,
            ) { _, _ ->
                this.interactor.onBookmark()
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_share_selected_tabs,
                imageResource = R.drawable.mozac_ic_share_android_24,
            ) { _, _ ->
                this.interactor.onShare(true)
            },
            YouDropdownItemData(
                    text = R.string.you_tabs_menu_save_to_collection,
                    imageResource = R.drawable.you_save_tabs,
                ) { _, _ ->
                    this.interactor.onSave()
                }
                .takeIf { collectionsEnabled.value },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_ungroup_selected,
                imageResource = R.drawable.you_ungroup_tabs,
            ) { _, _ ->
                this.interactor.onUngroup(true)
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_close_selected,
                imageResource = R.drawable.you_close_all_tabs,
            ) { _, _ ->
                this.interactor.onClose(true)
            },
        ).filterNotNull().toTypedArray()
    /**
     * Entries when no tabs are selected, with ungroup all (onUngroup(false)) in the slot where
     * normalMenuItems has recently closed. This array has four fixed items and no collections
     * check.
     */
    val groupMenuItems: Array<YouDropdownItemData> =
        arrayOf(
            YouDropdownItemData(
                text = R.string.you_tabs_menu_select,
                imageResource = R.drawable.you_group_tabs,
            ) { _, _ ->
                this.interactor.onEnterSelectMode()
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_share_all_tabs,
                imageResource = R.drawable.mozac_ic_share_android_24,
            ) { _, _ ->
                this.interactor.onShare(false)
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_ungroup_all,
                imageResource = R.drawable.you_ungroup_tabs,
            ) { _, _ ->
                this.interactor.onUngroup(false)
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_close_all,
                imageResource = R.drawable.you_close_all_tabs,
            ) { _, _ ->
                this.interactor.onClose(false)
            },
        )
    /**
     * Built from the same entries, in the same order and with the same collections filter, as
     * normalSelectMenuItemsWithGroup, so it also has 4 or 5 items.
     */
    val groupSelectMenuItems: Array<YouDropdownItemData> =
        arrayOf(
            YouDropdownItemData(
                text = R.string.you_tabs_menu_bookmark,
                imageResource = R.drawable.you_dictionary,
            ) { _, _ ->
                this.interactor.onBookmark()
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_share_selected_tabs,
                imageResource = R.drawable.mozac_ic_share_android_24,
            ) { _, _ ->
                this.interactor.onShare(true)
            },
            YouDropdownItemData(
                    text = R.string.you_tabs_menu_save_to_collection,
                    imageResource = R.drawable.you_save_tabs,
                ) { _, _ ->
                    this.interactor.onSave()
                }
                .takeIf { collectionsEnabled.value },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_ungroup_selected,
                imageResource = R.drawable.you_ungroup_tabs,
            ) { _, _ ->
                this.interactor.onUngroup(true)
            },
            YouDropdownItemData(
                text = R.string.you_tabs_menu_close_selected,
                imageResource = R.drawable.you_close_all_tabs,
            ) { _, _ ->
                this.interactor.onClose(true)
            },
        ).filterNotNull().toTypedArray()
}

/**
 * Implementation of a tabs tray toolbar menu.
 * @param menuItems list of menu items to display.
 * @param expanded used to manage the expanded state of the dropdown menu items.
 * @param setExpanded sets the expanded state of the dropdown menu items.
 */
@Composable
fun YouTabsTrayMenu(
    menuItems: Array<YouDropdownItemData>,
    expanded: Boolean,
    setExpanded: (Boolean) -> Unit,
) {
    // Coil builds a painter from the drawable resource id of the three-dot icon shown below.
    val painter = rememberAsyncImagePainter(R.drawable.you_three_dot_menu)
    val contentDescription = stringResource(R.string.you_tabs_menu_description)
    val elevation = dimensionResource(R.dimen.you_tab_tray_menu_popup_elevation)
    val popupRadius = dimensionResource(R.dimen.you_tab_tray_menu_popup_radius)
    val popupOffset = dimensionResource(R.dimen.you_tab_tray_menu_popup_offset)
    val iconColor = colorResource(R.color.you_icon_primary)
    // The context is read here, during composition, because LocalContext cannot be read inside the
    // click lambdas, which run later outside composition.
    val context = LocalContext.current
    // This is the row renderer used for plain options. It passes only the text and icon on to
    // YouDropdownIconMenuItem and does not use iconPadding, newTab or the (Int) -> Unit parameter.
    // On a tap it calls the item's onClick with the captured context and an empty callback, then
    // calls onDismiss, so the menu closes after each action.
    val drawableMenuItems = @Composable { menuText: Int, menuIcon: Int?, iconPadding: Pair<Dp, Dp>?, newTab: Boolean, _: (Int) -> Unit, onClick: (Context, (Int) -> Unit) -> Unit, onDismiss: () -> Unit ->
        YouDropdownIconMenuItem(
            text = menuText,
            icon = menuIcon,
            onClick = {
                onClick(context) {}
                onDismiss()
            },
        )
    }

    // An item with its own content becomes a YouDropdownGraphic that draws that content and
    // ignores the three lambda arguments. Any other item becomes a YouDropdownOption that carries
    // its text, icon, padding and onClick and is drawn by drawableMenuItems.
    val menuOptions = menuItems.map { menuItem ->
        menuItem.content?.let {
            YouDropdownGraphic(content = { _, _, _ -> it() })
        } ?: YouDropdownOption(
            text = menuItem.text,
            icon = menuItem.icon,
            iconPadding = menuItem.iconPadding,
            onClick = menuItem.onClick,
            content = drawableMenuItems,
        )
    }

    // The icon fills its parent, and tapping it only sets expanded to true; opening the menu
    // depends on the caller feeding that value back in. SrcAtop tint paints the icon colour over
    // the drawable's existing pixels and keeps their transparency.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier
            .fillMaxSize()
            .clickable { setExpanded(true) },
        colorFilter = ColorFilter.tint(color = iconColor, blendMode = BlendMode.SrcAtop),
    )
    // The dropdown is shown whenever the caller's expanded is true. A dismiss request (for example
    // a tap outside the menu) calls setExpanded(false). The offset moves the popup down by
    // popupOffset with no horizontal shift.
    YouDropdown(
        items = menuOptions,
        expanded = expanded,
        offset = DpOffset(x = 0.dp, y = popupOffset),
        backgroundColor = colorResource(R.color.fx_mobile_layer_color_2),
        cornerRadius = popupRadius,
        elevation = elevation,
        onDismissRequest = { setExpanded(false) },
    )
}
