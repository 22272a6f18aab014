/*
 * Decides whether to install an add-on update that asks for new permissions. The update is
 * approved at once if its id is already in the stored allowed set, or if no new permission
 * localizes to text. The decision goes to the callback before anything else runs. On approval the
 * id is removed from the allowed set. On refusal, a notification lists the new permissions and
 * offers allow and deny actions addressed to the updater's notification service.
 */
package org.mozilla.fenix

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.quavivan.browser.addon.update.YouAddonUpdater
import mozilla.components.concept.engine.webextension.WebExtension
import mozilla.components.feature.addons.Addon
import mozilla.components.feature.addons.R
import mozilla.components.feature.addons.update.DefaultAddonUpdater
import mozilla.components.support.base.ids.SharedIdsHelper
import mozilla.components.support.ktx.android.notification.ChannelData
import mozilla.components.support.ktx.android.notification.ensureNotificationChannelExists

class UpdatePermissionRequestHandler(
    private val receiver: YouAddonUpdater,
) : (WebExtension, WebExtension, List<String>, (Boolean) -> Unit) -> Unit {
    @Suppress("NestedBlockDepth")
    override fun invoke(
        currentExtension: WebExtension,
        updatedExtension: WebExtension,
        newPermissions: List<String>,
        callback: (Boolean) -> Unit,
    ) {
        // Context, logger, status storage and notification delegate all come from the wrapped
        // default updater.
        val updater = receiver.defaultUpdater
        updater.logger.info("onUpdatePermissionRequest $currentExtension")
        // Install the update if it was allowed before or if it needs no new permission.
        val shouldApprove = Addon.localizePermissions(
            newPermissions,
            updater.applicationContext,
        ).isEmpty()
        // This is false only when the id was not pre-allowed and at least one permission
        // localized, so the list built below is never empty.
        val shouldInstall =
            DefaultAddonUpdater.UpdateStatusStorage.getData(updater.applicationContext).contains(updatedExtension.id) ||
                shouldApprove
        // The callback runs synchronously, before any notification work is done.
        callback(shouldInstall)
        if (!shouldInstall) {
            // Show a notification so the user can explicitly allow or deny the update
            // with its new permissions.
            val context = updater.applicationContext
            val extension = updatedExtension
            // The id comes from a tag built from the extension id, so requests for the same add-on
            // map to the same id and a repost replaces the earlier notification.
            val notificationId = SharedIdsHelper.getIdForTag(
                context,
                "mozilla.components.feature.addons.update.addonUpdater.${extension.id}",
            )

            // Add the notification channel
            val channelData = ChannelData(
                "mozilla.components.feature.addons.update.generic.channel",
                R.string.mozac_feature_addons_updater_notification_channel,
            )
            // Creates the channel on first use and returns its id for the builder.
            val channelId = updater.applicationContext.ensureNotificationChannelExists(channelData)

            // Localize the list of permissions and join them, one per line.
            val newPermissions =
                Addon.localizePermissions(newPermissions, context)
            // The local list shadows the parameter and holds the localized strings. Its size picks
            // the singular or plural text, and the counter numbers each entry, so two permissions
            // become "<text>:\n 1-A\n2-B".
            var permissionNumber = 1
            val content = context.getString(
                if (newPermissions.size == 1) {
                    R.string.mozac_feature_addons_updater_notification_content_singular
                } else {
                    R.string.mozac_feature_addons_updater_notification_content
                },
                newPermissions.size,
            ) + ":\n " +
                newPermissions.joinToString(
                    separator = "\n",
                    transform = { "${permissionNumber++}-$it" },
                )
            updater.logger.info("Created update notification for add-on ${extension.id}")

            // Opens the app when the notification is clicked.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: throw IllegalStateException("Package has no launcher intent")
            // A launcher intent is required; a package without one throws IllegalStateException
            // above. NEW_TASK is needed because the activity is started from a notification, not
            // from an activity.
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras; FLAG_IMMUTABLE is added only on API 23 and up.
            val openAppIntent = PendingIntent.getActivity(
                context,
                0,
                launchIntent,
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or
                    PendingIntent.FLAG_UPDATE_CURRENT,
            )

            // Priority matters only on devices that use per-notification priority; newer ones
            // follow the channel's importance.
            @Suppress("MagicNumber")
            val priority = NotificationCompat.PRIORITY_MAX
            // The title is formatted with the extension's metadata name; BigTextStyle shows the
            // whole multi-line permission list when the notification is expanded.
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(mozilla.components.ui.icons.R.drawable.mozac_ic_extension_24)
                .setContentTitle(
                    context.getString(
                        R.string.mozac_feature_addons_updater_notification_title,
                        extension.getMetadata()?.name,
                    ),
                )
                .setContentText(content)
                .setPriority(priority)
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(content),
                )
                .setContentIntent(openAppIntent)

            // Click will allow the update.
            @Suppress("LongMethod")
            fun createAllowForSessionIntentAction(
                context: Context,
                extensionId: String,
                notificationId: Int,
            ): NotificationCompat.Action {
                // Explicit intent to the default updater's notification service, carrying the
                // allow action and the extension id that tells it which add-on is meant.
                val intent = Intent(
                    updater.applicationContext,
                    DefaultAddonUpdater.NotificationHandlerService::class.java,
                )
                    .setAction("mozilla.components.feature.addons.update.NOTIFICATION_ACTION_ALLOW")
                    .putExtra("mozilla.components.feature.addons.update.extra.extensionId", extensionId)
                // The request code is the notification id; because the allow and deny intents have
                // different actions, Android keeps them as two separate PendingIntents.
                val pendingIntent = PendingIntent.getService(
                    context,
                    notificationId,
                    intent,
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        0
                    },
                )

                val actionTitle = context.getString(
                    R.string.mozac_feature_addons_updater_notification_allow_button,
                )
                return NotificationCompat.Action.Builder(
                    mozilla.components.ui.icons.R.drawable.mozac_ic_extension_24,
                    actionTitle,
                    pendingIntent,
                ).build()
            }

            // Click will deny the update.
            fun createDenyIntentAction(
                context: Context,
                extensionId: String,
                notificationId: Int,
            ): NotificationCompat.Action {
                // Same as the allow intent, except for the deny action string.
                val intent = Intent(
                    updater.applicationContext,
                    DefaultAddonUpdater.NotificationHandlerService::class.java,
                )
                    .setAction("mozilla.components.feature.addons.update.NOTIFICATION_ACTION_DENY")
                    .putExtra("mozilla.components.feature.addons.update.extra.extensionId", extensionId)
                val pendingIntent = PendingIntent.getService(
                    context,
                    notificationId,
                    intent,
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        0
                    },
                )

                val actionTitle = context.getString(
                    R.string.mozac_feature_addons_updater_notification_deny_button,
                )
                return NotificationCompat.Action.Builder(
                    mozilla.components.ui.icons.R.drawable.mozac_ic_extension_24,
                    actionTitle,
                    pendingIntent,
                ).build()
            }

            val allowForSession = createAllowForSessionIntentAction(
                context,
                updatedExtension.id,
                notificationId,
            )
            builder.addAction(allowForSession)
            val deny = createDenyIntentAction(
                context,
                updatedExtension.id,
                notificationId,
            )
            builder.addAction(deny)
            // Auto-cancel dismisses the notification when its content is tapped.
            builder.setAutoCancel(true)
            val notification = builder.build()

            // Posted through the updater's delegate with no tag, so the id alone identifies it.
            updater.notificationsDelegate.notify(null, notificationId, notification)
        } else {
            // The read-modify-write of the allowed set happens under a lock on the status storage,
            // so it cannot interleave with other code that locks the same object.
            synchronized(updater.updateStatusStorage) {
                val currentlyAllowed = DefaultAddonUpdater.UpdateStatusStorage.getData(updater.applicationContext)
                // Removing the id uses up the earlier grant, so a later update with new
                // permissions is asked about again.
                currentlyAllowed.remove(updatedExtension.id)
                // Written with apply, so the updated set is persisted asynchronously.
                updater.applicationContext.getSharedPreferences(
                    "mozilla.components.feature.addons.update.addons_updates_status_preference",
                    0,
                )
                    .edit()
                    .putStringSet("mozilla.components.feature.addons.update.KEY_ALLOWED_SET", currentlyAllowed)
                    .apply()
            }
        }
    }
}
