/*
 * Draws a rounded card reporting that an image failed to load. The card holds an error-tinted icon
 * beside a title line. Only when showRetry is true, it adds a "try again" label that works as a
 * button. The card fills the width it is given, takes all sizes from ErrorBannerDimens and takes
 * colors from the theme. Tapping the label calls onTryAgain with no ripple; whether a retry makes
 * sense and what it does are left to the caller.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import com.quavivan.chat.ui.component.agents.errorIconColor
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.noRippleClickable
import androidx.compose.foundation.Image
import dimens.ErrorBannerDimens
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import resources.Res
import resources.ic_image_error
import resources.image_loading_failed_subtitle
import resources.image_loading_failed_title
import resources.try_again

@Composable
fun CHRPFailedImageLoadingErrorBanner(
    modifier: Modifier = Modifier,
    showRetry: Boolean,
    onTryAgain: () -> Unit,
) {
    val icon: ImageVector = vectorResource(Res.drawable.ic_image_error)
    val title: String = stringResource(Res.string.image_loading_failed_title)
    // The subtitle is never drawn as text; it serves only as the icon's content description.
    val subtitle: String = stringResource(Res.string.image_loading_failed_subtitle)

    // Modifier order matters here. Clip comes before background so the fill takes the rounded
    // corners. Background comes before padding so the padding sits inside the colored area.
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .clip(
                RoundedCornerShape(ErrorBannerDimens.cornerRadius)
            )
            .background(
                getTheme().colors.background3,
                RectangleShape
            )
            .padding(
                horizontal = ErrorBannerDimens.horizontalPadding,
                vertical = ErrorBannerDimens.verticalPadding
            ),
        verticalArrangement = Arrangement.spacedBy(ErrorBannerDimens.spacing)
    ) {
        // spacedBy in this Row places the title exactly one spacing after the icon. The retry
        // label's start padding below depends on this gap.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(ErrorBannerDimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // icon
            Image(
                imageVector = icon,
                contentDescription = subtitle,
                modifier = Modifier
                    .size(ErrorBannerDimens.iconSize),
                colorFilter = ColorFilter.tint(errorIconColor())
            )

            // title
            Text(
                text = title,
                style = getTheme().type.bodySmall
            )
        }

        // The retry string is resolved only inside this branch, so it is not looked up when no
        // retry is offered.
        if (showRetry) {
            val tryAgainText = stringResource(Res.string.try_again)

            // A start padding of iconSize plus spacing lines the label up under the title text.
            // For example, a 24 dp icon and 8 dp spacing give a 32 dp offset. Clickable comes
            // after clip and background but before the inner padding, so the whole pill, including
            // its padding, responds to taps.
            Text(
                text = tryAgainText,
                modifier = Modifier
                    .padding(start = ErrorBannerDimens.iconSize + ErrorBannerDimens.spacing)
                    .clip(RoundedCornerShape(ErrorBannerDimens.buttonCornerRadius))
                    .background(
                        getTheme().colors.background1,
                        RectangleShape
                    )
                    .noRippleClickable(onClick = onTryAgain)
                    .padding(
                        horizontal = ErrorBannerDimens.buttonHorizontalPadding,
                        vertical = ErrorBannerDimens.buttonVerticalPadding
                    ),
                fontWeight = FontWeight.Medium,
                style = getTheme().type.bodyXSmall
            )
        }
    }
}
