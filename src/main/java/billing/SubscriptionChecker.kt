/*
 * Runs one subscription status request on the session's coroutine context and turns the answer
 * into stored state. On success it saves the raw response, passes freemium and research usage to
 * the repository, picks one subscription and hands it to BillingRepository.syncPurchase. On
 * failure it decides whether to retry. Each retry waits one second and calls
 * service.loadPurchaseInfo again with adjusted counts. Success and failure paths that stop
 * retrying set connectionState to IdleState.
 */
package billing

import app.auth2.SessionRefresher
import app.braze.calls.CountedStringCallback
import app.helpers.AppUtils
import app.logging.ErrorCode
import app.subscriptions.IdleState
import app.subscriptions.SubscriptionInfo
import app.subscriptions.YouSubscriptionResponse
import auth.LoggedIn
import chat.result.ApiFailure
import chat.result.ApiSuccess
import chat.result.AbortError
import chat.result.ClientError
import chat.result.ExpectedError
import chat.result.NetworkLostState
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import pelbevel.GetSubscriptionStatusCall

/**
 * Asks the server for the subscription: stores it, updates the freemium and research counters and
 * syncs the purchase, retrying while the budgets allow.
 */
internal suspend fun BillingRepository.checkSubscription(
    location: String?,
    pollingRetries: Int,
    failureRetries: Int,
    pollingRetryBudget: Int,
    failureRetryBudget: Int,
): SubscriptionInfo? = SubscriptionChecker(
    this, pollingRetries, failureRetries, location.orEmpty(), pollingRetryBudget, failureRetryBudget
).checkSubscriptionInternal()

/**
 * Holds the counts and budgets of a single attempt as read-only values, so an attempt changes its
 * counts only by passing new ones to loadPurchaseInfo.
 */
private class SubscriptionChecker(
    private val service: BillingRepository,
    private val pollingRetries: Int,
    private val failureRetries: Int,
    private val location: String,
    private val pollingRetryBudget: Int,
    private val failureRetryBudget: Int,
) {
    suspend fun checkSubscriptionInternal(): SubscriptionInfo? {
        val api = service.api
        val context = api.sessionConfig.context
        val block = GetSubscriptionStatusCall(
            api = api,
            handler = null,
        )
        val status = withContext(context, block)
        when (status) {
            is ApiSuccess -> {
                // The cast throws ClassCastException if a success carries any other result type.
                val data = status.result as YouSubscriptionResponse
                val settings = service.settings
                val raw = data.raw
                // The raw response is stored before any other step, so it is kept even when
                // syncing later yields null.
                settings.rawUserSubscription = raw
                val subs = data.subscriptions
                val teamSubs = data.teamSubscriptions
                // This only logs: with no personal or team subscriptions, a non-zero polling count
                // and a zero failure count, the warning is written and processing goes on
                // unchanged.
                if (subs.isEmpty() && teamSubs.isEmpty() &&
                    pollingRetries != 0 && failureRetries == 0
                ) {
                    AppUtils.logWarn(
                        logger = AppUtils.logger(),
                        message = CountedStringCallback(pollingRetries, location, 4),
                        className = "SubscriptionServiceImpl",
                        methodName = "checkSubscriptionInternal",
                        errorCode = ErrorCode.UnableToConfirmSubscription,
                    )
                }
                val freemium = data.freemium
                val maxCalls = freemium.maxCalls
                // A maximum of -1 skips the update; any other value, 0 included, sends used and
                // maximum calls to updateStatus, and the research block below follows the same
                // rule only when it is present.
                if (maxCalls != -1) {
                    val usedCalls = freemium.usedCalls
                    service.updateStatus(usedCalls, maxCalls)
                }
                val r10x = data.research10x
                if (r10x != null) {
                    val limit = r10x.maxCalls
                    if (limit != -1) {
                        val usage = r10x.usedCalls
                        service.updateCounters(usage, limit)
                    }
                }
                // The first team subscription whose isActive is true or null wins; otherwise the
                // first personal one is used, and null if there is none. Example: personal [A],
                // team [T1 inactive, T2 null] gives T2; team [T1 inactive] gives A.
                val updatedInfo = subs.firstOrNull().let { localVal ->
                    teamSubs.firstOrNull({ subscriptionInfo ->
                        subscriptionInfo.isActive != false
                    }) ?: localVal
                }
                val updated = BillingRepository.syncPurchase(
                    service = service,
                    purchase = updatedInfo,
                    location = location,
                )
                // With no failure retries left, a null from syncPurchase clears the stored
                // subscription, sets the state to idle and falls through to return null; otherwise
                // the method returns whatever the repeated load returns.
                if (updated == null) {
                    if (failureRetries <= 0) {
                        settings.userSubscription = null
                        service.connectionState.value = IdleState
                    } else {
                        delay(1000L)
                        return service.loadPurchaseInfo(
                            location = location,
                            pollingRetries = failureRetries - 1,
                            failureRetries = pollingRetryBudget,
                            pollingRetryBudget = pollingRetries,
                            failureRetryBudget = failureRetryBudget,
                        )
                    }
                } else {
                    service.connectionState.value = IdleState
                }
                return updated
            }
            is ApiFailure -> {
                val errorType = status.type
                // A retry needs a positive polling budget. Error or dismissable failures then
                // retry at once, and non-retryable ones stop. The remaining failures retry only if
                // refreshTokens returns non-null. The isError and isDismissable check comes first,
                // so it wins over isRetryable.
                val shouldRetry = if (pollingRetryBudget > 0) {
                    if (errorType.isError() || errorType.isDismissable()) {
                        true
                    } else if (!errorType.isRetryable()) {
                        false
                    } else {
                        service.auth.refreshTokens() != null
                    }
                } else {
                    false
                }
                if (shouldRetry) {
                    delay(1000L)
                    val loaded = service.loadPurchaseInfo(
                        location = location,
                        pollingRetries = failureRetries,
                        failureRetries = pollingRetryBudget - 1,
                        pollingRetryBudget = pollingRetries,
                        failureRetryBudget = failureRetryBudget,
                    )
                    // Idle is set here only when the retry found info; a null result leaves
                    // connectionState as the nested load left it.
                    if (loaded != null) {
                        service.connectionState.value = IdleState
                    }
                    return loaded
                } else {
                    // For UnknownError the exception message is used and may be null; every other
                    // failure gives its log message.
                    val message = when (errorType) {
                        is UnknownError -> errorType.ex.message
                        else -> {
                            errorType.getLogMessage(false)
                        }
                    }
                    // With no retry allowed, the failure is logged with its message as details,
                    // the state goes idle and null is returned.
                    AppUtils.logWarn(
                        logger = AppUtils.logger(),
                        message = CountedStringCallback(location, failureRetryBudget, 5),
                        className = "SubscriptionServiceImpl",
                        methodName = "checkSubscriptionInternal",
                        details = message,
                        errorCode = ErrorCode.SubscriptionCheckRetriesExhausted,
                    )
                    service.connectionState.value = IdleState
                    return null
                }
            }
            // ApiSuccess and ApiFailure are the only results.
            else -> return null
        }
    }
}
