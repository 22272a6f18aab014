/*
 * Handles the review prompt by showing its sheet, resetting the view model's review service and
 * then recording a ReviewPromptClick event.
 */
package com.quavivan.chat.ui.view

import actions.ActionHandler
import analytics.AnalyticsTracker
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import analytics.events.NoButtonEvent
import analytics.events.ReviewPromptClick

internal class ReviewPromptSheetAction(
    private val showReviewPromptSheet: suspend () -> Unit,
    private val viewModel: CHRPViewModel,
    private val analytics: ActionHandler,
) {
    /**
     * The analytics handler must be an AnalyticsTracker, or the cast throws, but only after the
     * sheet and reset steps have run.
     */
    suspend fun execute() {
        showReviewPromptSheet()
        viewModel.resetReviewService()
        (analytics as AnalyticsTracker).track(ReviewPromptClick(NoButtonEvent.noButton))
    }
}
