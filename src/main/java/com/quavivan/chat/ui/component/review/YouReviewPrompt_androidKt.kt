package com.quavivan.chat.ui.component.review

import android.view.Window
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import colors.Palette
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.getGlobal
import dimens.Corners
import dimens.Spacing
import drawables.closeIconDark
import drawables.closeIconLight
import drawables.reviewIllustration
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import resources.Res
import resources.reviewPromptNegative
import resources.reviewPromptPositive
import resources.reviewPromptTitle

@Composable
fun CustomPrompt(
    showDialog: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // Starts false and is set true only by the effect below and false only by the card's
    // onDispose, so a false showDialog alone does not remove the Dialog; the exit animation runs
    // first.
    var showAnimatedDialog by remember { mutableStateOf(false) }

    // Keyed on showDialog, so it reruns on each change; a change to false does nothing here and is
    // handled by the visibility flags and the card's disposal instead.
    LaunchedEffect(showDialog) {
        if (showDialog) {
            showAnimatedDialog = true
        }
    }

    if (showAnimatedDialog) {
        // usePlatformDefaultWidth = false lets the content span the whole window, which the
        // full-size overlay needs to catch taps anywhere around the card.
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            val dialogWindow = getDialogWindow()
            // SideEffect reruns after every successful recomposition of the dialog content,
            // reapplying the window settings; the safe calls skip them when no dialog window is
            // found.
            SideEffect {
                dialogWindow?.setDimAmount(0f) // Set background dim to 0

                dialogWindow?.setWindowAnimations(-1)
            }
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Starting false and flipping true after the first composition gives
                // AnimatedVisibility a false-to-true change, so the enter animations play instead
                // of the content appearing already visible.
                var animateContent by remember { mutableStateOf(false) }
                LaunchedEffect(Unit) {
                    animateContent = true
                }

                // Full-screen overlay that dismisses the prompt when tapped
                AnimatedVisibility(
                    visible = animateContent && showDialog,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Box(
                        modifier = Modifier
                            .pointerInput(Unit) {
                                // The overlay draws nothing, so taps on the bare area outside the
                                // card land here and only call onDismiss; the prompt stays until
                                // the caller sets showDialog false.
                                detectTapGestures(onTap = { onDismiss() })
                            }
                            .fillMaxSize()
                    )
                }

                // Enter is a spring fade plus a scale from 0.8 with damping 0.5, so the card
                // overshoots a little before settling at full size; exit is a quick 100 ms fade.
                AnimatedVisibility(
                    visible = animateContent && showDialog,
                    enter = fadeIn(animationSpec = spring(stiffness = 200f)) +
                        scaleIn(
                            animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
                            initialScale = 0.8f
                        ),
                    exit = fadeOut(animationSpec = tween(durationMillis = 100))
                ) {
                    Box(
                        modifier = Modifier
                            // Consumes taps so they don't reach the dismiss overlay
                            .pointerInput(Unit) {
                                detectTapGestures(onTap = {})
                            }
                            .shadow(8.dp, RoundedCornerShape(20.dp))
                            .width(330.dp)
                            .clip(RoundedCornerShape(20.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        content()
                    }

                    // onDispose runs when AnimatedVisibility drops this content after its exit
                    // finishes, and only then is showAnimatedDialog cleared. Example: showDialog
                    // goes true to false, the card fades for 100 ms, is disposed, and the Dialog
                    // leaves composition.
                    DisposableEffect(Unit) {
                        onDispose {
                            showAnimatedDialog = false
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ReviewPrompt(
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    onDismiss: () -> Unit
) {
    // Collecting themeState means a theme switch recomposes this prompt and swaps the close icon
    // between its dark and light variants.
    val theme by getGlobal().themeState.collectAsState()
    val closeImage = painterResource(
        when (theme.isDark()) {
            true -> closeIconDark()
            false -> closeIconLight()
        }
    )
    // Material Surface places its children in a Box, so the close-button Box and the Column below
    // overlap rather than stack, with the Column placed over the top-end button.
    Surface(
        shape = RoundedCornerShape(Corners.prompt),
        color = getTheme().oldColors.backgroundBottomSheet
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            // A 30dp button at the top end that calls the same onDismiss as the overlay tap and
            // the dialog's dismiss request.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.size(30.dp)
            ) {
                Image(
                    painter = closeImage,
                    contentDescription = null
                )
            }
        }

        Column(
            modifier = Modifier.padding(
                start = Spacing.promptEdge,
                top = Spacing.promptTop,
                end = Spacing.promptEdge,
                bottom = Spacing.promptEdge
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The illustration reuses the title string as its content description.
            Image(
                imageVector = vectorResource(reviewIllustration()),
                contentDescription = stringResource(Res.string.reviewPromptTitle),
                modifier = Modifier.size(36.dp)
            )

            Spacer(Modifier.height(24.dp))

            Text(
                text = stringResource(Res.string.reviewPromptTitle),
                color = getTheme().oldColors.uiPrimary,
                style = getTheme().oldType.lumenTitle2
            )

            Spacer(Modifier.height(28.dp))

            // Both actions fill the width at 44dp with 12dp corners; they only report the choice,
            // and hiding the prompt still depends on the caller's showDialog.
            Button(
                onClick = onPositive,
                modifier = Modifier.fillMaxWidth().height(44.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = getTheme().oldColors.accent
                )
            ) {
                Text(text = stringResource(Res.string.reviewPromptPositive))
            }
            Spacer(Modifier.height(10.dp))
            // The negative action is a TextButton given a filled background from
            // Palette.secondaryButton, so it reads as a second button rather than a bare link.
            TextButton(
                onClick = onNegative,
                modifier = Modifier.fillMaxWidth().height(44.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = Palette.secondaryButton
                )
            ) {
                Text(text = stringResource(Res.string.reviewPromptNegative))
            }
        }
    }
}

/**
 * Combines the animated host with the review card, passing onDismiss to both so the close button,
 * overlay taps and dismiss requests are all reported through one callback.
 */
@Composable
fun YouReviewPrompt(
    showDialog: Boolean,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    onDismiss: () -> Unit
) {
    CustomPrompt(showDialog = showDialog, onDismiss = onDismiss) {
        ReviewPrompt(onPositive = onPositive, onNegative = onNegative, onDismiss = onDismiss)
    }
}

/**
 * Compose dialog content sits in a view whose parent provides the dialog's Window; when composed
 * elsewhere the cast fails and null is returned.
 */
@Composable
private fun getDialogWindow(): Window? =
    (LocalView.current.parent as? DialogWindowProvider)?.window
