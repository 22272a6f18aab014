/*
 * Holds static helpers on a companion object: reading an activity animation resource from a theme
 * style, zigzag decoding, bit packing, copying key/value arrays into resized arrays, closing a
 * Closeable without losing a primary exception, widening serialized int arrays, and reaching the
 * logger. The helpers share no state; all three logger accessors end at AppLog.logger.
 */
package app.http.util

import android.content.Context
import app.logging.AppLog
import co.touchlab.kermit.Logger as KMPLogger
import java.io.Closeable
import java.io.Serializable

abstract class HttpUtils {
    companion object {

        @JvmStatic
        fun getActivityAnimationResource(context: Context, attr: Int): Int {
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            // Gives -1 when the style does not resolve attr; the TypedArray is recycled before the
            // value is returned.
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        // Decodes a zigzag-encoded value.
        @JvmStatic
        fun zigzagDecodeInt(value: Int): Int = (value ushr 1) xor -(value and 1)

        /**
         * For example, 3 becomes 1 xor -1 = -2, and 4 becomes 2.
         */
        @JvmStatic
        fun zigzagDecodeLong(value: Long): Long = (value ushr 1) xor -(1L and value)

        // Packs the value into the upper 32 bits; the lower half stays zero.
        @JvmStatic
        fun packIntPair(value: Int): Long = (value.toLong() shl 32) or (0L and 0xffffffffL)

        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(newArray, endIndex = index)
            array.copyInto(newArray, index + 2, index, array.size)
            newArray[index] = key
            newArray[index + 1] = value
            return newArray
        }

        @JvmStatic
        fun removePairAt(index: Int, array: Array<Any?>): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(newArray, endIndex = index)
            array.copyInto(newArray, index, index + 2, array.size)
            return newArray
        }

        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(newArray, endIndex = index)
            array.copyInto(newArray, index, index + 1, array.size)
            return newArray
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?, e: Throwable?) {
            when {
                closeable == null -> {}
                e == null -> closeable.close()
                else ->
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        e.addSuppressed(closeException)
                    }
            }
        }

        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            return when (val array = serializable) {
                is IntArray -> LongArray(array.size) { i -> array[i].toLong() }
                is LongArray -> array
                else -> null
            }
        }

        @JvmStatic
        fun getLogger(): KMPLogger = AppLog.logger

        /** The app's logger, as getLogger gives it. */
        @JvmStatic
        fun logger(): KMPLogger = getLogger()

        /**
         * Renaming the getter keeps it from clashing with getLogger on the JVM.
         */
        @get:JvmName("loggerProperty")
        val logger: KMPLogger get() = getLogger()

        // Returns the 5-bit chunk starting at the given shift.
        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int = (value shr shift) and 0x1f

        @JvmStatic
        fun isIntExtreme(value: Int): Boolean = value == Int.MIN_VALUE || value == Int.MAX_VALUE
    }
}
