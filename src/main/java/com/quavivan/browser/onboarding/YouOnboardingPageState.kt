package com.quavivan.browser.onboarding

import androidx.annotation.DrawableRes

/**
 * A button of an onboarding page: its label and what a tap does.
 */
data class YouAction(
    val text: String,
    val onClick: () -> Unit,
)

/**
 * One onboarding pager page: image, title, description, the primary button and an optional
 * secondary one.
 */
data class YouOnboardingPageState(
    @DrawableRes val imageRes: Int,
    val title: String,
    val description: String,
    val primaryButton: YouAction,
    val secondaryButton: YouAction? = null,
)

/**
 * Which page of how many the pager shows.
 */
data class YouOnboardingPagerIndicatorState(
    val currentPage: Int,
    val pageCount: Int,
)
