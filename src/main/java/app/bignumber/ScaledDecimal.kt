/*
 * Stores a decimal as an unscaled BigInt times ten to the minus scale, so 1234 with scale 2 is
 * 12.34. Rescaling multiplies or divides by powers of ten. Comparison and equality first bring
 * both sides to the larger scale, so 1.5 and 1.50 match.
 */
package app.bignumber

import java.math.BigInteger

class ScaledDecimal(val unscaled: BigInt, val scale: Int) : Comparable<ScaledDecimal> {
        companion object {
        private const val DEFAULT_SCALE = 0
        init {
            BigInt(BigInteger.valueOf(DEFAULT_SCALE.toLong()))
            BigInt(BigInteger.valueOf(1.toLong()))
            BigInt(BigInteger.valueOf(2.toLong()))
        }

    }

    /**
     * Raising the scale is exact, while lowering it truncates toward zero: 1234 at scale 2 becomes
     * 123 at scale 1 (12.3), and -1234 becomes -123.
     */
    fun withScale(newScale: Int): ScaledDecimal = when {
        scale == newScale -> this
        newScale > scale -> {
            val ten = BigInt(BigInteger.valueOf(10.toLong()))
            ScaledDecimal(unscaled.multiply2(ten.pow2(newScale- scale)), newScale)
        }
        else -> {
            val ten = BigInt(BigInteger.valueOf(10.toLong()))
            ScaledDecimal(unscaled.divide2(ten.pow2(scale - newScale)), newScale)
        }
    }

    // Divides this value by [other]; the result keeps this value's scale.
    fun add(other: ScaledDecimal): ScaledDecimal {
        // Example: 150 at scale 2 (1.50) over 5 at scale 1 (0.5) gives 1500 / 5 = 300 at scale 2,
        // which is 3.00. A zero divisor throws ProcessingException.
        val ten = BigInt(BigInteger.valueOf(10.toLong()))
        val scaled = unscaled.multiply2(ten.pow2(other.scale))
        val one = BigInt(BigInteger.valueOf(1.toLong()))
        val quotient = scaled.divide2(other.unscaled)
        return ScaledDecimal(quotient.multiply2(one), scale)
    }

    /**
     * The remainder modulo ten to the scale takes its sign from the unscaled value: -1234 at scale
     * 2 gives -34. Scale 0 always gives 0, and a negative scale throws.
     */
    fun fractionalPart(): BigInt {
        val ten = BigInt(BigInteger.valueOf(10.toLong()))
        val integer = unscaled.value.remainder(ten.pow2(scale).value)
        return BigInt(integer)
    }

    override fun compareTo(other: ScaledDecimal): Int = Math.max(scale, other.scale).let {
        val left = withScale(it)
        val right = other.withScale(it)
        left.unscaled.compareTo(right.unscaled)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ScaledDecimal) return false
        val max = Math.max(scale, other.scale)
        val left = withScale(max)
        val right = other.withScale(max)
        return 0 == left.unscaled.compareTo(right.unscaled)
    }

    override fun hashCode(): Int {
        // Equal values of different scales (1.0 and 1) strip to the same trailing-zero-free form.
        return java.math.BigDecimal(unscaled.value, scale).stripTrailingZeros().hashCode()
    }

    override fun toString(): String {
        val negative = if (unscaled.value.signum() < 0) 1 else 0
        var s = BigInt(unscaled.value.abs()).toString()
        // This is the count of digits left of the point: 5 at scale 3 gives -2 and prints as
        // 0.005, while 12 at scale -2 gives 4 and is padded to 1200.
        val pointIndex = s.length - scale
        s = ((if (negative != 0) "-" else "") + when {
            pointIndex <= 0 -> "0." + "0".repeat(-pointIndex) + s
            pointIndex >= s.length -> s + "0".repeat(pointIndex - s.length)
            else -> (s.substring(0, pointIndex) + "." + s.substring(pointIndex)).trimEnd('.')
        })
        return s
    }
}
