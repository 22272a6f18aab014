/*
 * Draws a file attachment as a rounded gray chip: an accent icon tile, then the file name and its
 * uppercased extension, with an optional close button stacked over it in the outer Box. Upload
 * state comes only from the attachment's runtime type, so the tile shows a spinner until the
 * attachment is an UploadedFile or UploadedImage, then switches to the file icon. The caller's
 * modifier is applied to the chip inside its width bounds and before clipping and background, so a
 * size it sets is still limited by those bounds.
 */
package com.quavivan.chat.ui.component.chrp.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import colors.primaryTextColor
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.NativeIndeterminateLoadingIndicator
import com.quavivan.chat.ui.utils.iff
import dimens.AttachedFileDimens
import dimens.AttachmentDimens
import dimens.Spacing
import app.attachments.GeneratedAttachment
import app.attachments.UploadedFile
import app.attachments.UploadedImage
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.attached_file_icon
import resources.ic_attached_file

/**
 * Fallback label when the attachment's extension is empty, so an empty extension displays as TXT.
 */
private const val DEFAULT_EXTENSION = "TXT"

@Composable
fun AttachedFile(
    modifier: Modifier = Modifier,
    attachment: GeneratedAttachment,
    expanded: Boolean = false,
    onClose: (() -> Unit)? = null
) {
    val icon = painterResource(Res.drawable.ic_attached_file)
    val iconDescription = stringResource(Res.string.attached_file_icon)
    // The file is still uploading until it becomes an UploadedFile (an UploadedImage for a picture)
    val isUploaded = attachment is UploadedFile || attachment is UploadedImage
    // This outer Box exists so the close button can be layered over the chip. The padding covers
    // start, top and end only, which leaves the bottom edge flush, and the caller's modifier is
    // not applied here but on the Row.
    Box(
        modifier = Modifier.padding(
            start = Spacing.attachedItemPadding,
            top = Spacing.attachedItemPadding,
            end = Spacing.attachedItemPadding
        )
    ) {
        // With expanded false the max width is Dp.Unspecified, so only the minimum applies and the
        // chip grows with the name. With expanded true, a long name is capped at maxWidth and cut
        // with an ellipsis.
        Row(
            modifier = Modifier
                .widthIn(
                    min = AttachedFileDimens.minWidth,
                    max = if (expanded) AttachedFileDimens.maxWidth else Dp.Unspecified
                )
                .then(modifier)
                .clip(RoundedCornerShape(AttachmentDimens.cornerRadius))
                .background(theme.oldColors.grayscalePrimary)
                .padding(AttachedFileDimens.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(AttachedFileDimens.contentPadding)
        ) {
            Box(
                modifier = Modifier
                    .size(AttachedFileDimens.iconContainerSize)
                    .clip(RoundedCornerShape(AttachedFileDimens.iconContainerCornerRadius))
                    .background(theme.oldColors.accent),
                contentAlignment = Alignment.Center
            ) {
                // The spinner and the icon use the same width and height, so the tile keeps its
                // size when the upload finishes and the content swaps.
                if (!isUploaded) {
                    NativeIndeterminateLoadingIndicator(
                        Modifier
                            .width(AttachedFileDimens.iconWidth)
                            .height(AttachedFileDimens.iconHeight),
                        theme.oldColors.white,
                        AttachmentDimens.loaderStrokeWidth
                    )
                } else {
                    Icon(
                        painter = icon,
                        contentDescription = iconDescription,
                        modifier = Modifier
                            .width(AttachedFileDimens.iconWidth)
                            .height(AttachedFileDimens.iconHeight),
                        tint = theme.oldColors.white
                    )
                }
            }
            // When a close button will be drawn, end padding reserves room for it, since it sits
            // in the outer Box above this row rather than inside it.
            Column(
                modifier = Modifier.iff(onClose != null) {
                    padding(end = AttachmentDimens.closeButtonPadding)
                },
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = attachment.nameWithoutExtension,
                    color = primaryTextColor(),
                    fontSize = AttachedFileDimens.nameFontSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = theme.inter,
                    lineHeight = AttachedFileDimens.nameLineHeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // An empty extension becomes TXT, and the result is uppercased, so "pdf" renders
                // as PDF.
                Text(
                    text = attachment.extension
                        .let { it.ifEmpty { DEFAULT_EXTENSION } }
                        .uppercase(),
                    color = theme.oldColors.uiSecondary,
                    fontSize = AttachedFileDimens.extensionFontSize,
                    fontFamily = theme.inter,
                    lineHeight = AttachedFileDimens.extensionLineHeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // Drawn after the Row, so it layers above the chip. It appears only when a close callback
        // is given.
        if (onClose != null) {
            AttachedItemCloseButton(onClick = onClose)
        }
    }
}
