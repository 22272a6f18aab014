/*
 * Serializable holder of one country string; its serial name is set by SerialName, so it stays
 * fixed if the class is moved or renamed.
 */
package analytics.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("UNUSED")
@Serializable
@SerialName("com.quavivan.chat.data.model.analytics.UserCountry")
public data class UserCountry(public val country: String) {
    public companion object
}
