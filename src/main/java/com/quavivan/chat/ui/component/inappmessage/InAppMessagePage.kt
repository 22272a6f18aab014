/*
 * Renders one in-app message as a centered vertical page: an optional graphic looked up by key in
 * IconCatalog, then the title and body text in theme colors, separated by spacers. The graphic's
 * surface takes whatever column height is left after the fixed children, capped at
 * LayoutDimens.graphicMaxHeight, so the image shrinks before the text is squeezed. A graphic key
 * missing from the catalog throws AppException during composition.
 */
package com.quavivan.chat.ui.component.inappmessage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import com.quavivan.chat.ui.theme.getTheme
import app.resources.IconCatalog
import dimens.LayoutDimens
import dimens.Sizes
import app.chat.tasks.AppException
import inappmessage.InAppMessage
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.in_app_message_graphic_description

@Composable
fun InAppMessagePage(modifier: Modifier = Modifier, content: InAppMessage) {
    // Content description for the graphic, built from a string resource with the message title as
    // its format argument.
    val alt = stringResource(Res.string.in_app_message_graphic_description, content.title)

    Column(
        modifier = modifier.fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This top gap can flex between the two sizes, so it gives up space on short screens.
        Spacer(Modifier.heightIn(min = Sizes.spacingTop, max = Sizes.spacingBottom))
        // weight(1f) hands this surface the column's remaining height once the spacers and texts
        // are measured.
        Surface(
            modifier = Modifier.weight(1f).heightIn(max = LayoutDimens.graphicMaxHeight),
            shape = RoundedCornerShape(Sizes.corner),
            color = Color.Transparent
        ) {
            val graphic = content.graphic
            // A graphic name that is not in the catalog is an error
            val drawable = if (graphic != null) {
                // A null graphic skips the image. An unknown key aborts composition of the page
                // with AppException.
                IconCatalog.iconsByKey[graphic] ?: throw AppException(graphic, 9)
            } else {
                null
            }
            if (drawable != null) {
                // Crop fills the surface and trims overflow instead of letterboxing, and the
                // rounded shape clips the corners.
                Image(painterResource(drawable), alt, contentScale = ContentScale.Crop)
            }
        }
        // Only a minimum is set here, so this gap never shrinks below the top spacing.
        Spacer(Modifier.heightIn(min = Sizes.spacingTop))
        Text(
            text = content.title,
            color = getTheme().colors.foreground1,
            textAlign = TextAlign.Center,
            style = getTheme().type.headingSmall
        )
        Spacer(Modifier.height(Sizes.spacingSmall))
        Text(
            text = content.body,
            color = getTheme().colors.foreground2,
            textAlign = TextAlign.Center,
            style = getTheme().type.bodyMedium
        )
        // Fixed bottom margin under the body text.
        Spacer(Modifier.height(Sizes.spacingBottom))
    }
}
