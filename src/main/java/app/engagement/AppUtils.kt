/*
 * Holds a set of unrelated static helpers and one small multi-purpose class. The helpers map a
 * value through a piecewise-linear table, rebuild an OkHttp response without its body, build an
 * Android Typeface from Compose font settings, turn a FeatureEntry into a lowercase key, and
 * filter HTTP hop-by-hop headers. The class carries a single `kind` integer and implements several
 * framework callbacks. Most of those callbacks are fixed no-ops, and `construct()` picks a
 * collection type from `kind`. The helpers share no state and can be called in any order.
 */
package app.engagement

import android.graphics.Typeface
import android.util.Log
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import app.promotion.FeatureEntry
import app.time.ClockProvider
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.IContextModifier
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Response
import shape.ProfileInstallListener
import java.util.Arrays
import java.util.Locale
import java.util.TreeMap

// kind selects which behaviour construct() and toString() use
public class AppUtils(@JvmField public val kind: Int) :
    CornerSize,
    ProfileInstallListener,
    ObjectConstructor<Any>,
    IContextModifier {

    /**
     * The ClockProvider is ignored and kind is fixed at 29, which `construct()` maps to an
     * ArrayList and `toString()` leaves at the default.
     */
    public constructor(clockProvider: ClockProvider) : this(29)

    public companion object {
        // Maps a value through a piecewise-linear table; beyond the last entry it scales linearly from that entry.
        @JvmStatic
        public fun interpolateScale(value: Float, fromValues: FloatArray, toValues: FloatArray): Float {
            // Only the magnitude is looked up, and the sign is put back at the end, so a table of
            // non-negative inputs covers negative values symmetrically.
            val absValue = Math.abs(value)
            val sign = Math.signum(value)
            // binarySearch needs fromValues sorted ascending, and toValues must be at least as
            // long. An empty table makes the `fromValues.size - 1` lookup below throw.
            val index = Arrays.binarySearch(fromValues, absValue)
            val result: Float
            if (index >= 0) {
                result = sign * toValues[index]
            } else {
                // A miss returns -(insertionPoint) - 1, so upperIndex is the first entry above
                // absValue. Example: fromValues [1,2,4], toValues [10,20,40], value 3 gives -3, so
                // upperIndex is 2 and lowerIndex is 1.
                val upperIndex = -(index + 1)
                val lowerIndex = upperIndex - 1
                // Past the last entry the last pair's ratio is extended: value 5 gives 40/4*5 =
                // 50, and value -5 gives -50 because the signed value is used.
                if (lowerIndex >= fromValues.size - 1) {
                    val lastFrom = fromValues[fromValues.size - 1]
                    val lastTo = toValues[fromValues.size - 1]
                    result = if (lastFrom != 0.0f) lastTo / lastFrom * value else 0.0f
                } else {
                    val startFrom: Float
                    val endFrom: Float
                    val startTo: Float
                    val endTo: Float
                    // Below the first entry the curve runs from the origin: value 0.5 gives 0 +
                    // (10 - 0) * 0.5 = 5.
                    if (lowerIndex == -1) {
                        endFrom = fromValues[0]
                        endTo = toValues[0]
                        startFrom = 0.0f
                        startTo = 0.0f
                    } else {
                        startFrom = fromValues[lowerIndex]
                        endFrom = fromValues[upperIndex]
                        startTo = toValues[lowerIndex]
                        endTo = toValues[upperIndex]
                    }
                    // Equal endpoints would divide by zero, so the fraction drops to 0. In the
                    // traced case it is (3 - 2) / (4 - 2) = 0.5.
                    val fraction = if (startFrom == endFrom) 0.0f else (absValue - startFrom) / (endFrom - startFrom)
                    // The clamp keeps the result between the two table outputs: 20 + (40 - 20) *
                    // 0.5 = 30.
                    result = sign * ((endTo - startTo) * Math.max(0.0f, Math.min(1.0f, fraction)) + startTo)
                }
            }
            return result
        }

        @JvmStatic
        public fun getSuccess(response: Response?): Response? {
            // A null response, or one with no body, is returned as is. Otherwise a copy is built
            // whose body is set to null through New Relic's instrumented builder call.
            if (response?.body != null) {
                return OkHttp3Instrumentation.body(response.newBuilder(), null).build()
            }
            return response
        }

        @JvmStatic
        public fun createTypeface(familyName: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
            // Normal weight, normal style and no family name use the shared default typeface
            // without creating a new one.
            if (FontStyle(fontStyle) == FontStyle.Normal && fontWeight == FontWeight.Normal &&
                (familyName == null || familyName.length == 0)
            ) {
                return Typeface.DEFAULT
            }
            // A named family is loaded with style 0, then weight and italic are applied. An empty
            // name with a non-normal weight or style still reaches `Typeface.create("", 0)`. This
            // three-argument create overload needs API 28.
            return Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
                fontWeight.weight,
                FontStyle(fontStyle) == FontStyle.Italic
            )
        }

        @JvmStatic
        public fun entryKey(entry: FeatureEntry): String {
            val key: String
            // QABypass has a fixed key. Every other entry uses its enum name.
            if (entry == FeatureEntry.QABypass) {
                key = "qa_bypass"
            } else {
                // Locale.ROOT keeps the key independent of the device language, for example
                // Turkish dotted/dotless i casing.
                key = entry.name.lowercase(Locale.ROOT)
            }
            return key
        }

        @JvmStatic
        public fun isNotHopByHopHeader(name: String?): Boolean {
            // Matching ignores case, and a null name matches nothing, so null returns true.
            return !"Connection".equals(name, ignoreCase = true) &&
                !"Keep-Alive".equals(name, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
                !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                !"TE".equals(name, ignoreCase = true) &&
                !"Trailers".equals(name, ignoreCase = true) &&
                !"Transfer-Encoding".equals(name, ignoreCase = true) &&
                !"Upgrade".equals(name, ignoreCase = true)
        }
    }

    /**
     * Corner size is always zero, whatever the shape size or density.
     */
    override fun toPx(shapeSize: Size, density: Density): Float = 0.0f

    /**
     * Each call returns a new empty collection: 25 gives TreeMap, 26 LinkedTreeMap, 27
     * LinkedHashSet, and any other kind an ArrayList.
     */
    override fun construct(): Any = when (kind) {
        25 -> TreeMap<Any, Any>()
        26 -> LinkedTreeMap<Any, Any>()
        27 -> LinkedHashSet<Any>()
        else -> ArrayList<Any>()
    }

    override fun modifyContext(context: LDContext): LDContext {
        // The context is passed through unchanged.
        return context
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun toString(): String = when (kind) {
        // Only kind 3 has a custom name. Every other kind uses the default identity string.
        3 -> "ZeroCornerSize"
        else -> super.toString()
    }
}
