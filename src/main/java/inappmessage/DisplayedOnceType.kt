/*
 * Trigger type whose state is a single boolean preference, kept in displayedPreference.
 */
package inappmessage

import app.preferences.BooleanPreference

data class DisplayedOnceType(
    val displayedPreference: BooleanPreference
) : TriggerType {
    override fun toString(): String = "DisplayedOnce(displayedPreference=$displayedPreference)"
}
