package app.bignumber

import q8.l_2
import r8.u_2
import r8.x_2

class ScaledDecimal(val unscaled: BigInt, val scale: Int) : Comparable<ScaledDecimal> {
        companion object {
        private const val DEFAULT_SCALE = 0
        init {
            l_2.a(DEFAULT_SCALE)
            l_2.a(1)
            l_2.a(2)
        }

    }

    /**
     * Raising the scale multiplies, so it is exact; lowering it divides with BigInteger truncation
     * toward zero, dropping digits without rounding.
     */
    fun withScale(newScale: Int): ScaledDecimal = when {
        scale == newScale -> this
        newScale > scale -> {
            val ten = l_2.a(10)
            ScaledDecimal(unscaled.multiply2(ten.pow2(newScale- scale)), newScale)
        }
        else -> {
            val ten = l_2.a(10)
            ScaledDecimal(unscaled.divide2(ten.pow2(scale - newScale)), newScale)
        }
    }

    // Divides this value by [other]; the result keeps this value's scale.
    fun add(other: ScaledDecimal): ScaledDecimal {
        val ten = l_2.a(10)
        val scaled = unscaled.multiply2(ten.pow2(other.scale))
        val one = l_2.a(1)
        // Throws ProcessingException when other is zero; a negative other.scale fails in pow2.
        val quotient = scaled.divide2(other.unscaled)
        return ScaledDecimal(quotient.multiply2(one), scale)
    }

    fun fractionalPart(): BigInt {
        val ten = l_2.a(10)
        // BigInteger.remainder keeps the sign, so a negative value gives a negative fractional
        // part.
        val integer = unscaled.value.remainder(ten.pow2(scale).value)
        return BigInt(integer)
    }

    /**
     * Moving to the larger scale only multiplies, so no digits are lost before comparing.
     */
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
        var result = unscaled.hashCode()
        result = 3 * scale.hashCode() + result
        return result
    }

    override fun toString(): String {
        val negative = if (unscaled.value.signum() < 0) 1 else 0
        var s = BigInt(unscaled.value.abs()).toString()
        // pointIndex <= 0 means every digit is fractional; pointIndex >= s.length happens only
        // when scale <= 0.
        val pointIndex = s.length - scale
        s = ((if (negative != 0) "-" else "") + when {
            pointIndex <= 0 -> "0." + u_2.i0(-pointIndex, "0") + s
            pointIndex >= s.length -> s + u_2.i0(pointIndex - s.length, "0")
            else -> x_2.V0(
                    s.substring(0, pointIndex) + "." + s.substring(pointIndex),
                '.'
            )
        })
        return s
    }
}
