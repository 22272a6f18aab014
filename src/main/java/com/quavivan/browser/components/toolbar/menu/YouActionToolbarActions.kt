/*
 * Bundles the navigation callbacks into one value; data-class equality compares each lambda by its
 * own equals.
 */
package com.quavivan.browser.components.toolbar.menu

data class YouActionToolbarActions(
    val onBack: () -> Unit,
    val onShowBackHistory: () -> Unit,
    val onForward: () -> Unit,
    val onShowForwardHistory: () -> Unit,
    val onShare: () -> Unit,
    val onRefresh: (Boolean) -> Unit,
    val onStop: () -> Unit,
)
