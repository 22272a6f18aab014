package com.quavivan.browser.webextensions

import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.webextension.MessageHandler

/**
 * Installs the app's built-in helper web extension into the engine and keeps the handler for the
 * messages its background script sends. The engine (a renderer stand-in here) takes the
 * extension at once.
 */
class WebExtensionController {
    var installedInto: Engine? = null
        private set

    var backgroundMessageHandler: MessageHandler? = null
        private set

    fun install(engine: Engine, onSuccess: () -> Unit) {
        installedInto = engine
        onSuccess()
    }

    fun registerBackgroundMessageHandler(handler: MessageHandler) {
        backgroundMessageHandler = handler
    }
}
