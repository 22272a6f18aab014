/*
 * Produces, only when invoked, the message for a stored setting that failed to deserialize. The
 * message names the preference key and, when flag is true, the string payload.
 */
package app.braze.calls

import app.preferences.SerializedPreference
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
class DeferredTask(val payload: Serializable?, val source: Any?, val flag: Boolean, val kind: Int) : Function0<Any?> {

    constructor(source: SerializedPreference<*>, flag: Boolean, payload: String) : this(payload, source, flag, 4)

    /**
     * Every kind falls to the else branch. source must be a SerializedPreference, and payload a
     * String when flag is true, or the casts throw ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        else -> {
            val source = (source as SerializedPreference<*>).key
            val value = if (flag) " with value '${payload as String}'" else ""
            "Failed to deserialize the setting '$source'$value!"
        }
    }
}
