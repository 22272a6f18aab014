/*
 * Shows a tappable card for a PDF attachment, with a file icon, the file name, a readable size
 * line and a thumbnail rendered from raw image bytes. CHRPPDFBanner builds the card and formats
 * the size. It hands the name and size text to PDFTitle and the bytes to PDFThumbnail. PDFIcon
 * picks its drawable from the system dark-mode setting. The only shared input is the PDFFile and
 * the bytes passed in by the caller.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.foundation.BorderStroke
import widgets.styledSlider
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.model.PDFFile
import dimens.BorderWidth
import app.resources.Dimens
import dimens.Radius
import dimens.Spacing
import colors.secondaryTextColor
import colors.primaryTextColor
import com.quavivan.chat.ui.theme.getTheme
import kotlin.math.pow
import org.jetbrains.compose.resources.painterResource
import shared.generated.resources.Res
import shared.generated.resources.ic_pdf
import shared.generated.resources.ic_pdf_dark

@Composable
fun CHRPPDFBanner(
    modifier: Modifier = Modifier,
    pdfFile: PDFFile,
    pdfThumbnailBytes: ByteArray?,
    onPDFClick: () -> Unit
) {
    // The spacer is emitted before the card as a sibling in the caller's layout, so it adds gap
    // only if that parent stacks its children.
    Spacer(Modifier.height(Dimens.bannerSpacing))
    // The whole 240dp card is the click target, because onPDFClick goes to styledSlider rather
    // than to any inner element.
    styledSlider(
        onClick = onPDFClick,
        modifier = modifier
            .fillMaxWidth()
            .height(240.dp)
            .padding(horizontal = Dimens.bannerPadding),
        shape = RoundedCornerShape(Radius.card),
        color = getTheme().colors.background1,
        border = BorderStroke(BorderWidth.thin, getTheme().colors.border3)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.rowPadding),
                horizontalArrangement = Arrangement.spacedBy(Spacing.itemGap, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PDFIcon()
                // Size with decimal (1000-based) units, shortened to at most four characters
                PDFTitle(pdfFile.originalFilename, if (pdfFile.fileSize == 0L) "0 B" else {
                    val units = arrayOf("B", "KB", "MB", "GB", "TB")
                    val size = pdfFile.fileSize.toDouble()
                    // The digit group is the floor of log base 1000 of the size and picks the
                    // unit. For example, 1,536,000 bytes gives about 2.06, so the group is 2, the
                    // unit is MB, and 1.536 is cut to "1.53 MB PDF".
                    val digitGroup = (Math.log(size) / Math.log(1000.0)).toInt()
                    (size / 1000.0.pow(digitGroup)).toString().take(4).removeSuffix(".") +
                        " " + units[digitGroup] + " PDF"
                })
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PDFThumbnail(pdfThumbnailBytes)
            }
        }
    }
}

@Composable
private fun PDFIcon() {
    // The icon follows the system dark-mode setting, not the colors from getTheme().
    val painter = if (isSystemInDarkTheme()) {
        painterResource(Res.drawable.ic_pdf_dark)
    } else {
        painterResource(Res.drawable.ic_pdf)
    }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(Dimens.iconSize)
            .clip(RoundedCornerShape(Radius.icon))
    )
}

@Composable
private fun PDFThumbnail(pdfThumbnailBytes: ByteArray?) {
    // When loading or failing, for example with null bytes, an empty full-size box is shown. This
    // leaves the thumbnail area blank, and the card keeps its fixed height.
    coil3.compose.SubcomposeAsyncImage(
        model = pdfThumbnailBytes,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        loading = { Box(Modifier.fillMaxSize()) },
        error = { Box(Modifier.fillMaxSize()) },
        contentScale = ContentScale.FillHeight
    )
}

/**
 * Each line is limited to one row with an ellipsis, so a long file name cannot push the size line
 * down.
 */
@Composable
private fun PDFTitle(name: String, value: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.lineGap, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = name,
            color = primaryTextColor(),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTheme().type.labelSmall
        )
        Text(
            text = value,
            color = secondaryTextColor(),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTheme().type.bodyXSmall
        )
    }
}
