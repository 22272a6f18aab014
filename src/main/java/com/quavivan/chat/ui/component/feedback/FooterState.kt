/*
 * Closed set of four footer display modes, usable in exhaustive when expressions.
 */
package com.quavivan.chat.ui.component.feedback

sealed class FooterState {
    data object ShowAll : FooterState()

    data object Hide : FooterState()

    data object ShowTab : FooterState()

    data object ShowQueryBar : FooterState()
}
