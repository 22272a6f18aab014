/*
 * Shows the query bar's upload controls in a box as tall as the bar, with two overlapping rows
 * pinned to its bottom-start corner. When visible is true, the first row shows the camera, photo
 * and file buttons allowed by visibleUploadButtons, with gaps between them. When visible is false,
 * the second row shows a single more button instead, as long as the mode is not None. Every button
 * and gap has its own AnimatedVisibility, so a change of visible or mode grows or shrinks each
 * piece horizontally from the start edge. The callbacks pass straight through to the button
 * composables.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import dimens.AppDimens
import upload.UploadMode

@Composable
fun RowScope.UploadButtons(
    visible: Boolean,
    visibleUploadButtons: UploadMode,
    height: Dp,
    onExpand: () -> Unit,
    takePhoto: () -> Unit,
    openPhotoPicker: () -> Unit,
    openFilePicker: () -> Unit
) {
    // Bottom padding that centers a button of the given size within the bar height.
    val uploadButtonBottomModifier = remember(height) {
        // Because the Box aligns content to the bottom, this padding lifts the button to the
        // vertical centre. For example, a 56.dp bar with a 40.dp button gives 8.dp. The
        // coerceAtLeast(0.dp) keeps the padding from going negative when the bar is shorter than
        // the button, which padding does not accept.
        Modifier.padding(bottom = (height - AppDimens.queryBarButtonSize).coerceAtLeast(0.dp) / 2)
    }
    val moreButtonBottomModifier = remember(height) {
        // This works the same way but uses space6 as the more button's height, so the more button
        // is centred by its own size.
        Modifier.padding(bottom = (height - AppDimens.space6).coerceAtLeast(0.dp) / 2)
    }
    Box(
        modifier = Modifier.height(height).align(Alignment.Bottom),
        contentAlignment = Alignment.BottomStart
    ) {
        Row {
            // The when is exhaustive, so a new UploadMode value won't compile until
            // it is mapped here.
            val (showCameraButton: Boolean, showPhotoButton: Boolean, showFileButton: Boolean) =
                remember(visibleUploadButtons) {
                    when (visibleUploadButtons) {
                        UploadMode.All -> Triple(true, true, true)
                        UploadMode.NoImages -> Triple(false, false, true)
                        UploadMode.None -> Triple(false, false, false)
                    }
                }
            // An origin of (0, 0) is the top-left corner, so the buttons scale out of and back
            // into that corner while their width expands from the start.
            val transformOrigin = remember { TransformOrigin(0f, 0f) }
            // Camera button.
            AnimatedVisibility(
                visible = visible && showCameraButton,
                enter = fadeIn(tween(durationMillis = 0)) +
                    scaleIn(transformOrigin = transformOrigin) +
                    expandHorizontally(expandFrom = Alignment.Start),
                exit = fadeOut(tween(durationMillis = 0)) +
                    scaleOut(transformOrigin = transformOrigin) +
                    shrinkHorizontally(shrinkTowards = Alignment.Start)
            ) {
                QueryBarCameraButton(modifier = uploadButtonBottomModifier, takePhoto = takePhoto)
            }
            // Gap after the camera button.
            AnimatedVisibility(
                visible = visible && (showCameraButton && showPhotoButton || showCameraButton && showFileButton),
                enter = expandHorizontally(expandFrom = Alignment.Start),
                exit = shrinkHorizontally(shrinkTowards = Alignment.Start)
            ) {
                Spacer(Modifier.width(AppDimens.space6))
            }
            // Photo button.
            AnimatedVisibility(
                visible = visible && showPhotoButton,
                enter = fadeIn(tween(durationMillis = 0)) +
                    scaleIn(transformOrigin = transformOrigin) +
                    expandHorizontally(expandFrom = Alignment.Start),
                exit = fadeOut(tween(durationMillis = 0)) +
                    scaleOut(transformOrigin = transformOrigin) +
                    shrinkHorizontally(shrinkTowards = Alignment.Start)
            ) {
                QueryBarPhotoButton(modifier = uploadButtonBottomModifier, openPhotoPicker = openPhotoPicker)
            }
            // Gap between the photo and file buttons.
            AnimatedVisibility(
                visible = visible && showPhotoButton && showFileButton,
                enter = expandHorizontally(expandFrom = Alignment.Start),
                exit = shrinkHorizontally(shrinkTowards = Alignment.Start)
            ) {
                Spacer(Modifier.width(AppDimens.space6))
            }
            // File button.
            AnimatedVisibility(
                visible = visible && showFileButton,
                enter = fadeIn(tween(durationMillis = 0)) +
                    scaleIn(transformOrigin = transformOrigin) +
                    expandHorizontally(expandFrom = Alignment.Start),
                exit = fadeOut(tween(durationMillis = 0)) +
                    scaleOut(transformOrigin = transformOrigin) +
                    shrinkHorizontally(shrinkTowards = Alignment.Start)
            ) {
                QueryBarFileButton(modifier = uploadButtonBottomModifier, openFilePicker = openFilePicker)
            }
        }
        // This row shares the Box and its BottomStart alignment with the row above, so the more
        // button sits on the same corner as the camera button.
        Row {
            // More button.
            AnimatedVisibility(
                visible = !visible && visibleUploadButtons != UploadMode.None,
                enter = scaleIn(initialScale = 0.75f) + fadeIn(),
                exit = scaleOut(targetScale = 0.75f) + fadeOut()
            ) {
                QueryBarMoreButton(modifier = moreButtonBottomModifier, onExpand = onExpand)
            }
        }
    }
}
