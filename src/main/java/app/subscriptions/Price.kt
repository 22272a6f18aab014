package app.subscriptions

import app.bignumber.BigInt
import app.bignumber.ScaledDecimal
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * A price.
 *
 * @property display The price as displayed to the user.
 * @property numericString The numeric part of the price.
 * @property currencyCode The currency code.
 */
@Serializable(with = PriceSerializer::class)
data class Price(
    val display: String,
    val numericString: String,
    val currencyCode: String
) {
    /** Parses [numericString], which may use exponent notation, into a [ScaledDecimal] with scale 2. */
    fun toMoney(): ScaledDecimal {
        // Lowercasing with Locale.ROOT makes both 'E' and 'e' split off the exponent, whatever the
        // device locale.
        val trim = numericString.lowercase(Locale.ROOT)
        // An empty or absent exponent, as in "5e" or "5", becomes null and then 0. A leading '+'
        // is dropped.
        val exp = trim.substringAfter('e', "").takeIf { it.isNotEmpty() }?.trimStart('+')
        val mantissa = trim.substringBefore('e')
        val fractionalOffset = mantissa.indexOf('.')
        val valueStr = mantissa.replace(".", "")
        val exponent = exp?.toInt() ?: 0
        val value = BigInt.DEFAULT_CONTEXT.parseNumber(valueStr)
        val scaledDecimal = if (fractionalOffset < 0) {
            // Without a dot the scale is only the negated exponent. For "1e-3" this gives digits 1
            // and scale 3.
            ScaledDecimal(value, -exponent)
        } else {
            // For "12.99": digits 1299, dot offset 2, scale 5 - 2 - 1 - 0 = 2. For "1.5e2": digits
            // 15, scale 3 - 1 - 1 - 2 = -1.
            ScaledDecimal(value, mantissa.length - fractionalOffset - 1 - exponent)
        }
        return scaledDecimal.withScale(2)
    }

    /** The symbol of [currencyCode] (for example $ for USD); the code itself when it is no known currency. */
    val currencySymbol: String
        get() = runCatching { java.util.Currency.getInstance(currencyCode).symbol }.getOrDefault(currencyCode)

    /** The price, as decimal value */
    val amount: ScaledDecimal by lazy(LazyThreadSafetyMode.NONE) { toMoney() }
}
