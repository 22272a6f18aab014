package app.threading

import kotlinx.serialization.Serializable

/** The thread a log record was written on. */
@Serializable
data class ThreadInfo(val id: String?, val name: String)
