/*
 * Wraps a Play Billing client so that subscription prices and owned subscriptions can be read from
 * suspend functions. fetchPrices groups the requested base plans by product id, calls
 * queryProductDetails, and prices each matching offer from its first pricing phase.
 * queryProductDetails answers from productCache when every id has a fresh entry; otherwise it
 * queries Play Billing and refreshes the cache. Both queries turn the client's callback into a
 * suspension through a CompletableDeferred. Failures are logged and reduced to empty results.
 */
package app.billing

import android.content.Context
import app.bignumber.BigInt
import app.bignumber.ScaledDecimal
import di.DiHolder
import app.helpers.AppUtils
import app.logging.ErrorCode
import app.logging.EmptyTag
import app.storage.TaggedHolder
import app.subscriptions.Described
import app.subscriptions.OfferIdentifiersImpl
import app.subscriptions.Price
import app.transport.MultiTaskRunner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.math.BigInteger
import java.time.Instant
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.CompletableDeferred
import org.kodein.di.instance

class AndroidPaymentsWrapper {
    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO)
    /**
     * Maps a product id to its details and the epoch milliseconds at which they were stored.
     * queryProductDetails reads it and overwrites an entry on each successful query.
     */
    val productCache = LinkedHashMap<String, Pair<ProductDetails, Long>>()
    var billingDetails: Any? = null

    val pendingPurchases: MutableMap<String, Any?> = HashMap()

    val stateListener = TaggedHolder(26, this)
    /**
     * Built when the wrapper is constructed, using the Context from the DI container; purchase
     * updates go to the listener set here, and pending one-time purchases are enabled.
     */
    val billingClient: BillingClient =
        BillingClient.newBuilder(
            DiHolder.diDirect.instance<Context>()
                ?: throw IllegalArgumentException("Please provide a valid Context."),
        )
            .setListener(MultiTaskRunner(18, this))
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

    /**
     * Each Described's summary is used as a product id and its displayName as a base plan id. For
     * example, two entries with summary "p1" and display names "monthly" and "yearly" keep only
     * p1's offers on those two base plans.
     */
    suspend fun fetchPrices(subscriptions: List<Described>): Map<OfferIdentifiersImpl, Price?> {
        // Ids repeat when several entries share a summary; they are passed on unchanged.
        val subIds = subscriptions.map { it.summary }
        val productIdToSubscription = mutableMapOf<String, MutableList<String>>()
        subscriptions.forEach { sub ->
           productIdToSubscription.getOrPut(sub.summary) { mutableListOf() }.add(sub.displayName)
        }
        val productDetailsResult = queryProductDetails(subIds)
        val productDetailsList = productDetailsResult.items
        // A null items list is treated as a failed lookup; the logged details are read only when
        // the result is a ConvertedNodes.
        if (productDetailsList != null) {
            // When two offers produce equal keys, toMap keeps the later one.
            return productDetailsList.flatMap { details ->
                val subIds = details.productId
                val subscriptionOfferDetails = details.subscriptionOfferDetails
                // Returned products that were not requested, or that have no subscription offers,
                // add nothing to the result.
                val basePlanIds = productIdToSubscription[subIds]
                if (basePlanIds != null && subscriptionOfferDetails != null) {
                    subscriptionOfferDetails
                        .filterIsInstance<ProductDetails.SubscriptionOfferDetails>()
                        .filter { basePlanIds.contains(it.basePlanId) }
                        .mapNotNull { offer ->
                            val phase = offer.pricingPhases.pricingPhaseList.firstOrNull()
                            // Only the first pricing phase is priced, and an offer with no phases
                            // is dropped.
                            if (phase != null) {
                                val priceAmountMicros = phase.priceAmountMicros
                                val priceAmountString =
                                    ((
                                        ScaledDecimal(
                                            BigInt(BigInteger.valueOf(priceAmountMicros)),
                                            0,
                                        )
                                            .withScale(
                                                2,
                                            )
                                    ).add(
                                        ScaledDecimal(BigInt(BigInteger.valueOf(1000000)), 0)))
                                            .toString()
                                // formattedPrice is Play Billing's display string, with the
                                // currency symbol already applied.
                                val pricingString = phase.formattedPrice
                                val priceCurrencyCode = phase.priceCurrencyCode
                                // The key combines product id, base plan and offer id; the offer
                                // id is null for a plain base plan.
                                return@mapNotNull OfferIdentifiersImpl(
                                        subIds,
                                        offer.basePlanId,
                                        offer.offerId,
                                    ) to
                                        Price(
                                            pricingString.toString(),
                                            priceAmountString,
                                            priceCurrencyCode,
                                        )
                            }
                            return@mapNotNull null
                        }
                } else {
                    return@flatMap emptyList()
                }
            }.toMap()
        } else {
            AppUtils.logError(
                logger = AppUtils.logger(),
                baseScope = EmptyTag,
                isDebug = false,
                className = "AndroidPaymentsWrapper",
                methodName = "getPrices",
                throwable = null,
                details =
                    (productDetailsResult as? ConvertedNodes)?.message,
                errorCode = ErrorCode.FailedToFetchPrices,
                attributes = null,
                message = {
                    subscriptions
                        .joinToString(prefix = "[", postfix = "]") { "\"${it.summary}\"" }
                },
            )
            // An empty map is also what callers get when nothing matched, so only the log tells a
            // failure apart.
            return mapOf()
        }
    }

    suspend fun queryProductDetails(productIds: List<String>): CallResult {
        val now = Instant.now().toEpochMilli()

        // Served from the cache only when every requested product has a fresh entry
        val cachedProducts = ArrayList<ProductDetails>()
        // all stops at the first miss, so cachedProducts may be partial, but it is used only when
        // every id hit. An empty id list passes all, so it returns an empty CallState without
        // querying.
        val allCached = productIds.all { id ->
            val entry = productCache[id]
            // The freshness window is 900,000 ms. An entry stored at t is still served at
            // t+899,999 but is refetched at t+900,000.
            if (entry != null && now - entry.second < 15 * 60_000) {
                cachedProducts.add(entry.first)
                true
            } else {
                false
            }
        }
        if (allCached) {
            return CallState(cachedProducts)
        }

        // A missing or stale id refetches the whole list, including ids that were still cached.
        val productList = productIds.map {
            // Every id is requested as a subscription.
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        // Ask Play Billing for the product details and wait for its callback; a client that is
        // not ready or cannot query answers the callback with its error result.
        val deferred = CompletableDeferred<Pair<com.android.billingclient.api.BillingResult, List<ProductDetails>>>()
        billingClient.queryProductDetailsAsync(params, ProductDetailsResponseListener { billingResult, list ->
            deferred.complete(billingResult to list)
        })
        val (billingResult, details) = deferred.await()

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The timestamp is taken after the answer arrives rather than from now. A later query
            // for the same id replaces the entry.
            details.forEach { productCache[it.productId] = Pair(it, System.currentTimeMillis()) }
            return CallState(details)
        } else {
            // The debug message becomes the details that fetchPrices logs.
            return ConvertedNodes(billingResult.debugMessage)
        }
    }

    /**
     * Returns the product ids of owned subscriptions whose purchase is not pending. One purchase
     * can add several ids, and ids are not de-duplicated.
     */
    suspend fun querySubscriptions(): List<String> {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()

        // Ask Play Billing for the owned subscriptions and wait for its callback; as with product
        // details, a client that cannot query answers the callback with its error result.
        val deferred = CompletableDeferred<Pair<com.android.billingclient.api.BillingResult, List<Purchase>>>()
        billingClient.queryPurchasesAsync(params, PurchasesResponseListener { billingResult, list ->
            deferred.complete(billingResult to list)
        })
        val result = deferred.await()

        if (result.first.responseCode == BillingClient.BillingResponseCode.OK) {
            val purchases = result.second.fold(mutableListOf<String>()) { acc, purchase ->
                val allPurchases =
                    if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                        purchase.products
                    } else {
                        AppUtils.logDebug(
                            AppUtils.logger(),
                            EmptyTag,
                            false,
                            "AndroidPaymentsWrapper",
                            "getSubscriptions",
                            null,
                            null,
                            { "Ignoring pending purchase for ${purchase.products}" },
                        )
                        listOf()
                    }

                // A pending purchase adds an empty list, so it is only logged.
                acc.addAll(allPurchases)
                acc
            }
            return purchases.toList()
        } else {
            AppUtils.logError(
                AppUtils.logger(),
                EmptyTag,
                false,
                "AndroidPaymentsWrapper",
                "getSubscriptions",
                null,
                result.first.debugMessage,
                ErrorCode.UnableToFetchStoreSubscriptions,
                null,
                { "Failed to fetch store subscriptions" },
            )
            // On a failed query the caller gets the same empty list as when nothing is owned.
            return listOf()
        }
    }
}
