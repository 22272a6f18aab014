// Stand-in for Mozilla Android Components support-base (mozilla.components.support.base.log.logger): a tagged logger over android.util.Log.
package mozilla.components.support.base.log.logger

import android.util.Log

class Logger(private val tag: String? = null) {
    fun info(message: String? = null, throwable: Throwable? = null) {
        Log.i(tag, message, throwable)
    }
}
