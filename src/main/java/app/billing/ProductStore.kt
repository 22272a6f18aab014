package app.billing

import app.promotion.PromotionData
import app.subscriptions.PremiumPlan
import app.subscriptions.PricedProduct
import app.subscriptions.ProductIdentifiersImpl
import kotlinx.coroutines.flow.StateFlow

/** The store's plans with their prices, and the purchase flow. */
interface ProductStore {
    val availableProducts: StateFlow<List<PremiumPlan>>
    val monthlyProductState: StateFlow<PricedProduct>
    val annualProductState: StateFlow<PricedProduct>

    /** True once the store answered with prices; purchases are offered only then. */
    val purchaseEnabledState: StateFlow<Boolean?>

    /** Fetches the prices of the plans, or of the [promotion]'s offer. */
    suspend fun loadProducts(promotion: PromotionData?)

    suspend fun awaitPurchase(userId: String?, product: PricedProduct): PurchaseResult

    /** The plans the account may buy, as the server lists them. */
    fun setProducts(products: List<ProductIdentifiersImpl>)
}
