package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Closes the web search hint one second after it was opened. */
internal class WebSearchAutoClose(
    private val isOpen: MutableState<Boolean>
) {

    /**
     * Suspends for 1000 ms, then sets isOpen to false. If the coroutine is cancelled during the
     * delay, the hint stays open.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000L)
        isOpen.value = false
    }
}
