/*
 * Forwards Ktor client log messages to Kermit's debug output under a fixed tag.
 */
package com.quavivan.components.utils

import co.touchlab.kermit.Logger as KermitLogger
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig

internal val LoggingSetup: LoggingConfig.() -> Unit = {
    logger = object: Logger {
        override fun log(message: String) {
            KermitLogger.d("You.com") { message }
        }
    }

    level = LogLevel.NONE
}
