package com.quavivan.browser.components.utils

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import coil.Coil
import coil.request.ImageRequest
import com.quavivan.browser.utils.view.TopCropImageView

/**
 * @param backgroundDrawableResId This will get loaded into the [TopCropImageView].
 * @param modifier The [Modifier] applied to the [TopCropImageView].
 * @param containerModifier The [Modifier] applied to the [Box] container; when null the container
 * fills the width and wraps its content height.
 */
@Composable
fun ImageBackground(
    @DrawableRes backgroundDrawableResId: Int,
    modifier: Modifier = Modifier,
    containerModifier: Modifier? = null,
    content: @Composable () -> Unit
) {
    // Box stacks children in call order, so the image is drawn first and content() on top. A
    // non-null containerModifier replaces the fill-width/wrap-height default entirely.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = containerModifier ?: Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The factory runs only when the view is created, so the request captures
        // backgroundDrawableResId once. A later change to it is not reloaded.
        AndroidView(
            factory = { context ->
                TopCropImageView(context).apply {
                    // Load the drawable asynchronously through Coil's shared image loader
                    val imageLoader = Coil.imageLoader(this.context)
                    val request = ImageRequest.Builder(this.context)
                        .data(backgroundDrawableResId)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
            },
            modifier = modifier
                .fillMaxSize()
        )

        // Must follow the AndroidView so the content is drawn over the background.
        content()
    }
}
