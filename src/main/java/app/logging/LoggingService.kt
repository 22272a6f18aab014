package app.logging

import reporting.LogEntry

/** A remote logging provider that log records can be routed to. */
interface LoggingService {
    /** Records a navigation step; providers without breadcrumbs ignore it. */
    fun log(entry: LogEntry) {}
}
