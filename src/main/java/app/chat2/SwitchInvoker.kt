package app.chat2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import kotlin.jvm.internal.Ref
import okio.BufferedSource
import app.preferences.syncSetting
import app.prefs.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Runs the branch chosen by kind; each branch casts payload to its own type, so a mismatched
 * payload throws ClassCastException, and any kind outside 0 to 19 falls to the last branch.
 */
class SwitchInvoker(val kind: Int, val payload: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            19 -> {
                return "display alert with contents " + (payload as f6.f_2?)
            }

            18 -> {
                val preference = payload as app.preferences.StringValuePreference
                val dataStore = preference.dataStore
                val key = preference.key
                val defaultValue = preference.defaultValue as String
                // Kinds 14 to 18 pair the stored value's flow with the value read now, using the
                // preference's own scope.
                val flow = y8.V_2.e(G5.f_2(dataStore, key, defaultValue, null))
                val current = preference.currentValue()
                return y8.V_2.n(flow, preference.scope as v8.B_2, y8.Y_2.a, current)
            }

            17 -> {
                val preference = payload as app.preferences.SerializedPreference<Any?>
                val dataStore = preference.settings
                val key = preference.key
                val defaultValue = preference.serializedDefault
                val flow = callbackFlow<String> { syncSetting(dataStore, key, defaultValue) }.distinctUntilChanged()
                val mapped = flow.map { preference.resolveValue(it) }
                val current = preference.value
                return mapped.stateIn(preference.scope, SharingStarted.Eagerly, current)
            }

            16 -> {
                val preference = payload as app.preferences.EpochSecPreference
                val dataStore = preference.settings
                // This read passes no key of its own: the preference has one fixed key, and a
                // missing value reads as 0.
                val key = "signInUpfrontLastShownEpochSec"
                val flow = observeKey(dataStore, key) { dataStore.getLong(key) ?: 0L }.distinctUntilChanged()
                val current = preference.value
                return flow.stateIn(preference.scope, SharingStarted.Eagerly, current)
            }

            15 -> {
                val preference = payload as app.preferences.SwitchablePreference<*>
                val dataStore = preference.settings
                val key = preference.fallbackOrKey as String
                // A missing stored value reads as 0.
                val flow = observeKey(dataStore, key) { dataStore.getInt(key) ?: 0 }.distinctUntilChanged()
                val current = preference.loadInt
                return flow.stateIn(preference.themeOrScope as CoroutineScope, SharingStarted.Eagerly, current)
            }

            14 -> {
                val preference = payload as app.preferences.BooleanPreference
                val dataStore = preference.settings
                val key = preference.key
                val defaultValue = preference.defaultValue
                val flow = observeKey(dataStore, key) { dataStore.getBoolean(key) ?: defaultValue }.distinctUntilChanged()
                val current = preference.value
                return flow.stateIn(preference.scope, SharingStarted.Eagerly, current)
            }

            13 -> {
                return payload as io.ktor.utils.io.n_2?
            }

            12 -> {
                return DefaultInAppMessageViewWrapper.f(payload as DefaultInAppMessageViewWrapper)
            }

            11 -> {
                val decoder = payload as s2.d_2
                val source: BufferedSource = decoder.a.source()
                val svg = source.use { T4.b_2.z(it) }
                // A document without a root element is rejected before any sizing.
                val root: z3.f0_2 = (svg.b as k0.b_2).b as z3.U_2?
                    ?: throw IllegalArgumentException("SVG document is empty")
                val viewBoxRect = root.o
                val bounds = if (viewBoxRect == null) null else RectF(
                    viewBoxRect.b,
                    viewBoxRect.c,
                    viewBoxRect.c(),
                    viewBoxRect.d()
                )
                val viewBox = if (bounds != null) {
                    floatArrayOf(bounds.left, bounds.top, bounds.right, bounds.bottom)
                } else {
                    null
                }
                val useViewBounds = decoder.c
                val document = svg.b as k0.b_2
                val width: Float
                val height: Float
                // The view box wins only when the decoder asks for view bounds; a box of (10, 20,
                // 110, 70) gives 100 by 50.
                if (useViewBounds && viewBox != null) {
                    width = viewBox[2] - viewBox[0]
                    height = viewBox[3] - viewBox[1]
                } else {
                    // Each document measurement is guarded, so a missing root fails with the same
                    // message as the parse check.
                    if ((document.b as z3.U_2?) == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    width = document.p().d
                    if ((document.b as z3.U_2?) == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    height = document.p().e
                }
                // A zero or negative measured size falls back to 512 pixels on that axis.
                val intrinsicWidth = if (width > 0f) l8.a_2.O(width) else 512
                val intrinsicHeight = if (height > 0f) l8.a_2.O(height) else 512
                val options = decoder.b
                val size = options.b
                val maxSize = c2.o_2.d(options, q2.j_2.a) as r2.g_2
                val scale = options.c
                val packedSize = h9.d_2.h(intrinsicWidth, intrinsicHeight, size, scale, maxSize)
                // Width and height come packed into the high and low 32 bits.
                var bitmapWidth = (packedSize shr 32).toInt()
                // The mask keeps the low 32 bits; 0x0000020000000100 unpacks to 512 by 256.
                var bitmapHeight = (packedSize and 0xffffffffL).toInt()
                // When either side is not positive, the packed size is used unscaled and no view
                // box is added.
                if (width > 0f && height > 0f) {
                    val widthRatio = bitmapWidth / width
                    val heightRatio = bitmapHeight / height
                    val ordinal = scale.ordinal
                    // Ordinal 0 takes the larger ratio and ordinal 1 the smaller, both keeping
                    // aspect; a 200 by 100 target for a 100 by 100 document gives 200 by 200 or
                    // 100 by 100, and any other ordinal throws.
                    val multiplier = if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw A4.b_2()
                        }
                        Math.min(widthRatio, heightRatio)
                    } else {
                        Math.max(widthRatio, heightRatio)
                    }
                    // Truncation toward zero can shorten each side by up to one pixel.
                    bitmapWidth = (multiplier * width).toInt()
                    bitmapHeight = (multiplier * height).toInt()
                    if (viewBox == null) {
                        // Without a view box, use one that covers the whole document.
                        val fallback = floatArrayOf(0f, 0f, width, height)
                        val left = fallback[0]
                        val top = fallback[1]
                        val boxWidth = fallback[2] - left
                        val boxHeight = fallback[3] - top
                        val viewRoot: z3.f0_2 = document.b as z3.U_2?
                            ?: throw IllegalArgumentException("SVG document is empty")
                        viewRoot.o = h0.b_2(left, top, boxWidth, boxHeight)
                    }
                }
                val widthRoot = document.b as z3.U_2?
                    ?: throw IllegalArgumentException("SVG document is empty")
                // The root is sized to 100% of the viewport, so the view box is stretched over the
                // target size chosen above.
                widthRoot.r = z3.K0_2.s("100%")
                val heightRoot = document.b as z3.U_2?
                    ?: throw IllegalArgumentException("SVG document is empty")
                heightRoot.s = z3.K0_2.s("100%")
                // With no CSS option, nothing is parsed and svg.c is passed to the drawable as it
                // stands.
                val css = c2.o_2.d(options, s2.b_2.a) as String?
                if (css != null) {
                    val ruleSet = y1.a_2(11)
                    val parser = z3.o_2(2)
                    val scanner = z3.c_2(css)
                    scanner.H()
                    ruleSet.b = parser.e(scanner)
                    svg.c = ruleSet
                }
                val drawable = s2.e_2(document, svg.c as y1.a_2?, bitmapWidth, bitmapHeight)
                var image: c2.k_2 = drawable
                // Rasterizing allocates four bytes per pixel, about 1 MiB for 512 by 512;
                // otherwise the drawable itself is returned.
                if (decoder.d) {
                    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                    drawable.e(Canvas(bitmap))
                    image = c2.a_2(bitmap, true)
                }
                return f2.h_2(image, true)
            }

            10 -> {
                return "Unable to find offer with identifiers " + (payload as c6.j_2?) + '!'
            }

            9 -> {
                return "Unknown error code " + (payload as z2.c_2).b +
                        " trying to connect to Google Play Billing! Retrying connection..."
            }

            8 -> {
                payload as Purchase
                val orderId = payload.c.optString("orderId")
                // An empty order id is printed as null rather than as an empty string.
                return "Order " + (if (!TextUtils.isEmpty(orderId)) orderId else null) + " for " + payload
                    .a() + " is either pending or in an unknown state"
            }

            7 -> {
                return (payload as s7.d_2).a()
            }

            6 -> {
                (payload as v8.i0_2).h0()
                return X7.B_2.a
            }

            5 -> {
                return p2.c_2(payload as j7.c_2)
            }

            4 -> {
                return "Initial values:" +
                        "freemium=" + (payload as app.featureflags.FeatureFlags).freemium.value +
                        ", useDescopeFlows=" + payload.useDescopeFlows.value +
                        "searchTooltip=" + payload.searchTooltip.value +
                        "search=" + payload.search.value +
                        ", forceUpdateAndroid=" + payload.forceUpdateAndroid.value +
                        ", forceUpdateAndroid=" + payload.forceUpdateAndroid.value +
                        ", fileUploadsEnabled=" + payload.fileUploadsEnabled.value +
                        ", usePostSSE=" + payload.usePostSSE.value +
                        ", useReviewPrompt=" + payload.useReviewPrompt.value +
                        ", displayPromotionBanner=" + (payload.displayPromotionBanner.value as V5.PromotionBanner?)?.id +
                        ", enableDebugMenu=" + payload.enableDebugMenu.value +
                        ", enableMobileAgentsM1=" + payload.enableMobileAgentsM1.value +
                        ", enableMobileLoggingProvider=" + payload.enableMobileLoggingProvider.value +
                        ", enableRebrandedAgents=" + payload.enableRebrandedAgents.value +
                        ", enableSignInUpfront=" + payload.enableSignInUpfront.value +
                        ", enableARIAgent=" + payload.enableARIAgent +
                        ", enableQueryBarV2=" + payload.enableQueryBarV2 +
                        ", isARIEligible=" + payload.isARIEligible +
                        ", enableMobileV4=" + payload.enableMobileV4 +
                        ", "
            }

            3 -> {
                return ContentCardsFragment.k(payload as ContentCardsUpdatedEvent)
            }

            2 -> {
                return (payload as c2.v_2).a.d.value as g2.g_2
            }

            1 -> {
                // The array length is reported as the attempt count.
                return "Failed after " + (payload as Array<Long>).size + " attempts!"
            }

            0 -> {
                return "Starting search retry " + (payload as Ref.IntRef).element
            }

            else -> {
                return "display native alert of type " + (payload as f6.j_2?)
            }
        }
    }
}

/** The value of [key] in [store], read by [read] now and again whenever the key changes. */
private fun <T> observeKey(store: PreferenceStore, key: String, read: () -> T): Flow<T> = callbackFlow {
    send(read())
    val registration = store.observe(key) { trySend(read()) }
    awaitClose { registration.unregister() }
}
