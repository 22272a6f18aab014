package com.quavivan.chat.ui.component.chrp.queryBar

import A0.n1_2
import androidx.compose.runtime.State
import g0.p_2
import kotlin.jvm.internal.Ref
import t0.z_2
import app.state.L

// Tracks the vertical drag direction and toggles the keyboard when the drag ends.
internal suspend fun z_2.trackQueryBarSwipe(
    swipeDown: Ref.BooleanRef,
    keyboardController: n1_2?,
    focusRequester: p_2,
    keyboardState: State<KeyboardState>
) {
    // A zero delta leaves the last recorded direction unchanged.
    L.e(this, { bridgeKeyboardStateChange(swipeDown, keyboardController, focusRequester, keyboardState) }) { _, delta ->
        if (delta > 0f) swipeDown.element = true else if (delta < 0f) swipeDown.element = false
    }
}

internal fun bridgeKeyboardStateChange(
    swipeDown: Ref.BooleanRef,
    keyboardController: n1_2?,
    focusRequester: p_2,
    keyboardState: State<KeyboardState>
) {
    // Other combinations, such as an open keyboard with an upward drag, do nothing.
    when {
        keyboardState.value.isOpen && swipeDown.element -> {
            keyboardController?.a()
            swipeDown.element = true
        }
        // Focus is requested before the controller call.
        keyboardState.value.isClosed && !swipeDown.element -> {
            focusRequester.b()
            keyboardController?.b()
        }
    }
}
