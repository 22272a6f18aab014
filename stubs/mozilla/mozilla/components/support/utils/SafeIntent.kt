// Stand-in for Mozilla Android Components support-utils (mozilla.components.support.utils): an Intent wrapper whose reads return null (or the default) instead of throwing on bad extras.
package mozilla.components.support.utils

import android.content.Intent

class SafeIntent(val unsafe: Intent) {
    val action: String? get() = safeAccess(null) { action }

    val dataString: String? get() = safeAccess(null) { dataString }

    fun getStringExtra(name: String): String? = safeAccess(null) { getStringExtra(name) }

    // Runs [block] on the wrapped intent; any runtime failure (e.g. unparcelling) gives [default].
    fun <T> safeAccess(default: T, block: Intent.() -> T): T = try {
        unsafe.block()
    } catch (e: RuntimeException) {
        default
    }
}
