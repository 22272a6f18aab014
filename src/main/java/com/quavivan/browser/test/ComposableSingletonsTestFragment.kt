/*
 * Holds two composable lambdas as fields of a singleton object: the first shows a shortcut menu
 * with "Rename" and "Delete" entries whose actions do nothing and passes the dismiss callback
 * through, ignoring its index and site arguments; the second draws a shortcut item for a top site.
 */
package com.quavivan.browser.test

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.quavivan.browser.components.shortcuts.ShortcutItem
import com.quavivan.browser.components.shortcuts.ShortcutMenu
import com.quavivan.browser.components.shortcuts.ShortcutMenuData
import mozilla.components.feature.top.sites.TopSite

/**
 * Composable lambdas for the test fragment's shortcut grid and its item menu.
 */
object ComposableSingletonsTestFragment {
    /* ktlint-disable */

    val `lambda-1`: @Composable (Int, TopSite, () -> Unit) -> Unit =
        { _: Int, _: TopSite, dismiss: () -> Unit ->
            ShortcutMenu(
                listOf(
                    ShortcutMenuData(
                        title = "Rename"
                    ) { },
                    ShortcutMenuData(
                        title = "Delete"
                    ) { }
                ),
                dismiss = dismiss
            )
        }

    /**
     * The item gets the caller's modifier and a transparent background; a null title gives an
     * empty content description.
     */
    val `lambda-2`: @Composable BoxScope.(Modifier, TopSite) -> Unit = { modifier: Modifier, site: TopSite ->
        ShortcutItem(
            modifier = modifier,
            record = site,
            backgroundColor = Color.Transparent,
            url = { url },
            contentDescription = {
                title ?: ""
            }
        )
    }
}
