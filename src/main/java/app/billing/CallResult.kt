package app.billing

import com.android.billingclient.api.ProductDetails

/** Outcome of a product details query: the [items] on success, null with a message on failure. */
sealed class CallResult(val items: List<ProductDetails>?)

/** The product details that came back. */
class CallState(items: List<ProductDetails>) : CallResult(items)

/** A failed query and the store's debug [message]. */
class ConvertedNodes(val message: String) : CallResult(null)
