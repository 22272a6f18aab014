package app.http.util

import app.logging.AppLog
import co.touchlab.kermit.Logger

/** The logger the requests of the API client are logged to. */
fun requestLogger(): Logger = AppLog.logger
