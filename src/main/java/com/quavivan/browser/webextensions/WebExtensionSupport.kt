package com.quavivan.browser.webextensions

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import mozilla.components.concept.engine.webextension.WebExtension

/**
 * The web extensions installed in the engine, by id. [initializationResult] completes once the
 * engine's list has been read into [installedExtensions] (at start-up).
 */
object WebExtensionSupport {
    val installedExtensions: MutableMap<String, WebExtension> = ConcurrentHashMap()

    val initializationResult = CompletableDeferred<Unit>()
}
