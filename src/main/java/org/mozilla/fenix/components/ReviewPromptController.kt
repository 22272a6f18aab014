package org.mozilla.fenix.components

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Asks Google Play for its in-app review dialog; Play decides whether it is shown (it limits how
 * often a user sees it).
 */
class ReviewPromptController(private val context: Context) {
    suspend fun promptReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(context)
        val reviewInfo = try {
            manager.requestReviewFlow().await()
        } catch (e: Exception) {
            return
        }
        withContext(Dispatchers.Main) {
            manager.launchReviewFlow(activity, reviewInfo)
        }
    }
}
