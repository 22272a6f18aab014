package reporting

/** One navigation step handed to the crash reporter: the destination left and the one entered. */
data class LogEntry(val from: String, val to: String)
