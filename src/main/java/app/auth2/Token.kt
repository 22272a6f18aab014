package app.auth2

import java.time.Clock
import kotlinx.datetime.toKotlinInstant

data class Token(val value: String, val expiryTimeEpochMs: Long) {
    // True when the token expires within the next minute (or already has)
    fun isNearExpiry(): Boolean {
        val now = Clock.systemUTC().instant().toKotlinInstant().toEpochMilliseconds()
        // 60000 ms is one minute; expiring in exactly 60 s counts as near expiry.
        val threshold = 60000L
        return expiryTimeEpochMs - now <= threshold
    }

    fun isValid() = !isNearExpiry()
}
