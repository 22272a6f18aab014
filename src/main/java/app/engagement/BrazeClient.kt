package app.engagement

import android.content.Context
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

/** The app's Braze connection: logs custom events for the current Braze user. */
class BrazeClient(private val context: Context) {
    fun logCustomEvent(name: String, properties: Map<String, String>) {
        Braze.getInstance(context).logCustomEvent(name, BrazeProperties(properties))
    }
}
