package com.quavivan.chat.ui.component.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.quavivan.chat.ui.utils.RelativePopupPositionProvider
import com.quavivan.chat.ui.utils.YouSnackbarState
import app.ui.model.YouSnackbarData

/**
 * Shows state.currentYouSnackbarData in a non-focusable popup and animates it in and out. The
 * popup stays composed until the exit animation has finished.
 */
@Composable
fun YouSnackbarHost(
    modifier: Modifier = Modifier,
    state: YouSnackbarState,
    // Passed to the popup position provider
    contentAlignmentRelativeToRoot: Alignment,
    // Passed to the popup position provider
    alignmentInParent: Alignment
) {
    // Starts at null, so the first data animates in. A null target means hidden.
    val transitionState = remember { MutableTransitionState<YouSnackbarData?>(null) }
    val transition = updateTransition(transitionState)

    // Whether the popup is shown; hidden on startup
    val visible = remember { mutableStateOf(false) }

    // Removes the popup only once the transition has settled at null, after the exit animation.
    // Hiding it as soon as the data clears would cut the exit animation off.
    LaunchedEffect(transition) {
        snapshotFlow { transition.currentState == null }
            .collect { currentStateIsEmpty -> if (currentStateIsEmpty) visible.value = false }
    }

    // Keyed on state, so passing a new state restarts collection. visible is set before the target
    // so the popup exists when the enter animation starts.
    LaunchedEffect(state) {
        snapshotFlow { state.currentYouSnackbarData }.collect { youSnackbarData ->
            if (youSnackbarData != null) {
                // When a snackbar is received, show the popup and animate it in
                visible.value = true
                transitionState.targetState = youSnackbarData
            } else {
                // If no entry is present, animate the snackbar out
                transitionState.targetState = null
            }
        }
    }

    // Stays true during the exit animation. The effect on transition.currentState clears it
    // afterwards.
    if (visible.value) {
        // Use a popup so the snackbar is drawn above other composables
        Popup(
            popupPositionProvider = RelativePopupPositionProvider(
                contentAlignmentRelativeToRoot,
                alignmentInParent
            ),
            properties = PopupProperties(focusable = false),
            content = {
                Spacer(Modifier.fillMaxWidth().height(60.dp))
                transition.AnimatedVisibility(
                    visible = { it != null },
                    enter = fadeIn() + slideInVertically(),
                    exit = fadeOut() + slideOutVertically(),
                ) {
                    // During the exit animation currentState still holds the outgoing data, so the
                    // snackbar keeps rendering while it fades out.
                    transition.currentState?.let { currentState ->
                        // Dispatch to another wrapper composable to do the UI rendering
                        YouSnackbarV2(
                            modifier = modifier,
                            data = currentState,
                        )
                    }
                }
            }
        )
    }
}
