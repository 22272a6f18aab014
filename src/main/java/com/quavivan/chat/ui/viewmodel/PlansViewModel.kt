/*
 * Runs the plan purchase flow. It exposes the product store's monthly and annual product state.
 * `purchase` requires a signed-in user and the tier-2 payment flag, records checkout-initiated
 * events, awaits the store purchase, and maps the resulting status either to success handling or
 * to a typing event sent through `global`. On success, `onSuccess` runs at once, while a coroutine
 * on the view model scope reloads purchase info and only then records the checkout-successful
 * event. `updateProducts` starts a product reload without waiting for it.
 */
package com.quavivan.chat.ui.viewmodel

import actions.ActionHandler
import app.billing.ProductStore
import app.billing.PurchaseResult
import app.billing.PurchaseStatus
import app.helpers.AppUtils.logDebug
import app.helpers.AppUtils.logError
import app.helpers.AppUtils.logInfo
import app.helpers.AppUtils.logger
import app.events.ChatActions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.ErrorCode
import app.logging.PaymentsCategory
import app.ui.model.TypingEvent
import platform.currentPlatform
import app.subscriptions.PricedProduct
import app.subscriptions.PlanType
import resources.Res
import resources.platform_ios
import app.auth2.AuthLifecycle
import org.jetbrains.compose.resources.getString
import billing.AuthConfig
import billing.BillingRepository
import analytics.AnalyticsTracker
import analytics.events.CheckoutInitiated
import analytics.events.CheckoutSuccessful
import analytics.events.SubscriptionPlan
import analytics.events.CheckoutInitiated2
import analytics.events.SubscriptionPurchased
import kotlinx.coroutines.flow.StateFlow

class PlansViewModel(
    private val auth: AuthLifecycle,
    private val payments: ProductStore,
    private val subscriptions: AuthConfig,
    private val global: ChatActions,
    private val analytics: ActionHandler,
    override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel(mainDispatcher) {

    val monthlyProduct: StateFlow<PricedProduct> = payments.monthlyProductState
    val annualProduct: StateFlow<PricedProduct> = payments.annualProductState

    /**
     * Returns null, with nothing tracked, when there is no user or tier 2 is off. Otherwise it
     * returns the store's result, or a made-up Failure result when purchasing is disabled, so
     * callers can tell "not attempted" (null) from a failed attempt.
     */
    internal suspend fun purchase(
        product: PricedProduct,
        onSuccess: () -> Unit = {}
    ): PurchaseResult? {
        // The cast requires `subscriptions` to be a `BillingRepository` at runtime; any other
        // `AuthConfig` throws `ClassCastException` here, before the user is even checked.
        val tier2Enabled = (subscriptions as BillingRepository).hasPaymentVariantTier2.value
        val user = auth.currentUser()

        if (user == null || !tier2Enabled) {
            return null
        }
        analytics.track(
            CheckoutInitiated2(
            subscription = product.subscription,
        )
        )
        (analytics as AnalyticsTracker).track(CheckoutInitiated(user.email))
        logDebug(logger(), PaymentsCategory, message = {
            "Launching purchase flow for ${product.subscription.name} (user=${user.resolveId()})"
        })

        val method = "purchase"
        // `== true` treats a null flag value the same as false, giving a Failure result that then
        // sends `PaymentFailure`.
        val paymentResult = if (payments.purchaseEnabledState.value == true) {
            payments.awaitPurchase(user.resolveId(), product)
        } else {
            PurchaseResult(PurchaseStatus.Failure, null, null)
        }
        when (paymentResult.status) {
            PurchaseStatus.Success -> {
                val amount = paymentResult.amount
                // `SubscriptionPurchased` is skipped when the store reports no amount; a missing
                // currency falls back to "USD".
                if (amount != null) {
                    (analytics as AnalyticsTracker).track(
                    SubscriptionPurchased(
                        email = user.email,
                        amount = amount,
                        currencyCode = paymentResult.currencyCode ?: "USD",
                        plan = when(product.subscription) {
                            // The `when` has no `else`, so it must cover every `PlanType`; adding
                            // a plan type means mapping it to Annual or Monthly here.
                            PlanType.YouProAnnual, PlanType.SubProYearly, PlanType.CopyProYearly -> SubscriptionPlan.Annual
                            PlanType.YouProMonthly, PlanType.CopyProMonthly -> SubscriptionPlan.Monthly
                        }
                    )
                )
                }
                logDebug(logger(), PaymentsCategory, message = {
                    "Payment for ${paymentResult.amount} ${paymentResult.currencyCode} successfully processed"
                })
                // Runs before the subscription is confirmed, so the caller sees success even if
                // the later check logs `MissingSubscriptionAfterPayment`.
                onSuccess()

                // Confirm the new subscription in the background before recording the checkout
                scope.launch {
                    subscriptions.loadPurchaseInfo("PlansViewModel.purchase", 0, 0, 0, 0)

                    // Read after the reload has finished; null counts as no subscription, which
                    // skips `paymentResult.onSuccess()` and `CheckoutSuccessful`.
                    val productIds = (subscriptions as BillingRepository).productIdsState.value
                    if (productIds == null) {
                        logError(
                            logger(),
                            PaymentsCategory,
                            className = CLASS_NAME,
                            methodName = method,
                            errorCode = ErrorCode.MissingSubscriptionAfterPayment,
                            message = { "Payment was successful, but the user does not have a sub" },
                        )
                        return@launch
                    }
                    paymentResult.onSuccess()
                    val currencyCode = paymentResult.currencyCode ?: "USD"
                    // The amount reported here is the product's listed price, not
                    // `paymentResult.amount`.
                    analytics.track(
                        CheckoutSuccessful(
                        subscription = product.subscription,
                        subscriptionAmount = product.price.numericString,
                        subscriptionCurrency = currencyCode
                    )
                    )
                    val ids = "${product.subscription.name} (ids=$product)"
                    currentPlatform()
                    val platformName = getString(Res.string.platform_ios)
                    logInfo(logger(), PaymentsCategory) { "${user.resolveId()} purchased $ids on the $platformName" }
                }
            }
            // Only Pending and the failure-type statuses notify `global`; Cancelled sends nothing.
            PurchaseStatus.Pending -> global.sendType(TypingEvent.PaymentPending)
            PurchaseStatus.Cancelled -> {}
            PurchaseStatus.AlreadyPurchased,
            PurchaseStatus.UnableToConnect,
            PurchaseStatus.Unspecified -> {
                global.sendType(TypingEvent.PaymentFailure)
            }
            PurchaseStatus.Failure -> global.sendType(TypingEvent.PaymentFailure)
        }
        // Returned right after the launch, so the background confirmation may still be running
        // when the caller gets the result.
        return paymentResult
    }

    internal fun updateProducts() {
        // Returns before loading finishes, passing null as `loadProducts`' only argument.
        scope.launch { payments.loadProducts(null) }
    }

    companion object {

        /**
         * Passed as `className` to `logError`.
         */
        private const val CLASS_NAME = "PlansViewModel"

    }
}
