package app.chat.model

import kotlinx.serialization.Serializable

/** An event of unrecognised type. Carries both the event name and the raw data payload. */
@Serializable
data class UnknownEvent2(val event: String, val data: String) : ChatEvent {
    /**
     * Two instances are equal only when both event and data match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnknownEvent2) return false
        if (event != other.event) return false
        if (data != other.data) return false
        return true
    }
    /**
     * Combines the two hashes as 31 * hash(event) + hash(data), consistent with equals.
     */
    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }
    /**
     * The printed label is "Unknown", not the class name.
     */
    override fun toString(): String = "Unknown(event=$event, data=$data)"
}
