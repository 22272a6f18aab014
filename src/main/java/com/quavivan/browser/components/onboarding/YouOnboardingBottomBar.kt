/*
 * Lays out an onboarding bottom bar with a back button on the left, a page indicator in the centre
 * and a next button on the right, overlaid in one full-width Box. The caller passes a zero-based
 * page and the page count, and the bar chooses each button's callback.
 */
package com.quavivan.browser.components.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun YouOnboardingBottomBar(
    modifier: Modifier = Modifier,
    currentPage: Int,
    pages: Int,
    useCoil: Boolean = true,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onComplete: () -> Unit,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        val isFirst = currentPage == 0
        // With pages = 3, page 2 is last; with pages = 1, page 0 is both first and last, so both
        // buttons call onComplete.
        val isLast = currentPage == pages - 1
        // On the first page the back button completes the onboarding instead of going back
        YouOnboardingBackButton(
            modifier = Modifier.align(Alignment.CenterStart),
            skip = isFirst,
            useCoil = useCoil,
            onClick = if (isFirst) onComplete else onBack
        )
        YouOnboardingPageIndicator(
            modifier = Modifier.align(Alignment.Center),
            currentPage = currentPage,
            pages = pages
        )
        // On the last page, next calls onComplete instead of onNext.
        YouOnboardingNextButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            useCoil = useCoil,
            onClick = if (isLast) onComplete else onNext
        )
    }
}
