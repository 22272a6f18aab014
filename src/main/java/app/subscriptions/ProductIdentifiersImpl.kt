/*
 * Holds a product id and a base plan id as a Described value, exposed as summary and displayName,
 * with equality and hashing over both ids.
 */
package app.subscriptions

class ProductIdentifiersImpl(
    val productId: String,
    val androidBasePlanId: String
) : Described {
    override val summary: String get() = productId
    override val displayName: String get() = androidBasePlanId

    /**
     * After the identity shortcut, equality needs both ids to match, so ("a","b") equals ("a","b")
     * but not ("a","c").
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductIdentifiersImpl) return false

        if (productId != other.productId) return false
        if (androidBasePlanId != other.androidBasePlanId) return false

        return true
    }

    /**
     * The hash is 31 times the productId hash plus the base plan hash, using the same two fields
     * as equals.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + androidBasePlanId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductIdentifiersImpl(productId=$productId, androidBasePlanId=$androidBasePlanId)"
    }
}
