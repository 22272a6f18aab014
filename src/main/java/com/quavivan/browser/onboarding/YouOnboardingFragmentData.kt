/*
 * Describes one onboarding page by resource ids for its title, body, image and image top margin.
 */
package com.quavivan.browser.onboarding

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class YouOnboardingFragmentData(
    @StringRes val title: Int,
    @StringRes val body: Int,
    @DrawableRes val image: Int,
    @DimenRes val imageTopMargin: Int,
) {
    companion object {
        /**
         * The page fragment and pager adapter check for this exact shared instance by identity, so
         * an equal copy never gets the welcome layout.
         */
        val welcome = YouOnboardingFragmentData(
            title = 0,
            body = 0,
            image = 0,
            imageTopMargin = 0
        )
    }
}
