package com.quavivan.chat.ui.component.button

/**
 * Marks a square button as idle or loading. Neither state carries any fields.
 */
sealed class SquareButtonLoaderState {
    data object Default : SquareButtonLoaderState()
    data object Loading : SquareButtonLoaderState()
}
