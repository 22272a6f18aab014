package com.quavivan.browser.toolbarV2.enums

/**
 * Defines which edge of the screen the unified browser toolbar should be pinned to.
 *
 * @property Auto  The position is not fixed to a single edge.
 * @property Top   Always show the toolbar at the top of the screen.
 * @property Bottom Always show the toolbar at the bottom of the screen.
 */
enum class UnifiedToolbarPosition {
    /**
     * Auto pins no single edge, unlike Top and Bottom.
     */
    Auto,
    Top,
    Bottom,
}
