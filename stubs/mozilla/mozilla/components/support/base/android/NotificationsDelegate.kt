// Stand-in for Mozilla Android Components support-base (mozilla.components.support.base.android): posts notifications when the app may.
package mozilla.components.support.base.android

import android.annotation.SuppressLint
import android.app.Notification
import androidx.core.app.NotificationManagerCompat

class NotificationsDelegate(val notificationManagerCompat: NotificationManagerCompat) {
    // Posts [notification] unless notifications are turned off for the app.
    @SuppressLint("MissingPermission")
    fun notify(notificationTag: String? = null, notificationId: Int, notification: Notification) {
        if (!notificationManagerCompat.areNotificationsEnabled()) return
        try {
            notificationManagerCompat.notify(notificationTag, notificationId, notification)
        } catch (e: SecurityException) {
            // The notification permission was not granted.
        }
    }
}
