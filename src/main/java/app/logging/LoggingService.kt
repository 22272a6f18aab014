package app.logging

/** A remote logging provider that log records can be routed to. */
interface LoggingService
