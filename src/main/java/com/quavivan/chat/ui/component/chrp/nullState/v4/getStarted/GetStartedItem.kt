/*
 * Draws one fixed-size get-started card: an icon badge above up to three lines of text, with a
 * dismiss icon in the top end corner. GetStartedItem owns a single interaction source, and its
 * press state drives an animated card background. The same source is passed to both the card's
 * clickable and the dismiss icon's clickable, so pressing either one tints the card. Tapping the
 * card calls onClick and tapping the icon calls onDismiss. Neither shows a ripple, so the color
 * change is the only press feedback.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.getStarted

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavivan.chat.ui.theme.getTheme
import drawables.dismissIcon
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.get_started_dismiss
import colors.textColor
import app.resources.ColorToken
import app.resources.Dimens
import dimens.Spacing

@Composable
fun GetStartedItem(
    iconString: String,
    iconBackgroundColor: Color,
    text: String,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered so the same source survives recomposition; a new one on each pass would drop the
    // current press state.
    val interactions = remember { MutableInteractionSource() }
    val pressedBackground = getTheme().colors.background2
    val isPressed by interactions.collectIsPressedAsState()

    // Animates between background1 at rest and background2 while pressed instead of jumping
    // between them; the label names this animation for tooling.
    val cardPressedOverlay by animateColorAsState(
        targetValue = when {
            isPressed -> pressedBackground
            else -> getTheme().colors.background1
        },
        label = "cardPressedOverlay"
    )

    // Zero elevation and a 1dp border2 outline give a flat card whose container color is the
    // animated value above.
    Card(
        modifier = Modifier
            .size(width = Dimens.getStartedCardWidth, height = Dimens.getStartedCardHeight)
            .clickable(interactionSource = interactions, indication = null, onClick = onClick),
        shape = RoundedCornerShape(ColorToken.cardRadius),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        colors = CardDefaults.cardColors(containerColor = cardPressedOverlay),
        border = BorderStroke(1.dp, getTheme().colors.border2)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // For the dismiss icon below, clickable comes before padding, so its tap target spans
            // the padding as well as the painted icon; the tint recolors the drawable with
            // foreground2.
            val dismissPainter = painterResource(dismissIcon())
            val dismissDescription = stringResource(Res.string.get_started_dismiss)
            val fgColor = getTheme().colors.foreground2

            // Dismiss button in the top end corner of the card
            Image(
                painter = dismissPainter,
                contentDescription = dismissDescription,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable(interactionSource = interactions, indication = null, onClick = onDismiss)
                    .padding(top = Spacing.dismissIconPadding, end = Spacing.dismissIconPadding),
                colorFilter = ColorFilter.tint(fgColor)
            )

            // Fills the card and centers its two rows vertically, Dimens.contentSpacing apart,
            // inset horizontally by Dimens.textPadding.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .padding(horizontal = Dimens.textPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The badge sits in its own full-width, start-aligned row, so it lines up with
                    // the left edge of the text below.
                    GetStartedIcon(
                        iconString = iconString,
                        color = iconBackgroundColor
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A fixed 130dp width with 14sp type on 20sp lines and maxLines 3 caps the
                    // text block at 60sp tall; text that needs more lines is cut off after the
                    // third.
                    Text(
                        text = text,
                        modifier = Modifier.width(130.dp),
                        color = textColor(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 20.sp,
                        maxLines = 3
                    )
                }
            }
        }
    }
}
