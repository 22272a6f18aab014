/*
 * Wraps a BigInteger so that a zero divisor or a negative exponent raises ProcessingException
 * instead of BigInteger's ArithmeticException. Ordering, equality and hashing all use the wrapped
 * value, so two instances that hold equal numbers are interchangeable.
 */
package app.bignumber

import app.util.GenericAdapter
import java.math.BigInteger

class BigInt(val value: BigInteger) : Comparable<BigInt> {
    fun divide2(c: BigInt): BigInt {
        // BigInteger.divide truncates toward zero, so -7 divided by 2 gives -3.
        return if (c.value.signum() == 0) throw ProcessingException("Division by zero")
        else BigInt(value.divide(get(c)))
    }

    fun pow2(i: Int): BigInt{
        return when {
            i < 0 -> throw ProcessingException("Negative exponent")
            else -> BigInt(value.pow(i))
        }
    }

    override fun compareTo(other: BigInt): Int = value.compareTo(get(other))
    fun multiply2(c: BigInt): BigInt { return BigInt(value.multiply(get(c)))
    }

    companion object {
        val DEFAULT_CONTEXT = GenericAdapter(16)

        @JvmStatic
        operator fun get(c: BigInt): BigInteger {
            return c.value
        }
    }

    override fun equals(other: Any?): Boolean =
        if (other !is BigInt) false else value == other.value

    override fun hashCode() : Int = value.hashCode()

    override fun toString(): String {
        val radix = 10
        var string = value.toString(radix)
        return string
    }
}
