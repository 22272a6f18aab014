/*
 * Keeps the account's billing state as flows and updates it from provider subscription records and
 * usage-limit counts. syncPurchase turns a ProviderConfig into a SubscriptionInfo and saves it in
 * settings. For Google purchases it also loads plans from the API and registers them with the
 * product store. The purchase and team-plan flows are all mapped from the stored subscription
 * preference, so they follow whatever settings holds. requestQuote passes through a serial queue
 * to shouldRefresh, which rate-limits session refreshes using lastRefreshMillis; syncPurchase also
 * writes that timestamp.
 */
package billing

import actions.ActionHandler
import analytics.AnalyticsTracker
import analytics.events.FreemiumQueriesExhausted

import app.auth2.AuthProvider

import app.billing.ProductStore

import app.chat.tasks.AppUtils as ChatTasksAppUtils

import app.featureflags.FeatureFlagManager

import app.helpers.AppUtils

import app.logging.EmptyTag

import app.preferences.AppSettings

import app.subscriptions.IdleState
import app.subscriptions.SubscriptionPlatform
import app.subscriptions.ProductIdentifiersImpl
import app.subscriptions.ProviderConfig
import app.subscriptions.SubscriptionInfo
import app.subscriptions.ProductImpl
import app.subscriptions.YouIndividualSubscription
import app.subscriptions.YouTeamSubscription

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

import pelbevel.ApiClient
import app.chat.stream.AuthRequests

