/*
 * Turns vertical drags on the query bar into keyboard toggles: drag deltas store the latest
 * direction in a shared BooleanRef, and when the drag ends bridgeKeyboardStateChange compares that
 * direction with the keyboard state.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.quavivan.chat.ui.utils.KeyboardState
import kotlin.jvm.internal.Ref

// Tracks the vertical drag direction and toggles the keyboard when the drag ends.
internal suspend fun PointerInputScope.trackQueryBarSwipe(
    swipeDown: Ref.BooleanRef,
    keyboardController: SoftwareKeyboardController?,
    focusRequester: FocusRequester,
    keyboardState: State<KeyboardState>
) {
    // A positive delta is downward movement; a zero delta leaves the flag as it was, so the last
    // non-zero direction decides the outcome.
    detectVerticalDragGestures(onDragEnd = { bridgeKeyboardStateChange(swipeDown, keyboardController, focusRequester, keyboardState) }) { _, delta ->
        if (delta > 0f) swipeDown.element = true else if (delta < 0f) swipeDown.element = false
    }
}

internal fun bridgeKeyboardStateChange(
    swipeDown: Ref.BooleanRef,
    keyboardController: SoftwareKeyboardController?,
    focusRequester: FocusRequester,
    keyboardState: State<KeyboardState>
) {
    // A downward swipe hides an open keyboard; an upward swipe on a closed keyboard requests focus
    // before show so the keyboard has a focused field. Any other combination does nothing.
    when {
        keyboardState.value.isOpen && swipeDown.element -> {
            keyboardController?.hide()
            swipeDown.element = true
        }
        keyboardState.value.isClosed && !swipeDown.element -> {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
}
