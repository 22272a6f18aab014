/*
 * Extends Braze's Firebase messaging service so that each incoming intent, message and token
 * refresh is logged, and any Exception thrown while handling it is logged and swallowed rather
 * than escaping the service. A message goes on to the Braze handling only when Braze recognizes it
 * as its own. Any other message is logged and dropped. A new token is handed to Braze first and
 * then written to AppSettings, which is fetched through diDirect.
 */
package com.quavivan.chat.domain.notifications

import android.content.Intent
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import di.diDirect
import app.helpers.AppUtils.logger
import logtags.NotificationsTag
import org.kodein.di.instance
import app.preferences.AppSettings
import app.helpers.AppUtils.logDebug
import app.helpers.AppUtils.logError

class FirebaseNotificationService : BrazeFirebaseMessagingService() {

   override fun handleIntent(intent: Intent?) {
      try {
         logDebug(logger(), NotificationsTag, message = { "handleIntent: $intent" })
         super.handleIntent(intent)
      } catch (e: Exception) {
         logError(logger(), NotificationsTag, throwable = e, message = { "Failed to handle intent: ${e.message}" })
      }
   }

   override fun onMessageReceived(remoteMessage: RemoteMessage) {
      try {
         logDebug(logger(), NotificationsTag, message = { "onMessageReceived: ${remoteMessage.messageId}" })
         // Only Braze pushes are handled by the Braze service
         if (BrazeFirebaseMessagingService.isBrazePushNotification(remoteMessage)) {
            super.onMessageReceived(remoteMessage)
         }
      } catch (e: Exception) {
         logError(logger(), NotificationsTag, throwable = e, message = { "Failed to handle message: ${e.message}" })
      }
   }

   override fun onNewToken(token: String) {
      try {
         logDebug(logger(), NotificationsTag, message = { "New FCM token received" })
         super.onNewToken(token)
         // The token is written only after super.onNewToken returns, so if Braze throws, the catch
         // skips this line and AppSettings keeps its previous token.
         diDirect.instance<AppSettings>().fcmToken = token
         logDebug(logger(), NotificationsTag, message = { "FCM token stored" })
      } catch (e: Exception) {
         logError(logger(), NotificationsTag, throwable = e, message = { "Failed to update FCM token: ${e.message}" })
      }
   }
}
