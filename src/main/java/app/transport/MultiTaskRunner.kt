/*
 * Listens for Play Billing purchase updates and settles the matching pending purchase. It takes
 * the first purchase, reads its profile identifier and uses it as the key into the payment
 * wrapper's pendingPurchases map. When an entry exists, the billing response code becomes a
 * PurchaseResult status that is passed to the entry's callback, with a log line at info, warn or
 * error level for each outcome. Any missing piece along that path ends the call silently, and the
 * already-owned code only logs.
 */
package app.transport

import app.auth.EmailUpdate
import app.billing.ids.ObfuscatedIds
import app.helpers.AppUtils
import app.logging.ErrorCode
import app.logging.EmptyTag
import app.billing.AndroidPaymentsWrapper
import app.payments.PendingPurchase
import app.billing.PurchaseResult
import app.billing.PurchaseStatus
import app.payments.flow.PurchaseFlow
import app.payments.logging.Lambda
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * payload must be the AndroidPaymentsWrapper that holds pendingPurchases, because the handler
 * casts it without a check and any other object makes that cast throw ClassCastException.
 */
class MultiTaskRunner(val kind: Int, val payload: Any?) :
    PurchasesUpdatedListener {

    /**
     * Uses kind 10.
     */
    constructor(callback: Function2<*, *, *>) : this(10, callback)

    /**
     * A null or empty list returns at once; when several purchases arrive, only the first is
     * looked at, so later ones in the same update get no result here.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        if (list != null) {
            val purchase = list.firstOrNull()
            if (purchase != null) {
                val accountId = purchase.accountIdentifiers?.obfuscatedAccountId
                val profileId = purchase.accountIdentifiers?.obfuscatedProfileId
                // ids is null only when both identifiers are missing. An account id without a
                // profile id still builds ids, but its profileId is then null and the next check
                // ends the call. Example: accountId "a" with profileId null gives ids whose key is
                // null, so nothing is logged or completed.
                val ids =
                    if (accountId == null && profileId == null) null else ObfuscatedIds(profileId)
                if (ids != null) {
                    val key = ids.profileId
                    if (key != null) {
                        // Two info logs mark progress, one once a profile key is found and one
                        // once a pending entry matches it, and both carry the key.
                        AppUtils.logInfo(
                            AppUtils.logger(), EmptyTag, false, null, null, null, null,
                            EmailUpdate(key, 15)
                        )
                        // The profile id is the key of the pending purchase; if there is no entry
                        // under it, the update is dropped without completing any callback.
                        val orDefault = (payload as AndroidPaymentsWrapper).pendingPurchases[key] as PendingPurchase?
                        if (orDefault != null) {
                            AppUtils.logInfo(
                                AppUtils.logger(), EmptyTag, false, null, null, null, null,
                                EmailUpdate(key, 16)
                            )
                            val code = billingResult.responseCode
                            // Code 7 is BillingResponseCode.ITEM_ALREADY_OWNED; it bypasses the
                            // when and only logs a warning, so the pending callback is not
                            // completed.
                            if (code != 7) {
                                val callback = orDefault.callback
                                val reference = orDefault.reference
                                // Each branch completes the callback once with the stored
                                // reference; only success passes orDefault.details, and every
                                // other branch passes null details.
                                when (code) {
                                    0 -> {
                                        AppUtils.logInfo(
                                            AppUtils.logger(), EmptyTag, false, null, null, null, null,
                                            PurchaseFlow(3)
                                        )
                                        callback.complete(
                                            PurchaseResult(
                                                PurchaseStatus.Success,
                                                orDefault.details, reference
                                            )
                                        )
                                    }

                                    // 1 is BillingResponseCode.USER_CANCELED; it maps to Cancelled
                                    // rather than Failure and is logged at info level, not as an
                                    // error.
                                    1 -> {
                                        AppUtils.logInfo(
                                            AppUtils.logger(), EmptyTag, false, null, null, null, null,
                                            PurchaseFlow(4)
                                        )
                                        callback.complete(
                                            PurchaseResult(
                                                PurchaseStatus.Cancelled,
                                                null, reference
                                            )
                                        )
                                    }

                                    // 4 is BillingResponseCode.ITEM_UNAVAILABLE, reported as a
                                    // Failure result and logged with ErrorCode.ItemUnavailable and
                                    // the billing debugMessage.
                                    4 -> {
                                        AppUtils.logError(
                                            AppUtils.logger(), EmptyTag, false, "AndroidPaymentsWrapper",
                                            "PurchasesUpdatedListener.onPurchasesUpdated", null, billingResult.debugMessage,
                                            ErrorCode.ItemUnavailable, null, PurchaseFlow(8), 1382
                                        )
                                        callback.complete(
                                            PurchaseResult(
                                                PurchaseStatus.Failure,
                                                null, reference
                                            )
                                        )
                                    }

                                    // 5 is BillingResponseCode.DEVELOPER_ERROR, which the caller
                                    // sees only as a generic Failure logged under
                                    // ErrorCode.PaymentFailed.
                                    5 -> {
                                        AppUtils.logError(
                                            AppUtils.logger(), EmptyTag, false, "AndroidPaymentsWrapper",
                                            "PurchasesUpdatedListener.onPurchasesUpdated", null, billingResult.debugMessage,
                                            ErrorCode.PaymentFailed, null, PurchaseFlow(6), 1382
                                        )
                                        callback.complete(
                                            PurchaseResult(
                                                PurchaseStatus.Failure,
                                                null, reference
                                            )
                                        )
                                    }

                                    // These codes are all reported as a failure to connect
                                    -1, 2, 3, 12 -> {
                                        // -1, 2, 3 and 12 are SERVICE_DISCONNECTED,
                                        // SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE and
                                        // NETWORK_ERROR; they get the UnableToConnect status and a
                                        // warning rather than an error log.
                                        AppUtils.logWarn(
                                            AppUtils.logger(), EmptyTag, false, "AndroidPaymentsWrapper",
                                            "PurchasesUpdatedListener.onPurchasesUpdated", null, billingResult.debugMessage,
                                            ErrorCode.UnableToConnectForPayment, null, PurchaseFlow(5), 1382
                                        )
                                        callback.complete(
                                            PurchaseResult(
                                                PurchaseStatus.UnableToConnect,
                                                null, reference
                                            )
                                        )
                                    }

                                    else -> {
                                        // Any other code, such as 6 (ERROR), 8 (ITEM_NOT_OWNED) or
                                        // -2 (FEATURE_NOT_SUPPORTED), lands here; the raw code is
                                        // passed into the Lambda log entry, and the caller gets
                                        // Failure.
                                        AppUtils.logError(
                                            AppUtils.logger(), EmptyTag, false, "AndroidPaymentsWrapper",
                                            "PurchasesUpdatedListener.onPurchasesUpdated", null, billingResult.debugMessage,
                                            ErrorCode.PaymentFailed, null, Lambda(code, 23), 1382
                                        )
                                        callback.complete(
                                            PurchaseResult(
                                                PurchaseStatus.Failure,
                                                null, reference
                                            )
                                        )
                                    }
                                }
                            } else {
                                AppUtils.logWarn(
                                    AppUtils.logger(),
                                    EmptyTag,
                                    false,
                                    "AndroidPaymentsWrapper",
                                    "PurchasesUpdatedListener.onPurchasesUpdated",
                                    null,
                                    billingResult.debugMessage,
                                    ErrorCode.ItemAlreadyOwned,
                                    null,
                                    PurchaseFlow(7),
                                    1382
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
