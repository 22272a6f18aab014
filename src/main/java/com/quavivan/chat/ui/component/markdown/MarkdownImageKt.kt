/*
 * Shows a markdown image loaded asynchronously by Coil, sized, aligned and scaled from the image
 * style in the current style set. A remembered load-error flag links the callbacks: onError sets
 * it and logs the throwable, and onSuccess clears it. The flag controls whether the image gets its
 * click handler. On failure, the error slot shows a failed-load banner. Its retry option is
 * enabled only when the chat view model's agent is Create.
 */
package com.quavivan.chat.ui.component.markdown

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import com.quavivan.chat.ui.component.feedback.CHRPFailedImageLoadingErrorBanner
import com.quavivan.chat.ui.utils.iff
import com.quavivan.chat.ui.utils.noRippleClickable
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import markdownlocals.LocalSelvaRia
import app.markdown2.Image
import app.chat.model.AgentMode
import app.resources.ColorToken
import app.chat.tasks.AppUtils.logLoadError
import coil3.compose.SubcomposeAsyncImage

@Composable
fun MarkdownImage(
    modifier: Modifier = Modifier,
    element: Image,
    onTryAgain: () -> Unit,
    onImageClicked: (String) -> Unit,
) {
    // Kept across recompositions so a failed load stays marked until a later load succeeds.
    var isLoadingError by remember { mutableStateOf(false) }
    val imageStyle = LocalSelvaRia.current.image
    var imageModifier = modifier
    // Width has three cases. Dp.Unspecified leaves sizing to the caller's modifier, and
    // Dp.Infinity fills the available width. Any other value, such as 120.dp, sets that exact
    // width.
    if (imageStyle.width != Dp.Unspecified) {
        imageModifier = if (imageStyle.width == Dp.Infinity) {
            imageModifier.fillMaxWidth()
        } else {
            imageModifier.width(imageStyle.width)
        }
    }
    // Height is handled with the same three cases as width, independently of it, so one axis can
    // be fixed while the other fills.
    if (imageStyle.height != Dp.Unspecified) {
        imageModifier = if (imageStyle.height == Dp.Infinity) {
            imageModifier.fillMaxHeight()
        } else {
            imageModifier.height(imageStyle.height)
        }
    }
    // Clipping is applied after the size modifiers, so the rounded corners follow the sized
    // bounds.
    imageModifier = imageModifier.clip(RoundedCornerShape(ColorToken.cornerRadius))
    // The handler that passes the image URL to onImageClicked depends on the error flag. After a
    // failed load, tapping the image does not report the URL until a success clears the flag.
    imageModifier = imageModifier.iff(!isLoadingError) {
        noRippleClickable { onImageClicked(element.url) }
    }
    // Without a title, the label text becomes the content description. The error banner reads the
    // chat's current agent.
    SubcomposeAsyncImage(
        model = element.url,
        contentDescription = element.title ?: element.label.text,
        modifier = imageModifier,
        onError = {
            isLoadingError = true
            logLoadError(
                "Unable to render image in CHRP!",
                "YouMarkdownContentV2.MarkdownImage",
                it.result.throwable,
            )
        },
        onSuccess = { isLoadingError = false },
        alignment = imageStyle.alignment,
        contentScale = imageStyle.contentScale,
        error = {
            val model = rememberViewModel<CHRPViewModel>()
            val chatExecutor = model.state.value
            CHRPFailedImageLoadingErrorBanner(
                showRetry = chatExecutor.agent == AgentMode.Create,
                onTryAgain = onTryAgain,
            )
        },
    )
}
