// Stand-in for Mozilla Android Components feature-addons (mozilla.components.feature.addons.update): keeps which add-ons are checked for updates, and which updates the user allowed. Fetching the updates is the engine's (a renderer here), so a check only logs.
package mozilla.components.feature.addons.update

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import mozilla.components.support.base.ids.SharedIdsHelper
import mozilla.components.support.base.android.NotificationsDelegate
import mozilla.components.support.base.log.logger.Logger
import mozilla.components.support.base.worker.Frequency

class DefaultAddonUpdater(
    val applicationContext: Context,
    val frequency: Frequency,
    val notificationsDelegate: NotificationsDelegate,
) : AddonUpdater {
    val logger = Logger("DefaultAddonUpdater")

    val updateStatusStorage = UpdateStatusStorage

    private val registered = mutableSetOf<String>()

    override fun registerForFutureUpdates(addonId: String) {
        synchronized(registered) { registered.add(addonId) }
        logger.info("registerForFutureUpdates $addonId")
    }

    override fun unregisterForFutureUpdates(addonId: String) {
        synchronized(registered) { registered.remove(addonId) }
        logger.info("unregisterForFutureUpdates $addonId")
    }

    override fun update(addonId: String) {
        logger.info("update $addonId")
    }

    // Handles the allow / deny buttons of the update notification: the answer is kept in
    // UpdateStatusStorage and the notification is dismissed.
    class NotificationHandlerService : Service() {
        override fun onBind(intent: Intent?): IBinder? = null

        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            val id = intent?.getStringExtra("mozilla.components.feature.addons.update.extra.extensionId")
            if (id != null) {
                val allowed = UpdateStatusStorage.getData(this)
                when (intent.action) {
                    "mozilla.components.feature.addons.update.NOTIFICATION_ACTION_ALLOW" -> allowed.add(id)
                    "mozilla.components.feature.addons.update.NOTIFICATION_ACTION_DENY" -> allowed.remove(id)
                }
                getSharedPreferences(
                    "mozilla.components.feature.addons.update.addons_updates_status_preference",
                    Context.MODE_PRIVATE,
                ).edit().putStringSet("mozilla.components.feature.addons.update.KEY_ALLOWED_SET", allowed).apply()
                NotificationManagerCompat.from(this).cancel(
                    SharedIdsHelper.getIdForTag(this, "mozilla.components.feature.addons.update.addonUpdater.$id"),
                )
            }
            stopSelf(startId)
            return START_NOT_STICKY
        }
    }

    // The ids of the add-ons whose updates (with new permissions) the user allowed.
    object UpdateStatusStorage {
        fun getData(context: Context): MutableSet<String> =
            context.getSharedPreferences(
                "mozilla.components.feature.addons.update.addons_updates_status_preference",
                Context.MODE_PRIVATE,
            ).getStringSet("mozilla.components.feature.addons.update.KEY_ALLOWED_SET", emptySet())!!.toMutableSet()
    }
}
