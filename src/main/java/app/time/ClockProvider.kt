package app.time

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** The current time, bound in the container so it can be swapped. */
interface ClockProvider {
    fun now(): Instant
}

/** The system's wall clock. */
object SystemClock : ClockProvider {
    override fun now(): Instant = Clock.System.now()
}

object ClockFactory {
    fun create(): ClockProvider = SystemClock
}
