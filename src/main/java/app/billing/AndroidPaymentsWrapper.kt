package app.billing

import android.content.Context
import android.text.TextUtils
import app.bignumber.BigInt
import app.bignumber.ScaledDecimal
import app.di2.DiHolder
import app.helpers.AppUtils
import app.http.util.HttpUtils
import app.logging.ErrorCode
import app.logging.LogScope
import app.storage.TaggedHolder
import app.subscriptions.Described
import app.subscriptions.OfferIdentifiersImpl
import app.subscriptions.Price
import app.transport.MultiTaskRunner
import com.android.billingclient.api.BillingClient
import io.ktor.utils.io.A_2
import java.math.BigInteger
import java.time.Instant
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.CompletableDeferred
import org.kodein.di.instance

/**
 * Wraps the Play Billing client to read subscription prices and owned subscriptions, caching
 * product details per product id for 15 minutes.
 */
class AndroidPaymentsWrapper {
    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO)
    /**
     * Maps a product id to its details and the epoch milliseconds at which they were stored.
     */
    val productCache = LinkedHashMap<String, Pair<z2.g_2, Long>>()
    var billingDetails: A_2? = null

    val detailsCache: MutableMap<String, Any?> = HashMap()

    val stateListener = TaggedHolder(26, this)
    val billingClient =
        z2.a_2(
            DiHolder.diDirect.instance<Context>()
                ?: throw IllegalArgumentException("Please provide a valid Context."),
            MultiTaskRunner(18, this),
        )

    /**
     * Returns one price per matching offer, keyed by product id and offer ids. Returns an empty
     * map when no details come back.
     */
    suspend fun fetchPrices(subscriptions: List<Described>): Map<OfferIdentifiersImpl, Price?> {
        val subIds = subscriptions.map { it.summary }
        // Product id to the display names allowed as base plan ids, so several entries may share
        // one product.
        val productIdToSubscription = mutableMapOf<String, MutableList<String>>()
        subscriptions.forEach { sub ->
           productIdToSubscription.getOrPut(sub.summary) { mutableListOf() }.add(sub.displayName)
        }
        val productDetailsResult = queryProductDetails(subIds)
        val productDetailsList = productDetailsResult.items
        if (productDetailsList != null) {
            return productDetailsList.flatMap { details ->
                val subIds = details.c
                val subscriptionOfferDetails = details.h
                val basePlanIds = productIdToSubscription[subIds]
                if (basePlanIds != null && subscriptionOfferDetails != null) {
                    // Offers whose base plan id is not listed for this product are dropped.
                    subscriptionOfferDetails
                        .filterIsInstance<z2.f_2>()
                        .filter { basePlanIds.contains(it.a) }
                        .mapNotNull { offer ->
                            val phase = offer.d.a.firstOrNull()
                            if (phase != null) {
                                val priceAmountMicros = phase.b
                                val priceAmountString =
                                    ((
                                        ScaledDecimal(
                                            BigInt(BigInteger.valueOf(priceAmountMicros)),
                                            0,
                                        )
                                            .withScale(
                                                2,
                                            )
                                    ) +
                                        ScaledDecimal(BigInt(BigInteger.valueOf(1000000)), 0))
                                            .toString()
                                val pricingString = phase.a
                                val priceCurrencyCode = phase.c
                                return@mapNotNull OfferIdentifiersImpl(
                                        subIds,
                                        offer.a,
                                        offer.b,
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
            // The message is only present when the result is the error variant.
            AppUtils.logError(
                logger = HttpUtils.getLogger(),
                baseScope = LogScope,
                isDebug = false,
                className = "AndroidPaymentsWrapper",
                methodName = "getPrices",
                format = null,
                message =
                    (productDetailsResult as? ConvertedNodes)?.message,
                errorCode = ErrorCode.FailedToFetchPrices,
                errorName = null,
                other = {
                    subscriptions
                        .joinToString(prefix = "[", postfix = "]") { "\"${it.summary}\"" }
                },
            )
            return mapOf()
        }
    }

    /**
     * Answers fully from the cache or fully from Play Billing. One stale or missing id refetches
     * every requested id.
     */
    suspend fun queryProductDetails(productIds: List<String>): CallResult {
        val now = Instant.now().toEpochMilli()

        // Served from the cache only when every requested product has a fresh entry
        val cachedProducts = ArrayList<z2.g_2>()
        // For an empty id list this is true, so an empty result returns before the non-empty check
        // below.
        val allCached = productIds.all { id ->
            val entry = productCache[id]
            // Entries count as fresh for 15 * 60,000 = 900,000 ms after being stored.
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

        val productList = productIds.map {
            val productBuilder = I4.f_2()
            productBuilder.a = it
            if (it == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            z2.j_2(productBuilder)
        }

        val paramsBuilder = l.i(16)
        require(productList.isNotEmpty()) { "Product list cannot be empty." }
        // Every id is requested as a subscription, so this set holds one type.
        val productTypes = productList.map { "subs" }.toHashSet()
        require(productTypes.size <= 1) { "All products should be of the same product type." }
        paramsBuilder.b = com.google.android.gms.internal.play_billing.e_2.v(productList)

        val params = o1.f_2(paramsBuilder)

        // Ask Play Billing for the product details and wait for its callback
        val deferred = CompletableDeferred<z2.h_2>()
        val listener = l.i(15, deferred)
        val client = billingClient
        // Each branch that cannot start the query hands its error result to the listener, so the
        // await below still completes.
        if (!client.a()) {
            val notReady = z2.o_2.h
            client.f.h(s9.a_2.A(2, 7, notReady))
            listener.u(notReady, ArrayList<z2.g_2>())
        } else if (!client.p) {
            com.google.android.gms.internal.play_billing.n_2.e(
                "BillingClient",
                "Querying product details is not supported.",
            )
            val unsupported = z2.o_2.m
            client.f.h(s9.a_2.A(20, 7, unsupported))
            listener.u(unsupported, ArrayList<z2.g_2>())
        } else if (
            client.f(z2.l_2(client, params, listener, 1), 30000L, A8.h_2(client, listener, false, 27), client.c()) == null
        ) {
            val failure = client.e()
            client.f.h(s9.a_2.A(25, 7, failure))
            listener.u(failure, ArrayList<z2.g_2>())
        }
        val result = deferred.await()

        if (result.a.b == BillingClient.BillingResponseCode.OK) {
            val details = result.b
            // Only successful results are cached. The timestamp is taken after the response, so
            // freshness counts from arrival.
            details.forEach { productCache[it.c] = Pair(it, System.currentTimeMillis()) }
            return CallState(details)
        } else {
            return ConvertedNodes(result.a.c)
        }
    }

    /**
     * Returns the product ids of owned subscriptions, skipping pending purchases. Returns an empty
     * list when the query fails.
     */
    suspend fun querySubscriptions(): List<String> {
        z2.p_2()

        // Ask Play Billing for the owned subscriptions and wait for its callback
        val deferred = CompletableDeferred<z2.i>()
        val listener = B6.D0_2(deferred)
        val client = billingClient
        // As with product details, each early failure is passed to the listener so the await below
        // returns.
        if (!client.a()) {
            val notReady = z2.o_2.h
            client.f.h(s9.a_2.A(2, 9, notReady))
            listener.a(notReady, com.google.android.gms.internal.play_billing.h_2.e)
        } else if (TextUtils.isEmpty("subs")) {
            com.google.android.gms.internal.play_billing.n_2.e(
                "BillingClient",
                "Please provide a valid product type.",
            )
            val invalidType = z2.o_2.d
            client.f.h(s9.a_2.A(50, 9, invalidType))
            listener.a(invalidType, com.google.android.gms.internal.play_billing.h_2.e)
        } else if (
            client.f(z2.m_2(client, listener), 30000L, A8.h_2(client, listener, false, 26), client.c()) == null
        ) {
            val failure = client.e()
            client.f.h(s9.a_2.A(25, 9, failure))
            listener.a(failure, com.google.android.gms.internal.play_billing.h_2.e)
        }
        val result = deferred.await()

        if (result.a.b == BillingClient.BillingResponseCode.OK) {
            val purchases = result.b.fold(mutableListOf<String>()) { acc, purchase ->
                // 4 is the pending state in the purchase JSON
                val allPurchases =
                    if (purchase.c.optInt("purchaseState", 1) != 4) {
                        purchase.a()!!
                    } else {
                        AppUtils.logDebug(
                            HttpUtils.getLogger(),
                            LogScope,
                            false,
                            "AndroidPaymentsWrapper",
                            "getSubscriptions",
                            null,
                            null,
                            { "Ignoring pending purchase for ${purchase.a()}" },
                        )
                        listOf()
                    }

                // Product ids from all kept purchases are flattened into one list.
                acc.addAll(allPurchases)
                acc
            }
            return purchases.toList()
        } else {
            AppUtils.logError(
                HttpUtils.getLogger(),
                LogScope,
                false,
                "AndroidPaymentsWrapper",
                "getSubscriptions",
                null,
                result.a.c,
                ErrorCode.UnableToFetchStoreSubscriptions,
                null,
                { "Failed to fetch store subscriptions" },
            )
            return listOf()
        }
    }
}
