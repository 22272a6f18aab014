package com.quavivan.browser.utils.compose

import androidx.compose.runtime.Composable

/**
 * Emits [content] for every item, with its index, and [divider] between consecutive items (not
 * before the first nor after the last).
 */
@Composable
fun <T> List<T>.placeWithDivider(
    divider: @Composable () -> Unit,
    content: @Composable (Int, T) -> Unit,
) {
    forEachIndexed { index, item ->
        if (index > 0) divider()
        content(index, item)
    }
}

/**
 * [items] placed as [List.placeWithDivider] places them.
 */
@JvmName("placeItemsWithDivider")
@Composable
fun <T> placeWithDivider(
    items: List<T>,
    divider: @Composable () -> Unit,
    content: @Composable (Int, T) -> Unit,
) = items.placeWithDivider(divider, content)
