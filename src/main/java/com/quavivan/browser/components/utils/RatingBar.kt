/*
 * Draws a horizontal row of star icons that shows a fractional rating. RatingBar splits the rating
 * into whole stars, at most one partly filled star and then empty stars, and emits them left to
 * right into one Row. FilledStar tints a whole star in one color, and PartialStar tints it in two
 * colors split at a fraction of its width. Both helpers recolor the star by drawing rectangles
 * with SrcIn blending over it, and both can add a Spacer after the star, which lands in the
 * caller's Row. The same star painter, loaded through Coil or through painterResource, is shared
 * by every star.
 */
package com.quavivan.browser.components.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.quavivan.browser.R

@Composable
fun FilledStar(
    star: Painter,
    starSize: Dp,
    color: Color,
    addSpacer: Boolean = false,
    starSpacing: Dp = 1.dp
) {
    // The offscreen layer (alpha < 1) keeps SrcIn limited to the star's own pixels
    val modifier = Modifier
        .size(starSize)
        .graphicsLayer { alpha = .99f }
        .drawWithContent {
            drawContent()
            // SrcIn keeps the rectangle's color only where the star drew pixels, so the star's
            // outline shows in one solid color.
            drawRect(color = color, topLeft = Offset.Zero, size = size, blendMode = BlendMode.SrcIn)

        }

    Image(
        painter = star,
        contentDescription = null,
        modifier = modifier
    )
    // The Spacer is emitted into the caller's layout, here RatingBar's Row, and makes the gap
    // after this star.
    if (addSpacer)
        Spacer(Modifier.width(starSpacing))
}

@Composable
fun PartialStar(
    star: Painter,
    starSize: Dp,
    percent: Float,
    active: Color,
    inactive: Color,
    addSpacer: Boolean = false,
    starSpacing: Dp = 1.dp
) {
    // The offscreen layer (alpha < 1) keeps SrcIn limited to the star's own pixels
    val modifier = Modifier
        .size(starSize)
        .graphicsLayer { alpha = .99f }
        .drawWithContent {
            drawContent()
            // Example: a 20px wide star with percent 0.5 gets a 10px active left part and a 10px
            // inactive right part.
            val activeSize = this.size.width * percent
            val inactiveSize = this.size.width - activeSize
            drawRect(
                color = active,
                Offset.Zero,
                Size(activeSize, this.size.height),
                blendMode = BlendMode.SrcIn
            )
            drawRect(
                color = inactive,
                Offset(activeSize, 0f),
                Size(inactiveSize, this.size.height),
                blendMode = BlendMode.SrcIn
            )
        }

    Image(
        painter = star,
        contentDescription = null,
        modifier = modifier
    )
    if (addSpacer)
        Spacer(Modifier.width(starSpacing))
}

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Float,
    outOf: Int = 5,
    starSize: Dp = 10.dp,
    starSpacing: Dp = 1.dp,
    @DrawableRes star: Int = R.drawable.you_rating_star,
    @ColorRes starActiveColor: Int = R.color.you_star_active,
    @ColorRes starInactiveColor: Int = R.color.you_star_inactive,
    useCoil: Boolean = true
) {
    // useCoil chooses between Coil's async painter and a synchronous painterResource load of the
    // same drawable.
    val painter = if (useCoil)
        rememberAsyncImagePainter(star)
    else
        painterResource(star)

    val starActiveColorValue = colorResource(starActiveColor)
    val starInactiveColorValue = colorResource(starInactiveColor)
    // Example: rating 3.5 out of 5 gives 3 filled stars, starPartial 0.5, one partial star, and 5
    // - (3 + 1) = 1 empty star.
    val starFill = rating.toInt()
    val starPartial = rating % 1
    // Only an exactly whole rating skips the partial star, so 4.0 gives four filled stars and the
    // rest empty.
    val starFillHalf = if (starPartial == 0f) 0 else 1
    val starEmpty = outOf - (starFill + starFillHalf)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each filled star gets a trailing spacer unless its index is outOf - 1, the last slot of
        // the bar.
        repeat(starFill) {
            FilledStar(
                star = painter,
                starSize = starSize,
                color = starActiveColorValue,
                addSpacer = (it != outOf - 1),
                starSpacing = starSpacing
            )
        }

        if (starFillHalf != 0)
            // The partial star sits at index starFill, so it gets a spacer unless it takes the
            // final slot.
            PartialStar(
                star = painter,
                starSize = starSize,
                percent = starPartial,
                active = starActiveColorValue,
                inactive = starInactiveColorValue,
                addSpacer = (starFill != outOf - 1),
                starSpacing = starSpacing
            )

        // Empty stars come last, and only the final one has no trailing spacer. If starEmpty is
        // zero or negative, repeat draws none.
        repeat(starEmpty) {
            FilledStar(
                star = painter,
                starSize = starSize,
                color = starInactiveColorValue,
                addSpacer = (it != starEmpty - 1),
                starSpacing = starSpacing
            )
        }
    }
}
