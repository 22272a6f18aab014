package org.mozilla.fenix.components.toolbar

/**
 * The screen edge the browser toolbar is pinned to.
 */
enum class ToolbarPosition {
    TOP,
    BOTTOM,
}
