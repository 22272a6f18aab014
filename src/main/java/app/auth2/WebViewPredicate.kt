/*
 * Predicate that is true only for WebView instances; null gives false.
 */
package app.auth2

import android.webkit.WebView

internal object WebViewPredicate : Function1<Any?, Boolean> {
    operator override fun invoke(it: Any?): Boolean {
        return it is WebView
    }
}
