/*
 * Shows an image attachment as a fixed-size, bordered, rounded thumbnail that Coil loads from the
 * attachment's bytes, whether it is a JobAttachment or an UploadedImage. A dim overlay with a
 * spinner covers it until the attachment is an UploadedImage with non-empty bytes. Only an
 * UploadedImage is clickable, and a close button is stacked on top when a callback is given.
 */
package com.quavivan.chat.ui.component.chrp.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import colors.Palette
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.NativeIndeterminateLoadingIndicator
import com.quavivan.chat.ui.utils.iff
import dimens.AttachedFileDimens
import dimens.AttachedImageDimens
import dimens.AttachmentDimens
import dimens.Spacing
import app.attachments.Attachment
import app.attachments.JobAttachment
import app.attachments.UploadedImage
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.attached_image

@Composable
fun AttachedImage(
    modifier: Modifier = Modifier,
    attachment: Attachment,
    onClick: () -> Unit,
    onClose: (() -> Unit)? = null
) {
    // This is a type check alone: an UploadedImage with empty bytes still counts as uploaded, so
    // it is clickable but keeps the loading overlay.
    val isUploaded = attachment is UploadedImage
    val contentDescription = stringResource(Res.string.attached_image)
    // remember keeps one shape instance across recompositions, and both the clip and the border
    // use it.
    val shape = remember { RoundedCornerShape(AttachmentDimens.cornerRadius) }
    // The caller's modifier comes first here. Padding comes before size, so the thumbnail stays at
    // AttachedImageDimens.size and the padding is added outside it.
    Box(
        modifier = modifier
            .padding(
                start = Spacing.attachedItemPadding,
                top = Spacing.attachedItemPadding,
                end = Spacing.attachedItemPadding
            )
            .size(AttachedImageDimens.size)
            .clip(shape)
            .border(1.dp, theme.colors.border2, shape)
    ) {
        // The model is the JobAttachment's bytes, then the UploadedImage's bytes, then null. Any
        // other Attachment type gives Coil no data, and the overlay stays up.
        AsyncImage(
            model = (attachment as? JobAttachment)?.bytes ?: (attachment as? UploadedImage)?.bytes,
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxSize()
                .iff(isUploaded) {
                    clickable(onClick = onClick)
                },
            contentScale = ContentScale.Crop
        )

        // Overlay a loader while the image is not uploaded yet or has no data
        if (!isUploaded || (attachment as UploadedImage).bytes.isEmpty()) {
            // Drawn after AsyncImage, so the tint and spinner cover the image. The spinner reuses
            // the file chip's icon dimensions.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Palette.imageLoadingOverlay),
                contentAlignment = Alignment.Center
            ) {
                NativeIndeterminateLoadingIndicator(
                    Modifier
                        .width(AttachedFileDimens.iconWidth)
                        .height(AttachedFileDimens.iconHeight),
                    Palette.imageLoadingIndicator,
                    AttachmentDimens.loaderStrokeWidth
                )
            }
        }

        // This is the last child, so the close button layers above both the image and the overlay.
        if (onClose != null) {
            AttachedItemCloseButton(onClick = onClose)
        }
    }
}
