package com.quavivan.chat

import androidx.startup.InitializationProvider
import app.preferences.AppSettings
import di.DiHolder
import org.kodein.di.instance
import org.robolectric.Robolectric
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
