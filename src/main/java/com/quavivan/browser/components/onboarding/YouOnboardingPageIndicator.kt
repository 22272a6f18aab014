/*
 * Draws a page indicator as a row of small circular dots with a gradient bar laid over them from
 * the left edge. The bar starts at a fixed base width and animates to cover one more dot and its
 * gap for each page past the first, so the uncovered dots show the pages still ahead. Sizes and
 * colors default to dimension and color resources and can be overridden by the caller.
 */
package com.quavivan.browser.components.onboarding

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.quavivan.browser.R

@Composable
fun YouOnboardingPageIndicator(
    modifier: Modifier = Modifier,
    currentPage: Int,
    pages: Int,
    progressBarBaseWidth: Dp = dimensionResource(R.dimen.you_onboarding_progress_bar_base_width),
    progressBarRadius: Dp = dimensionResource(R.dimen.you_onboarding_progress_bar_radius),
    indicatorSize: Dp = dimensionResource(R.dimen.you_onboarding_indicator_size),
    indicatorSpacing: Dp = dimensionResource(R.dimen.you_onboarding_indicator_spacing),
    indicatorColor: Color = colorResource(R.color.you_text_quaternary),
    gradientStartColor: Color = colorResource(R.color.you_indicator_gradient_start),
    gradientEndColor: Color = colorResource(R.color.you_indicator_gradient_end)
) {
    // The target width is base + currentPage × (dot size + gap). With an 8dp dot, 4dp gap and 24dp
    // base, page 2 gives 24 + 2×12 = 48dp, which ends exactly at the right edge of the second dot,
    // and page 0 covers only the base spacer. Changes to currentPage animate instead of jumping.
    val indicator by animateDpAsState(
        (indicatorSize + indicatorSpacing) * currentPage + progressBarBaseWidth
    )
    // TopStart stacks both children at the same origin, and the bar, declared second, is drawn on
    // top of the dots.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Reserves the bar's base width so the dot positions line up with the width formula
            // above.
            Spacer(modifier = Modifier.width(progressBarBaseWidth))
            // The base segment stands for the first page, so only pages - 1 dots are drawn. For 0
            // or 1 pages, the row holds only the spacer.
            repeat(pages - 1) {
                Surface(
                    modifier = Modifier
                        .padding(start = indicatorSpacing)
                        .size(indicatorSize),
                    shape = CircleShape,
                    color = indicatorColor
                ) {}
            }
        }
        // Progress bar drawn over the dots, growing with the current page
        Box(
            modifier = Modifier
                .width(indicator)
                .height(indicatorSize)
                .clip(RoundedCornerShape(progressBarRadius))
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            gradientStartColor, gradientEndColor
                        )
                    )
                )
        )
    }
}
