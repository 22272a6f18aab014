package review

import actions.ActionHandler
import android.content.Context
import app.chat.model.ModelFactory
import app.chat.tasks.ActivityProvider
import app.helpers.AppUtils
import app.logging.LoggingService
import app.preferences.AppSettings
import app.session.SessionTracker
import com.google.android.play.core.review.ReviewManagerFactory
import di.DiHolder
import org.kodein.di.instance

/**
 * The in-app review prompt: [SessionTracker] decides when the prompt may show, [launchReview] hands
 * over to the store's review flow.
 */
class ReviewService(
    context: Context,
    settings: AppSettings,
    crashReporting: LoggingService,
    analytics: ActionHandler,
) : SessionTracker(settings, crashReporting, analytics) {

    // Created on first use, so building the service never binds to the store.
    private val manager by lazy { ReviewManagerFactory.create(context) }

    /**
     * Asks the store for a review flow, runs it over the activity in the foreground and then calls
     * [onComplete]. When the store gives no flow (no store on the device) or no activity is shown,
     * the failure is only logged and [onComplete] is not called.
     */
    fun launchReview(onComplete: () -> Unit) {
        manager.requestReviewFlow().addOnCompleteListener { request ->
            val activity =
                if (request.isSuccessful) DiHolder.diDirect.instance<ActivityProvider>().currentActivity() else null
            if (activity == null) {
                AppUtils.logError(
                    AppUtils.logger(), className = "ReviewService", methodName = "launchReview",
                    throwable = request.exception, message = ModelFactory(23)
                )
                return@addOnCompleteListener
            }
            manager.launchReviewFlow(activity, request.result).addOnCompleteListener {
                onComplete()
                // Logged after the callback, so a throwing callback skips it.
                AppUtils.logInfo(AppUtils.logger(), "In-App Review Complete", message = ModelFactory(24))
            }
        }
    }
}
