// Stand-in for Mozilla Android Components support-ktx (mozilla.components.support.ktx.android.util): dp to pixels.
package mozilla.components.support.ktx.android.util

import android.util.DisplayMetrics
import android.util.TypedValue

// This many dp in pixels on a screen of [displayMetrics], rounded.
fun Int.dpToPx(displayMetrics: DisplayMetrics): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), displayMetrics))