class BillingRepository(
    internal val auth: AuthProvider,
    internal val api: ApiClient,
    internal val payments: ProductStore,
    internal val settings: AppSettings,
    private val featureFlags: FeatureFlagManager,
    private val analytics: ActionHandler
) : AuthConfig {
    /**
     * SupervisorJob keeps one failed child, such as a plan fetch, from cancelling the scope that
     * the eagerly shared flows below run in.
     */
    private val mainDispatchers = Dispatchers.Main
    private val ioDispatcher = Dispatchers.IO
    private val scope = CoroutineScope(mainDispatchers + SupervisorJob())
    /**
     * Typed Any and starting at IdleState; updateCounters, updateStatus and resetState all put it
     * back to IdleState.
     */
    private val _connectionState = MutableStateFlow<Any>(IdleState)
    /**
     * This is the same MutableStateFlow object, not a read-only view, so holders of this reference
     * can also write it.
     */
    internal val connectionState = _connectionState
    /**
     * purchaseStatus, subscriptionStatus and isEnterprise are all mapped from this flow; a null
     * value means no stored subscription.
     */
    internal val productIdsState = settings.subscriptionPref.observe()
    /** Whether a purchase may start; off unless the flag is on. */
    internal val hasPaymentVariantTier2: StateFlow<Boolean> = settings.paymentVariantTier2Flag.flow
    private val purchaseIdsState = settings.rawSubscriptionPref.observe()
    /**
     * Starts empty, and while it is empty purchaseSummaryState stays true.
     */
    internal val productsState = MutableStateFlow(emptyList<ProductImpl>())
    /**
     * SharingStarted.Eagerly starts collecting at construction, so .value is readable at once; it
     * reads false until the preference first emits.
     */
    internal val purchaseStatus =
        productIdsState
            .map { it != null }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                false
            )
    /** True while the account has a subscription. */
    internal val isSubscribed: StateFlow<Boolean> get() = purchaseStatus
    /**
     * The inverse of purchaseStatus: true when no subscription is stored. It also starts at false
     * before the first emission.
     */
    internal val subscriptionStatus =
        productIdsState
            .map { it == null }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                false
            )
    /** True while the account's subscription is a team plan. */
    internal val isEnterprise =
        productIdsState
            .map { it?.isTeamPlan == true }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                false
            )
    /**
     * Set to true by updateStatus when the free-tier flag is on and the limit is positive; only
     * resetState sets it back to false.
     */
    private val isLoadingState = MutableStateFlow(false)
    internal val isLoadingFlow = isLoadingState
    /**
     * Written only by updateCounters, and only when the reported limit is above zero.
     */
    private val isRefreshingState = MutableStateFlow(false)
    private val isRefreshingFlow = isRefreshingState
    /**
     * Each count starts at -1 until an update writes it. updateStatus writes the retry, pending
     * and failure counts; updateCounters writes the active, completed and total counts.
     */
    private val retryCountState = MutableStateFlow(-1)
    internal val retryCountFlow = retryCountState
    private val pendingCountState = MutableStateFlow(-1)
    private val failureCountState = MutableStateFlow(-1)
    internal val failureCountFlow = failureCountState
    private val activeCountState = MutableStateFlow(-1)
    internal val activeCountFlow = activeCountState
    private val completedCountState = MutableStateFlow(-1)
    private val totalCountState = MutableStateFlow(-1)
    internal val totalCountFlow = totalCountState
    /**
     * True when subscribed or when no products are loaded. For example, unsubscribed with one
     * product gives false; subscribed with any products gives true.
     */
    internal val purchaseSummaryState =
        combine(purchaseStatus, productsState) { subscribed, products ->
            subscribed || products.isEmpty()
        }.stateIn(
            scope,
            SharingStarted.Eagerly,
            true
        )
    /**
     * resetState sets this to true, and nothing else in this class reads or clears it.
     */
    internal val refreshCounter = atomic(false)
    /**
     * Starting at 0 means the first shouldRefresh call is always past the 15-second window.
     */
    internal var lastRefreshMillis = 0L
    internal var isStale = false

    // Requests are handed to a single consumer and answered through their deferred result.
    private val stateHolder =
        AuthRequests.serialQueue { request: CallState ->
            request.result.complete(shouldRefresh())
        }

    // Refreshes the session at most once every 15 seconds.
    internal suspend fun shouldRefresh(): Boolean {
        // The timestamp is updated before refreshSession runs, so a failed refresh still blocks
        // further attempts for 15 seconds. Example: with the last refresh at 100000, now=110000
        // gives a gap of 10000 and returns false with no call. now=116000 gives 16000 and
        // refreshes. A gap of exactly 15000 still returns false.
        val now = Clock.System.now().toEpochMilliseconds()
        if (now - lastRefreshMillis <= 15000L) {
            return false
        }
        lastRefreshMillis = now

        // True only when refreshSession returns a non-null result.
        val isValid = this.auth.refreshSession() != null
        return isValid
    }

    /**
     * productId is only used in the debug log.
     */
    internal suspend fun syncPurchase(b_: ProviderConfig?, productId: String?): SubscriptionInfo? {
        if (b_ == null) return null
        val storeString = b_.provider
        // The store name must match a SubscriptionPlatform constant exactly. An unknown or missing name returns
        // null before anything is saved.
        val storeEnum = try {
            SubscriptionPlatform.valueOf(storeString)
        } catch (e: IllegalArgumentException) {
            null
        } ?: return null
        val logger = AppUtils.logger()
        AppUtils.logDebug(
            logger,
            EmptyTag,
            message = {
            "syncPurchase: productId=$productId config=$b_"
            },
        )

        // Marks a fresh sync, so shouldRefresh returns false for the next 15 seconds.
        lastRefreshMillis = Clock.System.now().toEpochMilliseconds()

        val service = b_.service
        val startDate = b_.startDate
        val interval = b_.interval
        val tier = b_.tier
        val status = b_.status
        val isActive = b_.isActive
        // As an expression, this when has no else branch, so it only compiles if these two types
        // cover every ProviderConfig.
        val isTeamSubscription = when (b_) {
            is YouTeamSubscription -> true
            is YouIndividualSubscription -> false
        }

        val result = SubscriptionInfo(
            source = storeEnum,
            isTeamPlan = isTeamSubscription,
            startDate = startDate,
            service = service,
            status = status,
            tier = tier,
            interval = interval,
            active = isActive
        )

        // Saved before the store check, so non-Google purchases are stored too.
        settings.userSubscription = result

        ChatTasksAppUtils.setupIosPlatform()
        // Only Google purchases go on to fetch plans and register them with the product store.
        if (storeEnum != SubscriptionPlatform.Google) {
            return result
        }

        val plans = fetchPlans().await()
        // Each plan becomes a product ID paired with its Android base plan ID.
        payments.setProducts(
            plans.map { plan ->
                ProductIdentifiersImpl(
                    productId = plan.productId,
                    androidBasePlanId = plan.androidBasePlanId
                )
            }
        )
        return result
    }

    /**
     * The fetch is launched in the repository's own scope on the Main dispatcher, so cancelling
     * the caller that awaits it does not cancel the request.
     */
    private fun fetchPlans(): CompletableDeferred<List<ProductImpl>> {
        val deferred = CompletableDeferred<List<ProductImpl>>()
        scope.launch {
            deferred.complete(api.getSubscriptionPlans())
        }
        return deferred
    }

    /**
     * The consumer only completes result with shouldRefresh(), so the returned Boolean says
     * whether a throttled session refresh ran and succeeded. The other arguments are carried in
     * the CallState but are not read there.
     */
    override suspend fun requestQuote(
        productId: String?,
        quantity: Int,
        count: Int,
        customQuote: Boolean,
        force: Boolean
    ): Boolean {
        val deferred = CompletableDeferred<Boolean>()
        stateHolder.send(
            CallState(
                productId,
                quantity,
                count,
                customQuote,
                force,
                deferred
            )
        )
        return deferred.await()
    }

    override suspend fun loadPurchaseInfo(
        location: String?,
        pollingRetries: Int,
        failureRetries: Int,
        pollingRetryBudget: Int,
        failureRetryBudget: Int
    ): SubscriptionInfo? {
        // Returns null without checking when there is no signed-in user or the user has no
        // resolved ID.
        val user = auth.currentUser()
        if (user == null || user.resolveId() == null) return null
        return withContext(ioDispatcher) {
            checkSubscription(location, pollingRetries, failureRetries, pollingRetryBudget, failureRetryBudget)
        }
    }

    /**
     * purchases is the used count and subscriptions the limit, as the log labels show. Example:
     * used=3, limit=10 leaves the total at 7. Used=10, limit=10 clears the stored subscription and
     * sets the total to 0.
     */
    override fun updateCounters(purchases: Int, subscriptions: Int) {
        val logger = AppUtils.logger()
        AppUtils.logDebug(
            logger,
            EmptyTag,
            message = {
            "updateCounters: used=$purchases limit=$subscriptions"
            },
        )

        if (subscriptions > 0) {
            val limitsEnabled = featureFlags.settings.freemiumFlag.value
            // Both operands are the same flag value, so isOnline equals the flag.
            val isOnline = featureFlags.settings.freemiumFlag.value && limitsEnabled
            isRefreshingState.value = isOnline
        }
        // A zero limit or a used count equal to the limit clears the stored subscription and
        // returns the connection to idle.
        if (subscriptions == 0 || purchases == subscriptions) {
            settings.userSubscription = null
            _connectionState.value = IdleState
        }
        activeCountState.value = subscriptions
        completedCountState.value = purchases
        totalCountState.value = subscriptions - purchases
    }

    override fun updateStatus(purchases: Int, subscriptions: Int) {
        val logger = AppUtils.logger()
        AppUtils.logDebug(
            logger,
            EmptyTag,
            message = {
            "updateStatus: used=$purchases limit=$subscriptions subscribed=${purchaseStatus.value}"
            },
        )
        // Read once, so a flag change during this call is not seen.
        val eventFlags = this.featureFlags.settings.freemiumFlag.value

        // Free-tier limits only apply while there is no active subscription.
        if (!purchaseStatus.value) {
            // Only sets loading to true; clearing it is left to resetState.
            if (eventFlags && subscriptions > 0) {
                isLoadingState.value = true
            }
            // Example: used=5, limit=5 clears the stored subscription, goes idle and sends one
            // FreemiumQueriesExhausted event carrying the current user's email, which may be null.
            if (subscriptions == 0 || purchases == subscriptions) {
                settings.userSubscription = null
                _connectionState.value = IdleState
                (analytics as AnalyticsTracker).track(FreemiumQueriesExhausted(auth.currentUser()?.email))
            }
            // These counts change only while unsubscribed; a subscribed account keeps its earlier
            // values.
            retryCountState.value = subscriptions
            pendingCountState.value = purchases
            failureCountState.value = subscriptions - purchases
        }
    }

    override fun resetState() {
        val logger = AppUtils.logger()
        AppUtils.logDebug(
            logger,
            EmptyTag,
            message = {
            "resetState"
            },
        )
        // The next renewal refreshes whatever the time since the last refresh.
        this.refreshCounter.value = true

        // Both the parsed and the raw subscription records are cleared.
        this.settings.userSubscription = null
        this.settings.rawUserSubscription = null

        this.isLoadingState.value = false
        this._connectionState.value = IdleState
    }

    /**
     * location is passed as the member's productId parameter, which that method only logs.
     */
    companion object {
        /** Stores [purchase] as the account's subscription; see the member syncPurchase. */
        internal suspend fun syncPurchase(service: BillingRepository, purchase: ProviderConfig?, location: String?): SubscriptionInfo? =
            service.syncPurchase(purchase, location)
    }
}
