package com.quavivan.chat

import androidx.compose.runtime.snapshots.Snapshot
import androidx.startup.InitializationProvider
import app.preferences.AppSettings
import di.DiHolder
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

/**
 * Starts the program's process as Android does after YouApplication.onCreate: the stub server the
 * settings point at, then the manifest's startup provider (Robolectric installs no providers), whose
 * process-lifecycle start makes AppLifecycleObserver build the DI container. Unless [firstStart], the
 * user has already seen the first-start in-app messages (onboarding, push primer), so they stay away.
 */
@JvmOverloads
fun startProgram(firstStart: Boolean = false): StubServer = StubServer.local.also {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.quavivan.chat.androidx-startup")
    DiHolder.diDirect.instance<AppSettings>().apply { onboardingDisplayed = !firstStart; pushPrimerDisplayed = !firstStart }
}

/**
 * Waits for [done] on the test thread while the main looper runs, as the app's main thread would,
 * publishing snapshot-state changes as the running UI's snapshot manager does; [what] explains a time-out.
 */
fun awaitOnMainLooper(timeoutMs: Long = 30_000, what: () -> String = { "" }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms: ${what()}" }
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
}
