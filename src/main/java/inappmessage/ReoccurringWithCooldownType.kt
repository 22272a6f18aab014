/*
 * Trigger type whose state is an epoch-seconds preference holding a display time.
 */
package inappmessage

import app.preferences.EpochSecPreference

data class ReoccurringWithCooldownType(
    val displayTimeEpochSecPreference: EpochSecPreference
) : TriggerType {
    override fun toString(): String =
        "ReoccurringWithCooldown(displayTimeEpochSecPreference=$displayTimeEpochSecPreference)"
}
