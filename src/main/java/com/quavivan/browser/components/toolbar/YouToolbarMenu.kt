/*
 * Shows a popup menu of toolbar items in a fixed-width surface, with an optional toolbar and
 * divider placed above the list for a top toolbar or below it for a bottom one.
 * MenuPopupPositionProvider places the popup and reports each computed position into remembered
 * state, which the surface exposes through a custom semantics property so tests can read where the
 * menu landed. The list height is animated. For a bottom toolbar with many items, the list starts
 * collapsed to a fractional number of item heights and expands once the user scrolls it. Dividers
 * are counted apart from other items when sizing the list.
 */
package com.quavivan.browser.components.toolbar

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup

import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.menu.AddonMenuItem
import com.quavivan.browser.components.toolbar.menu.AddonsMenuItem
import com.quavivan.browser.components.toolbar.menu.BookmarksMenuItem
import com.quavivan.browser.components.toolbar.menu.DividerMenuItem
import com.quavivan.browser.components.toolbar.menu.HeaderMenuItem
import com.quavivan.browser.components.toolbar.menu.SwitchMenuItem
import com.quavivan.browser.components.toolbar.menu.TextMenuItem
import com.quavivan.browser.components.toolbar.menu.YouToolbarMenuItem
import com.quavivan.browser.toolbarV2.MenuPopupPositionProvider
import com.quavivan.browser.utils.compose.VerticalScrollConsumer

import kotlin.math.roundToInt

import org.mozilla.fenix.components.toolbar.ToolbarPosition

/**
 * Semantics key for the popup's last reported offset, written on the menu surface so UI tests can
 * read where the popup was placed.
 */
private val YouToolbarMenuCoordinatesKey =
    SemanticsPropertyKey<IntOffset>("youToolbarMenuCoordinates")

/**
 * Reads and writes go through YouToolbarMenuCoordinatesKey by property delegation; the surface
 * assigns it in its semantics block.
 */
var SemanticsPropertyReceiver.youToolbarMenuCoordinates by YouToolbarMenuCoordinatesKey

/**
 * Key for a menu item identifier; its type is String?, so the value may be null.
 */
private val YouToolbarMenuItemIdKey = SemanticsPropertyKey<String?>("youToolbarMenuItemId")

var SemanticsPropertyReceiver.youToolbarMenuItemId by YouToolbarMenuItemIdKey

/**
 * Key for a menu item type label, exposed like the identifier key above.
 */
private val YouToolbarMenuItemTypeKey = SemanticsPropertyKey<String>("youToolbarMenuItemType")

var SemanticsPropertyReceiver.youToolbarMenuItemType by YouToolbarMenuItemTypeKey

/**
 * A menu popup that positions itself either at the top or bottom, depending on where the toolbar
 * is placed on the screen. The popup optionally renders the toolbar. If the toolbar is to be
 * placed at the top, it will render at the top of the menu, whereas if the toolbar is to be
 * rendered at the bottom, it will be rendered at the bottom of the menu.
 *
 * @param modifier The modifier to be applied to the menu surface.
 * @param menuItems The list of [YouToolbarMenuItem] that should be rendered.
 * @param visible Whether this menu is visible or not.
 * @param toolbarPosition The [ToolbarPosition] at which the toolbar is placed.
 * @param collapsedItemCount The number of menu items that are rendered before the menu requires
 * expansion/scrolling.
 * @param width The [Dp] ideal width of the menu.
 * @param colors The [YouToolbarMenuColors] used to style this component.
 * @param testTag The test tag applied to the menu.
 * @param useCoil Whether the menu items should use Coil to load their images.
 * @param toolbar Composable body with an optional toolbar that will be rendered with the menu.
 * @param onDismiss Invoked when the menu is dismissed, eg: when the user clicks outside of the
 * menu.
 */
