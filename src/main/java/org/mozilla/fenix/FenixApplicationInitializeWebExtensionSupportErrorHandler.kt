/*
 * Logs any add-on support exception at error level, using its string form.
 */
package org.mozilla.fenix

import android.util.Log

internal object WebExtensionExceptionLogger : (Throwable) -> Unit by {
    Log.e("browser.example", "GlobalAddonDependencyProvider exception: $it")
}
