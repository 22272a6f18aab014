package org.mozilla.fenix.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * What the device says about web browsers: whether this app is the default one.
 */
class BrowsersInfo(val isDefaultBrowser: Boolean)

/**
 * Looks the browsers up through the package manager (off the main thread: the query can be slow).
 */
object BrowsersCache {
    fun all(context: Context): BrowsersInfo {
        val browsing = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        val default = context.packageManager.resolveActivity(browsing, PackageManager.MATCH_DEFAULT_ONLY)
        return BrowsersInfo(isDefaultBrowser = default?.activityInfo?.packageName == context.packageName)
    }
}
