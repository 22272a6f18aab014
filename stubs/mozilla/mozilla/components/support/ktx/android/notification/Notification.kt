// Stand-in for Mozilla Android Components support-ktx (mozilla.components.support.ktx.android.notification): creating a notification channel once.
package mozilla.components.support.ktx.android.notification

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

// A channel: its id, name (a string resource) and importance.
data class ChannelData(
    val id: String,
    @StringRes val name: Int,
    val importance: Int = NotificationManagerCompat.IMPORTANCE_DEFAULT,
)

// Creates the channel unless it exists; returns its id.
fun Context.ensureNotificationChannelExists(channelData: ChannelData): String {
    val manager = NotificationManagerCompat.from(this)
    if (manager.getNotificationChannelCompat(channelData.id) == null) {
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelData.id, channelData.importance)
                .setName(getString(channelData.name))
                .build(),
        )
    }
    return channelData.id
}
