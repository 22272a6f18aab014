package app.logging

import co.touchlab.kermit.Logger

/** The console logger records are printed to. */
object AppLog {
    val logger: Logger = Logger
}
