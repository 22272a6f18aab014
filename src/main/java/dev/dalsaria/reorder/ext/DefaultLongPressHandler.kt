/*
 * A long press callback that ignores the pressed offset and does nothing.
 */
package dev.dalsaria.reorder.ext

import androidx.compose.ui.geometry.Offset

internal object DefaultLongPressHandler : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Do nothing
    }
}