@Suppress("MagicNumber")
@Composable
fun YouToolbarMenu(
    modifier: Modifier = Modifier,
    menuItems: List<YouToolbarMenuItem>,
    visible: Boolean,
    toolbarPosition: ToolbarPosition,
    collapsedItemCount: Float = 7.75f,
    width: Dp = dimensionResource(id = R.dimen.you_toolbar_menu_width),
    colors: YouToolbarMenuColors,
    testTag: String? = null,
    useCoil: Boolean = true,
    toolbar: (@Composable () -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    // When visible is false nothing is composed, so the popup and every state remembered inside it
    // are discarded; showing the menu again starts with fresh coordinates and a recomputed
    // collapse flag.
    if (visible) {
        // Starts at IntOffset.Zero and holds that value until the position provider reports its
        // first calculated position.
        val popupCoordinates = remember { mutableStateOf(IntOffset.Zero) }

        // These two alignments are handed to MenuPopupPositionProvider, which uses them to anchor
        // the popup near the top or bottom toolbar.
        val (toolbarAlignment, sheetAlignment) =
            if (toolbarPosition == ToolbarPosition.TOP) {
                Pair(Alignment.TopStart, Alignment.TopEnd)
            } else {
                Pair(Alignment.BottomEnd, Alignment.BottomEnd)
            }

        // onDismissRequest only forwards to onDismiss; the menu stays shown until the caller
        // passes visible = false.
        Popup(
            popupPositionProvider = MenuPopupPositionProvider(
                contentAlignmentRelativeToRoot = toolbarAlignment,
                alignmentInParent = sheetAlignment,
                onNewPositionCalculated = { newPosition ->
                    popupCoordinates.value = newPosition
                },
            ),
            onDismissRequest = onDismiss,
        ) {
            // Only non-divider items are sized at a full item height; for example, 10 items of
            // which 2 are dividers give menuItemCount 8 and dividerCount 2.
            val menuItemCount = menuItems.count { it !is YouToolbarMenuItem.Divider }

            val dividerCount = menuItems.count { it is YouToolbarMenuItem.Divider }

            // Remembered without keys, so the flag is computed once per popup and later changes to
            // menuItems or toolbarPosition do not recompute it. With the default 7.75, the count
            // rounds to 8: nine non-divider items start collapsed, eight do not.
            val toolbarMenuCollapsed = remember {
                mutableStateOf(
                    toolbarPosition == ToolbarPosition.BOTTOM &&
                            menuItemCount > collapsedItemCount.roundToInt(),
                )
            }
            val lazyListState = rememberLazyListState()

            // Any scroll of the list clears the flag during composition, and nothing sets it back
            // to true, so the menu stays expanded for the rest of this popup's life.
            if (lazyListState.isScrollInProgress) {
                toolbarMenuCollapsed.value = false
            }

            val menuElevation = dimensionResource(R.dimen.you_toolbar_menu_elevation)
            val menuItemHeight = dimensionResource(R.dimen.you_toolbar_menu_item_height)
            val menuRadius = dimensionResource(R.dimen.you_toolbar_menu_radius)

            // The test tag is applied only when one is given, and the semantics block re-reads
            // popupCoordinates, so each reported position updates the exposed coordinates.
            Surface(
                modifier = modifier
                    .width(width)
                    .let { if (testTag != null) it.testTag(testTag) else it }
                    .semantics {
                        youToolbarMenuCoordinates = popupCoordinates.value
                    },
                shape = RoundedCornerShape(menuRadius),
                color = colors.background,
                elevation = menuElevation,
            ) {
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // For a top toolbar, the toolbar and a divider sit above the scrolling list.
                    if (
                        toolbar != null &&
                        toolbarPosition == ToolbarPosition.TOP
                    ) {
                        toolbar.invoke()

                        // This divider is created here rather than taken from menuItems, so it is
                        // not counted in the list height below.
                        DividerMenuItem(
                            item = YouToolbarMenuItem.Divider("topToolbarDivider"),
                            color = colors.divider,
                        )
                    }

                    // Collapsed height is collapsedItemCount item heights, so a fractional count
                    // shows part of the next item. Expanded height gives each non-divider item a
                    // full item height plus 1 dp per divider. If an item were 48 dp, 8 items and 2
                    // dividers would give 386 dp expanded and 7.75 × 48 = 372 dp collapsed.
                    // animateDpAsState animates the change when the flag flips.
                    val menuHeight by animateDpAsState(
                        Dp(
                            if (toolbarMenuCollapsed.value) {
                                collapsedItemCount * menuItemHeight.value
                            } else {
                                (menuItemCount * menuItemHeight.value) +
                                        (dividerCount * 1.0f)
                            },
                        ),
                    )

                    // The list's height is pinned to the animated value. Only the expanded list
                    // gets the VerticalScrollConsumer nested-scroll connection; while collapsed it
                    // scrolls without it, and that first scroll is what expands it.
                    LazyColumn(
                        modifier = Modifier
                            .height(menuHeight)
                            .let {
                                when (toolbarMenuCollapsed.value) {
                                    true -> it
                                    false -> it.nestedScroll(VerticalScrollConsumer)
                                }
                            },
                        state = lazyListState,
                    ) {
                        // Each item is routed by its subtype to a matching composable, all styled
                        // from the same colors. useCoil is passed to every kind except headers and
                        // dividers. Subtypes not listed fall into the else branch and render
                        // nothing. No key is given, so items are identified by their position in
                        // the list.
                        items(
                            items = menuItems,
                        ) { menuItem ->
                            when (menuItem) {
                                is YouToolbarMenuItem.Header -> HeaderMenuItem(
                                    item = menuItem,
                                    textColor = colors.primaryText,
                                )

                                is YouToolbarMenuItem.Text -> TextMenuItem(
                                    item = menuItem,
                                    textColor = colors.primaryText,
                                    useCoil = useCoil,
                                )

                                is YouToolbarMenuItem.Divider -> DividerMenuItem(
                                    item = menuItem,
                                    color = colors.divider,
                                )

                                is YouToolbarMenuItem.Switch -> SwitchMenuItem(
                                    item = menuItem,
                                    textColor = colors.primaryText,
                                    switchColor = colors.primary,
                                    useCoil = useCoil,
                                )
                                is YouToolbarMenuItem.Bookmarks -> BookmarksMenuItem(
                                    item = menuItem,
                                    textColor = colors.primaryText,
                                    starColor = colors.primary,
                                    useCoil = useCoil,
                                )
                                is YouToolbarMenuItem.Addons -> AddonsMenuItem(
                                    item = menuItem,
                                    textColor = colors.primaryText,
                                    useCoil = useCoil,
                                )
                                is YouToolbarMenuItem.Addon -> AddonMenuItem(
                                    item = menuItem,
                                    textColor = colors.primaryText,
                                    useCoil = useCoil,
                                )
                                else -> {}
                            }
                        }
                    }

                    // For a bottom toolbar the layout mirrors the top case: a divider that is not
                    // counted in the list height, then the toolbar below the list.
                    if (
                        toolbar != null &&
                        toolbarPosition == ToolbarPosition.BOTTOM
                    ) {
                        DividerMenuItem(
                            item = YouToolbarMenuItem.Divider("bottomToolbarDivider"),
                            color = colors.divider,
                        )

                        toolbar.invoke()
                    }
                }
            }
        }
    }
}
