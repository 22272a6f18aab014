/*
 * Converts font sizes between sp and dp by interpolating over two paired lookup arrays, passing
 * the same arrays in swapped order for the inverse direction. Equality and hashing use array
 * contents, so two converters built from equal tables compare equal and hash alike.
 */
package fontscale

import app.engagement.AppUtils

class FontScaleConverter(val fromSpValues: FloatArray, val toDpValues: FloatArray): FontScaleMapping {
    init {
        // Rejects empty tables and tables of unequal length, for example three sp values paired
        // with two dp values.
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }
    override fun spToDp(sp: Float): Float = AppUtils.interpolateScale(sp, fromSpValues, toDpValues)
    override fun dpToSp(dp: Float): Float = AppUtils.interpolateScale(dp, toDpValues, fromSpValues)
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontScaleConverter) {
            return false
        }
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        // The hash combines both arrays' content hashes, matching the content-based equals.
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String = "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, toDpValues=${toDpValues.contentToString()}}"
}
