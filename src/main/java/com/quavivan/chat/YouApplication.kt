/*
 * Sets up app-wide state when the process starts, but only in the app's own main process. It puts
 * a preference store and a weak reference to the application into shared holders, configures the
 * Braze SDK for push messages, hands a DescopeFlowController to StartupRegistry, and attaches the
 * lifecycle observer to the whole process. The main-process answer is cached in
 * AuthRequests.mainProcess, so a later onCreate skips the process list. Any other process returns
 * early and gets none of this setup.
 */
package com.quavivan.chat

import android.app.ActivityManager
import android.app.Application
import android.os.Process
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ProcessLifecycleOwner
import app.chat.tasks.ModelRefs
import app.di3.AppConfig
import app.jobs.ResultContinuation
import app.platform.DescopeFlowController
import app.prefs.PreferenceStore
import app.results.ResultLambda
import app.startup.AppLifecycleObserver
import app.startup.StartupRegistry
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import app.chat.stream.AuthRequests
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred

class YouApplication : Application() {
    /**
     * Built together with the application, but registered with ProcessLifecycleOwner only at the
     * end of onCreate, and so only in the main process.
     */
    val lifecycleObserver = AppLifecycleObserver(this)

    @JvmField
    var initialized: Boolean = false

    @Volatile
    var backend: ResultContinuation? = null

    /** The deferred the next activity result completes; set by MediaPicker before each launch. */
    var pendingActivityResult: CompletableDeferred<ActivityResult>? = null

    override fun onCreate() {
        super.onCreate()

        // Only the app's own main process goes on with the setup; the answer is cached in AuthRequests.mainProcess.
        val mainProcess = AuthRequests.mainProcess ?: run {
            // The main process is a running process whose pid is this one and whose name equals
            // the package name. An empty or unavailable process list gives false, which ends the
            // setup below.
            val myPid = Process.myPid()
            val activityManager = getSystemService(ActivityManager::class.java)
            val processes = activityManager?.runningAppProcesses ?: emptyList()
            processes.any { it.pid == myPid && it.processName == packageName }
                .also { AuthRequests.mainProcess = it }
        }

        if (!mainProcess) {
            return
        }

        val cache = getSharedPreferences("u3preferences", 0)
            ?: throw Exception("")

        ModelRefs.preferenceStore = PreferenceStore(cache)
        // ResultLambda keeps the application only weakly, so holding it does not keep the
        // application from being collected.
        ResultLambda.applicationRef = WeakReference(this)
        val isDebug = AppConfig.isDebug
        BrazeConfig.Builder()
            .setApiKey(AppConfig.config.brazeKeyAndroid)
            .setCustomEndpoint(AppConfig.config.brazeEndpoint)
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            .setFirebaseCloudMessagingSenderIdKey(AppConfig.config.brazeFirebaseSenderId)
            .setHandlePushDeepLinksAutomatically(true)
            .setSmallNotificationIcon(resources.getResourceEntryName(com.quavivan.chat.R.drawable.newdark))
            .setDefaultNotificationAccentColor(resources.getColor(com.quavivan.chat.R.color.accent, null))
            .build()
            .let { brazeConfig ->
                Braze.configure(this, brazeConfig)
                // Extra SDK logging is switched on only for debug builds.
                if (isDebug) {
                    BrazeLogger.logLevel = 3
                }
            }

        val descopeFlow = DescopeFlowController(this)
        StartupRegistry.platform.platformCode = descopeFlow


        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }
}
