/*
 * Wraps a flow URI with a mutable token and nonce; equality and hashing use only uri, so token and
 * nonce never affect equality.
 */
package app.flow

import android.net.Uri

class FlowUri(val uri: Uri) {
    var token: String? = null
    var nonce: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowUri) return false
        if (uri != other.uri) return false
        return true
    }
    override fun hashCode(): Int {
        return uri.hashCode()
    }
    override fun toString(): String = "DescopeFlow(uri=${uri})"
}
