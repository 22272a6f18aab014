/*
 * Adapts a selection callback to a class implementing the no-argument function type.
 */
package com.quavivan.browser.components.settings

class ColorChipSelect(
    private val onSelected: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelected()
    }
}
