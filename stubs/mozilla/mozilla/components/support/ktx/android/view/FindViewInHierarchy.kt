// Stand-in for Mozilla Android Components support-ktx (mozilla.components.support.ktx.android.view): view tree lookup.
package mozilla.components.support.ktx.android.view

import android.view.View
import android.view.ViewGroup

// This view or the first of its descendants (depth first) matching [predicate], or null.
fun View.findViewInHierarchy(predicate: (View) -> Boolean): View? {
    if (predicate(this)) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).findViewInHierarchy(predicate)?.let { return it }
        }
    }
    return null
}
