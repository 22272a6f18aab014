/*
 * Lets one Function0 class stand in for many lazy callbacks that take an Intent, with kind
 * choosing what invoke does. Some branches build a log message from the intent. The others pass
 * the intent to a Braze helper and return its result.
 */
package app.braze.calls

import android.content.Intent
import app.di3.AppConfig
import com.braze.Braze
import com.braze.BrazeFlushPushDeliveryReceiver
import com.braze.push.BrazeNotificationUtils
import com.braze.push.BrazePushReceiver
import com.braze.push.NotificationTrampolineActivity
import r8.x_2

@Suppress("UNCHECKED_CAST")
class IntentDispatcher(val value: Intent, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {

        3 -> {
            val builder = StringBuilder("Handling intent: action=" + value.action)
            // The data URL is added only with verbose logging on. Otherwise the message is just
            // "Handling intent: action=android.intent.action.VIEW".
            if (AppConfig.config.verboseLogging) {
                builder.append(", url=" + value.dataString)
            }
            builder.toString()
        }

        0 -> Braze.d(value)
        1 -> BrazeFlushPushDeliveryReceiver.a(value)
        2 -> {
            // An intent with no data string leaves uri null, so the message ends "uri: null".
            val uri = value.getDataString()?.let { x_2.Q0(it, '?') }
            "AuthActivity handled onActivityResult uri: $uri"
        }
        4 -> BrazeNotificationUtils.P(value)
        5 -> BrazeNotificationUtils.L(value as Intent)

        6 -> BrazePushReceiver.u(value)
        7 -> BrazePushReceiver.n(value)
        8 -> BrazePushReceiver.s(value)
        // Any kind other than 0 to 9, negatives included, falls to the else branch below.
        9 -> NotificationTrampolineActivity.d(value)
        else -> "Intent received: $value"
    }
}
