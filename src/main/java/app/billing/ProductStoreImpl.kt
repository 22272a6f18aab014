/*
 * Connects Play Billing on demand, loads plan prices into state flows and runs the purchase flow.
 * loadProducts takes either a promotion's single offer or the current plan list, fetches prices
 * once connected, sorts each priced plan into the monthly or annual flow, then updates
 * purchaseEnabledState and readyState. awaitPurchase finds the cached product details and matching
 * offer, registers a pending purchase under the user id, launches the billing flow and suspends on
 * that entry's deferred. Both paths go through connect(), which reuses a ready client or waits for
 * setup.
 */
package app.billing

import app.activity.CurrentActivity
import app.featureflags.FeatureFlags
import app.payments.PendingPurchase
import app.preferences.AppSettings
import app.promotion.PromotionData
import app.subscriptions.DefaultPlansSupplier
import app.subscriptions.PremiumPlan
import app.subscriptions.PricedProduct
import app.subscriptions.ProductIdentifiersImpl
import app.subscriptions.SubscriptionPlatformCompanion
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The Play store behind ProductStore. Prices come from Play Billing; without a store connection
 * there are none, purchases stay disabled and every purchase ends UnableToConnect.
 */
class ProductStoreImpl(
    private val payments: AndroidPaymentsWrapper,
    private val settings: AppSettings,
    private val featureFlags: FeatureFlags,
) : ProductStore {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later loads started by
     * setProducts can still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Where the promotion banner flag comes from. */
    val bannerSource: FeatureFlags get() = featureFlags

    @Suppress("UNCHECKED_CAST")
    override val availableProducts = MutableStateFlow(DefaultPlansSupplier(3).invoke() as List<PremiumPlan>)
    override val monthlyProductState = MutableStateFlow(PricedProduct.lazyThird.value!!)
    override val annualProductState = MutableStateFlow(PricedProduct.lazyFirst.value!!)
    override val purchaseEnabledState = MutableStateFlow<Boolean?>(null)

    /** True once the first price load finished. */
    val readyState = MutableStateFlow(false)

    init {
        scope.launch { SubscriptionFlowCollector(this@ProductStoreImpl).run() }
    }

    /** Loads the prices of the promotion's offer once the store is ready. */
    suspend fun applyPromotion(promotion: PromotionData?) {
        loadProducts(promotion)
    }

    override fun setProducts(products: List<ProductIdentifiersImpl>) {
        // The given list is not read here; this reloads prices for the current availableProducts
        // value, with no promotion.
        scope.launch { loadProducts(null) }
    }

    override suspend fun loadProducts(promotion: PromotionData?) {
        // A promotion replaces the whole plan list with its one offer, so only that offer is
        // priced.
        val plans = promotion?.let { listOf(it.toOffer()) } ?: availableProducts.value
        // Without a connection the map is empty, the loop does nothing and purchaseEnabledState
        // ends false.
        val prices = if (connect()) payments.fetchPrices(plans) else emptyMap()
        for ((ids, price) in prices) {
            // Entries whose product id is unknown, or whose price is null, leave both product
            // flows unchanged.
            val plan = SubscriptionPlatformCompanion.fromId(ids.productId) ?: continue
            if (price == null) continue
            val product = PricedProduct(plan, ids.androidBasePlanId, ids.offerId, price)
            // Only the base plan id's suffix decides the flow: "x-monthly" goes to monthly,
            // "x-annual" or any other id goes to annual. When several entries land on one side,
            // the last one wins.
            if (ids.androidBasePlanId.endsWith("monthly")) {
                monthlyProductState.value = product
            } else {
                annualProductState.value = product
            }
        }
        // True when any price came back, even one whose product id was unknown and skipped above.
        purchaseEnabledState.value = prices.values.any { it != null }
        // Set after every load, failed or not.
        readyState.value = true
    }

    override suspend fun awaitPurchase(userId: String?, product: PricedProduct): PurchaseResult {
        val activity = CurrentActivity.reference.get()
        val details = payments.productCache[product.subscription.id]?.first
        val offer = details?.subscriptionOfferDetails?.firstOrNull {
            it.basePlanId == product.androidBasePlanId && it.offerId == product.offerId
        }
        // connect() is checked last, so a connection is only attempted once the details and offer
        // were found.
        if (userId == null || activity == null || details == null || offer == null || !connect()) {
            return PurchaseResult(PurchaseStatus.UnableToConnect, null, null)
        }
        // The result arrives in onPurchasesUpdated, matched by the obfuscated profile id.
        val callback = CompletableDeferred<PurchaseResult>()
        // Registered before launching so the result can find it. A second purchase by the same
        // user replaces the earlier entry.
        payments.pendingPurchases[userId] = PendingPurchase(callback, product.price, null)
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offer.offerToken)
                        .build()
                )
            )
            .setObfuscatedAccountId(userId)
            .setObfuscatedProfileId(userId)
            .build()
        val launch = payments.billingClient.launchBillingFlow(activity, params)
        if (launch.responseCode != BillingClient.BillingResponseCode.OK) {
            // Removing the entry keeps a failed launch from leaving a deferred that nothing will
            // complete.
            payments.pendingPurchases.remove(userId)
            return PurchaseResult(PurchaseStatus.UnableToConnect, null, null)
        }
        return callback.await()
    }

    /** Connects the billing client if needed; false when the store is unavailable. */
    private suspend fun connect(): Boolean {
        val client = payments.billingClient
        // A ready client is reused without starting a new connection.
        if (client.isReady) return true
        return suspendCancellableCoroutine { continuation ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // The listener can fire again, for example a disconnect after setup. Resuming
                    // a continuation twice throws, so only the first call resumes it.
                    if (continuation.isActive) {
                        continuation.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
    }
}
