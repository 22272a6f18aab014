/*
 * Builds one onboarding page in Compose: a vertically centered body with an image, title and
 * description, a footer with the pager indicator and buttons, and a skip button in the top-end
 * corner. The page body reads the height of the enclosing BoxWithConstraints to size its image,
 * and the skip button aligns itself inside a Box, so both must be called from those scopes. Text,
 * image, colors and click handlers come from YouOnboardingPageState, the indicator state or the
 * skip callback, and no composable here holds state of its own.
 */
package com.quavivan.browser.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavivan.browser.R
import com.quavivan.browser.components.onboarding.OnboardingButton
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.thenConditional

import org.mozilla.fenix.compose.button.SecondaryButton

/**
 * Shared style for body copy. The line height of 19.36sp is 1.21 times the 16sp font size, the
 * same ratio as the title's 29.05sp over 24sp.
 */
@Suppress("MagicNumber")
@Composable
internal fun DescriptionText(
    description: String,
) {
    Text(
        text = description,
        color = colorResource(R.color.you_3_ui_secondary),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = interFont,
        textAlign = TextAlign.Center,
        lineHeight = 19.36.sp,
    )
}

/**
 * The caller's modifier is chained after fillMaxSize and the padding, so it adds to them and does
 * not replace them.
 */
@Composable
internal fun BoxWithConstraintsScope.YouOnboardingPage(
    modifier: Modifier = Modifier,
    pageState: YouOnboardingPageState,
    imageResContentScale: ContentScale = ContentScale.Fit,
) {
    val primaryColor = colorResource(R.color.you_3_ui_primary)
    val horizontalPadding = dimensionResource(R.dimen.you_onboarding_revamp_horizontal_padding)
    val engineSpacingBottom = dimensionResource(R.dimen.you_onboarding_revamp_engine_spacing_bottom)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = horizontalPadding, vertical = engineSpacingBottom)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one after the inner column both have weight 1f, so they split the
        // leftover height evenly and keep the content centered vertically.
        Spacer(modifier = Modifier.weight(1f))

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(30.dp))

            // Image height shrinks on shorter screens; cropped images get rounded corners.
            val imageModifier = Modifier
                .height(
                    this@YouOnboardingPage.maxHeight * when {
                        // Both bounds are inclusive. A maxHeight of 500.dp gives 140.dp of image,
                        // 600.dp gives 216.dp, and 800.dp gives 320.dp.
                        this@YouOnboardingPage.maxHeight <= 550.dp -> 0.28f
                        this@YouOnboardingPage.maxHeight <= 650.dp -> 0.36f
                        else -> 0.4f
                    },
                )
                .thenConditional(
                    Modifier.clip(MaterialTheme.shapes.medium),
                ) {
                    // Clipping is applied only for Crop. With any other content scale, the image
                    // is drawn without the rounded shape.
                    imageResContentScale == ContentScale.Crop
                }
            // The null content description means accessibility services do not announce the image.
            Image(
                painter = painterResource(pageState.imageRes),
                contentDescription = null,
                modifier = imageModifier,
                contentScale = imageResContentScale,
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = pageState.title,
                color = primaryColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = interFont,
                textAlign = TextAlign.Center,
                lineHeight = 29.05.sp,
            )
            Spacer(modifier = Modifier.height(4.dp))
            DescriptionText(description = pageState.description)
        }

        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Stacks the pager indicator, the primary button and an optional secondary button. The primary
 * button is always drawn, in the accent blue with white text.
 */
@Composable
internal fun YouOnboardingPageFooter(
    pageState: YouOnboardingPageState,
    indicatorState: YouOnboardingPagerIndicatorState,
) {
    val accentBlue = colorResource(R.color.you_3_accent_blue)
    Column(
        modifier = Modifier.padding(start = 30.dp, end = 30.dp, bottom = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        YouOnboardingPagerIndicator(indicatorState = indicatorState)
        Spacer(modifier = Modifier.height(30.dp))
        OnboardingButton(
            text = pageState.primaryButton.text,
            color = accentBlue,
            textColor = Color.White,
            onClick = pageState.primaryButton.onClick,
        )
        // The 8.dp spacer sits inside this block, so a page with no secondary button ends right
        // after the primary button, with no trailing gap.
        pageState.secondaryButton?.let { secondaryButton ->
            Spacer(modifier = Modifier.height(8.dp))
            SecondaryButton(
                text = secondaryButton.text,
                onClick = secondaryButton.onClick,
            )
        }
    }
}

/**
 * The BoxScope receiver is needed for align, which pins the button to the top-end corner of the
 * enclosing Box. The label is a fixed string, not a string resource.
 */
@Composable
internal fun BoxScope.YouOnboardingSkipButton(onSkip: () -> Unit) {
    val tertiaryColor = colorResource(R.color.you_3_ui_tertiary)
    IconButton(
        onClick = onSkip,
        modifier = Modifier
            .padding(top = 16.dp, end = 30.dp)
            .align(Alignment.TopEnd),
    ) {
        Text(
            text = "Skip",
            color = tertiaryColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = interFont,
            lineHeight = 19.36.sp,
        )
    }
}
