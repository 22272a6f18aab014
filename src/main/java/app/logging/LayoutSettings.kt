package app.logging

import kotlinx.serialization.Serializable

/**
 * Log level of a record, most severe first, so level <= threshold means "at least as severe". The
 * settings screen lists every entry.
 */
@Serializable
enum class LayoutSettings {
    ERROR,
    WARN,
    INFO,
    DEBUG
}
