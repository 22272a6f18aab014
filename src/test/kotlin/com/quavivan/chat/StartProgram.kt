package com.quavivan.chat

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import stubs.server.StubServer

/**
 * Starts the program's process as Android does after YouApplication.onCreate: the stub server the
 * settings point at, then the manifest's startup provider (Robolectric installs no providers), whose
 * process-lifecycle start makes AppLifecycleObserver build the DI container.
 */
fun startProgram(): StubServer = StubServer.local.also {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.quavivan.chat.androidx-startup")
}
