package com.quavivan.components.utils

import co.touchlab.kermit.Logger as KermitLogger
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging

internal val LoggingSetup: Logging.Config.() -> Unit = {
    logger = object: Logger {
        override fun log(message: String) {
            KermitLogger.d(tag = "You.com") { message }
        }
    }

    level = LogLevel.NONE
}
