/*
 * Shows a promotional strip: a coloured row whose whole area calls onClick, with text taking the
 * free width and a tinted close button that calls onDismiss. While the banner is in composition,
 * it sets the system status bar to the theme accent through a StatusBarManager taken from the DI
 * container, and it clears that colour when the banner leaves composition.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.StatusBarManager
import com.quavivan.chat.ui.utils.noRippleClickable
import di.diDirect
import dimens.BannerDimens
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import resources.Res
import resources.close
import resources.dismiss
import statusbar.StatusBarColor

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun CHRPPromotionalBanner(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = theme.oldColors.textOnPrimary,
    accentColor: Color = theme.oldColors.accent,
    onDismiss: () -> Unit,
    onClick: () -> Unit
) {
    val dismissIcon: Painter = painterResource(Res.drawable.close)
    val dismissContentDescription: String = stringResource(Res.string.dismiss)

    // Padding is only applied at the start, so the dismiss button sits flush against the end edge
    // while its own fixed size supplies the spacing there.
    Row(
        modifier = modifier
            .background(accentColor)
            .noRippleClickable(onClick = onClick)
            .padding(start = BannerDimens.padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all width left after the fixed-size button, so long text wraps
        // instead of pushing the button out of the row.
        Text(
            text = text,
            modifier = Modifier.padding(vertical = BannerDimens.padding).weight(1f),
            color = textColor,
            fontSize = BannerDimens.fontSize,
            fontWeight = BannerDimens.fontWeight,
            fontFamily = theme.inter,
            lineHeight = BannerDimens.lineHeight,
        )
        // A null ripple configuration turns off the press ripple inside the button, matching the
        // ripple-free click on the row.
        CompositionLocalProvider(LocalRippleConfiguration provides null) {
            // The button handles its own taps, so tapping it calls onDismiss and not the row's
            // onClick; zero elevation, a transparent background and no content padding leave only
            // the icon visible.
            Button(
                onClick = onDismiss,
                modifier = Modifier.size(BannerDimens.dismissButtonSize),
                elevation = null,
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp)
            ) {
                // fillMaxSize then wrapContentSize centres the smaller icon inside the larger
                // button box.
                Image(
                    painter = dismissIcon,
                    contentDescription = dismissContentDescription,
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize(Alignment.Center)
                        .size(BannerDimens.dismissIconSize),
                    colorFilter = ColorFilter.tint(textColor),
                )
            }
        }
    }

    // Tints the status bar with the theme accent while the banner is shown and resets it afterwards.
    val statusBarManager: StatusBarManager = remember { diDirect.instance() }
    // The accent is read from the theme here, not from the accentColor parameter, because
    // composable reads are not possible inside the effect block.
    val statusBarAccent = theme.oldColors.accent
    // The Unit key runs the effect once per entry into composition, so a later accent change does
    // not recolour the bar.
    DisposableEffect(Unit) {
        statusBarManager.setColor(
            StatusBarColor(
                statusBarAccent.red,
                statusBarAccent.green,
                statusBarAccent.blue,
                statusBarAccent.toArgb()
            )
        )
        // Runs when the banner leaves composition, so the tint never outlives the banner.
        onDispose {
            statusBarManager.clearColor()
        }
    }
}
