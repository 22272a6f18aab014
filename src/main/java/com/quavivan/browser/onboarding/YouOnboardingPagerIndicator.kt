/*
 * Hands the pager's indicator state to the shared page indicator, passing the current page and
 * page count unchanged.
 */
package com.quavivan.browser.onboarding

import androidx.compose.runtime.Composable
import com.quavivan.browser.components.onboarding.YouOnboardingPageIndicator

/**
 * The onboarding pager's page indicator.
 */
@Composable
internal fun YouOnboardingPagerIndicator(indicatorState: YouOnboardingPagerIndicatorState) {
    YouOnboardingPageIndicator(
        currentPage = indicatorState.currentPage,
        pages = indicatorState.pageCount,
    )
}
