/*
 * Runs a foreground service that shows an ongoing "generating" notification while a chat response
 * is produced, and ends it once the session goes idle. onStartCommand creates the two notification
 * channels and promotes the service with a notification from buildNotification. onCreate registers
 * a receiver for the stop-generating broadcast that the notification's stop action sends, and
 * onDestroy unregisters it and cancels both coroutine scopes. Clients bind through ChatBinder, and
 * onMessagesUpdated cancels the session job and removes the notification when the status is Idle.
 */
package com.quavivan.chat.domain.chat

import android.app.AppOpsManager
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Process
import androidx.core.app.NotificationManagerCompat
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import app.chat.util.AppHelpers
import app.chat2.ChatBinder
import app.chat2.ChatViewModel
import app.chat2.StopGeneratingReceiver
import app.request.ContentTypeMapper
import com.quavivan.chat.MainActivity
import com.quavivan.chat.R
import conversation.LoadingState
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class ChatNotificationService : Service() {
    var session: ChatViewModel? = null
    /**
     * Job of the current session; it is cancelled when the status turns Idle and again in
     * onDestroy.
     */
    var sessionScope: Job? = null
    var stateHolder: Job? = null

    val mainDispatcher = Dispatchers.Main

    /**
     * With a SupervisorJob, one failing child does not cancel the rest of the scope; both scopes
     * live until onDestroy cancels them.
     */
    val mainScope = CoroutineScope(mainDispatcher + SupervisorJob())
    val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val lazyHelper = AppHelpers.createUnsafeLazy{ImageGenerationHelper()}
    /**
     * Lazy, so the receiver is first built in onCreate; onDestroy reads the same instance to
     * unregister it.
     */
    val stopReceiver = AppHelpers.createUnsafeLazy{StopGeneratingReceiver(this)}

    /**
     * The text is the display name ContentTypeMapper gives for the lowercased model name, so "GPT"
     * is looked up as "gpt". It falls back to the generic processing string when the name is null
     * or has no mapping. The stop action is added only when a chat id is given, so the initial
     * notification from onStartCommand has none.
     */
    fun buildNotification(chatIdExtra: String?, modelNameExtra: String?): Notification {
        val builder = NotificationCompat.Builder(this, "com.quavivan.browser.conversations.ongoing")
        builder.setSmallIcon(R.drawable.browser)
        builder.setContentTitle(getString(R.string.notification_title_generating))
        builder.setContentText(
            if (modelNameExtra != null) {
                ContentTypeMapper.displayNameFor(modelNameExtra.lowercase(Locale.ROOT)) ?: getString(R.string.notification_model_processing)
            } else {
                getString(R.string.notification_model_processing)
            }
        )
        builder.setOngoing(true)
        // With a max of 100, progress 0 and indeterminate set, the bar animates without showing a
        // percentage.
        builder.setProgress(100, 0, true)
        builder.setGroup("com.quavivan.browser.conversations.group")
        builder.setCategory("progress")

        if (chatIdExtra != null) {
            val actionText = getString(R.string.notification_action_stop)
            // A random request code gives each call its own PendingIntent. With a repeated code, a
            // matching existing one would be reused with its old chat id extra.
            val requestCode = Random.nextInt()
            val actionIntent = Intent("com.quavivan.browser.STOP_GENERATING").run {
                // Limiting the broadcast to this package means it can reach only the receiver this
                // app registers in onCreate.
                setPackage(applicationContext.packageName)
                putExtra("com.quavivan.chat.EXTRA_CHAT_ID", chatIdExtra)
            }
            val pendingIntent = PendingIntent.getBroadcast(
                this,
                requestCode,
                actionIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            builder.addAction(0, actionText, pendingIntent)
        }

        // Asks for the notification to show at once, instead of the delay the system may apply to
        // foreground service notifications.
        builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        builder.setContentIntent(buildContentIntent(null))
        return builder.build()
    }

    /**
     * Tapping the notification opens MainActivity. A non-null source is sent along as an extra;
     * buildNotification passes null, so its content intent carries no source.
     */
    fun buildContentIntent(source: Int?): PendingIntent {
        val requestCode = Random.nextInt()
        val intent = Intent(this, MainActivity::class.java).run {
            if (source != null) {
                putExtra("com.quavivan.chat.EXTRA_NOTIFICATION_SOURCE", source)
            }
            this
        }
        return PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Called with each generation status of the bound session. Once it is idle again, the session
     * job ends and the ongoing notification goes, as after the stop action.
     */
    fun onMessagesUpdated(status: LoadingState) {
        if (status == LoadingState.Idle) {
            sessionScope?.cancel()
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
    }

    /**
     * Each bind returns a new ChatBinder that wraps this service.
     */
    override fun onBind(bindRequest: Intent?): IBinder? {
        return ChatBinder(this)
    }

    override fun onCreate() {
        super.onCreate()

        val intentFilter = IntentFilter().apply {
            addAction("com.quavivan.browser.STOP_GENERATING")
        }

        val receiver = stopReceiver.value
        val sdkInt = Build.VERSION.SDK_INT
        // From API 33, a runtime receiver must state whether it is exported. RECEIVER_NOT_EXPORTED
        // keeps other apps from delivering the stop broadcast.
        if (sdkInt >= 33) {
            registerReceiver(
                receiver,
                intentFilter,
                null,
                null,
                NO_FLAGS or Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            // Older releases protect the receiver with the app's own non-exported permission,
            // which has to be granted before registering.
            val permission = "${packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
            val pid = Process.myPid()
            val uid = Process.myUid()
            // The result is 0 when the permission is allowed. It is -1 when the permission check
            // fails or no package name is found, and -2 when the app op tied to the permission is
            // not allowed. A permission with no app op counts as granted.
            val result: Int =
                if (checkPermission(permission, pid, uid) == -1) {
                    -1
                } else {
                    val op = AppOpsManager.permissionToOp(permission)
                    val permResult = if (op == null) {
                        0
                    } else {
                        // When packageName is null, the first package sharing this uid is used
                        // instead.
                        val pkgName = packageName ?: packageManager.getPackagesForUid(uid)?.firstOrNull()
                        if (pkgName == null) {
                            -1
                        } else {
                            val opResult = if (Process.myUid() == uid && packageName == pkgName) {
                                // From API 29, the op is checked for the calling uid and, if
                                // allowed, again for this uid under opPackageName. A missing
                                // AppOpsManager yields 1, which counts as denied.
                                if (sdkInt >= 29) {
                                    val appOps = getSystemService(AppOpsManager::class.java)
                                    val callingUid = Binder.getCallingUid()
                                    var res = appOps?.checkOpNoThrow(op, callingUid, pkgName) ?: 1
                                    if (res == 0) {
                                        val attrTag = opPackageName
                                        res = appOps?.checkOpNoThrow(op, uid, attrTag) ?: 1
                                    }
                                    res
                                } else {
                                    getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, pkgName)
                                }
                            } else {
                                getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, pkgName)
                            }
                            if (opResult != 0) -2 else 0
                        }
                    }
                    permResult
                }

            // Any non-zero result ends service creation with an exception, so the receiver is
            // never registered in that case.
            if (result != 0) {
                throw RuntimeException("Permission $permission is required by your application to receive broadcasts, please add it to your manifest")
            }
            // Only senders that hold this permission can deliver to the receiver.
            registerReceiver(receiver, intentFilter, permission, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session job is cancelled before the references are dropped, so its work does not
        // outlive the service.
        sessionScope?.cancel(null)
        sessionScope = null
        stateHolder = null
        session = null
        // Pairs with the registration in onCreate.
        unregisterReceiver(stopReceiver.value)
        ioScope.cancel(null)
        mainScope.cancel(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Channels are created on every start command. Creating a channel that already exists only
        // updates its name and description.
        val ongoingName = getString(R.string.notification_channel_ongoing)
        val ongoingDesc = getString(R.string.notification_channel_ongoing_desc)
        val completedName = getString(R.string.notification_channel_completed)
        val completedDesc = getString(R.string.notification_channel_completed_desc)

        // The ongoing channel gets a lower importance value than the completed one.
        val ongoingChannel = NotificationChannelCompat.Builder("com.quavivan.browser.conversations.ongoing", 2)
            .setName(ongoingName)
            .setDescription(ongoingDesc)
            .build()

        val completedChannel = NotificationChannelCompat.Builder("com.quavivan.browser.conversations.completed", 3)
            .setName(completedName)
            .setDescription(completedDesc)
            .build()

        val manager = NotificationManagerCompat.from(this)
        manager.createNotificationChannel(ongoingChannel)
        manager.createNotificationChannel(completedChannel)

        // The first notification has no chat id or model name, so it shows the generic text and no
        // stop action.
        val initialNotification = buildNotification(null, null)

        // From API 29, the data-sync foreground service type is passed; older releases use the
        // untyped call. The same fixed id is used each time, so a later start replaces the
        // notification.
        if (Build.VERSION.SDK_INT >= 34) {
            ServiceCompat.startForeground(this, 1325432562, initialNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                ServiceCompat.startForeground(this, 1325432562, initialNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(
                    1325432562,
                    initialNotification
                )
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // then null, which this method never reads.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Stops the service when the user removes the app's task.
        stopSelf()
    }

    companion object {
        /**
         * Zero flags, or-ed with RECEIVER_NOT_EXPORTED on API 33 and up.
         */
        @JvmField
        val NO_FLAGS = 0
    }
}
