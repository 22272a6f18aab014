/*
 * Logs the result of AppsFlyer initialization: an info line on success, or an error line with only
 * the numeric code on failure.
 */
package org.mozilla.fenix

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

internal class AppsFlyerInitListener : AppsFlyerRequestListener {
    override fun onSuccess() {
        Log.i("browser.example", "AppsFlyer successfully initialized")
    }

    override fun onError(errorCode: Int, errorDesc: String) {
        Log.e("browser.example", "AppsFlyer error $errorCode on initialization")
    }
}
