package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.toolbarV2.ToolbarItem

/**
 * [UnifiedToolbar] component.
 */
interface ToolbarComponent {

    /**
     * Component actions and data represented by [ToolbarItem].
     */
    val item: ToolbarItem
}
