package app.di3

import app.logging.LoggingService

/** The LoggingService bound when no other provider is installed. */
object DefaultLoggingService : LoggingService
