/*
 * A shared callback that does nothing when invoked.
 */
package com.quavivan.browser.components.toolbarV2

private object UnifiedToolbarButtonEmptyAction : () -> Unit {
    override fun invoke() {}
}
