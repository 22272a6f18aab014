package numbers

import app.bignumber.BigInt
import java.math.BigInteger

/** This Int as a [BigInt]. */
fun Int.toBigInt(): BigInt = BigInt(BigInteger.valueOf(toLong()))
