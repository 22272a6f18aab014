/*
 * A titled store plan; @JvmField exposes ProductFactory to Java as a static Default field.
 */
package app.subscriptions

interface PremiumPlan : Titled {
    companion object {
        @JvmField
        val Default: ProductFactory = ProductFactory
    }
}
