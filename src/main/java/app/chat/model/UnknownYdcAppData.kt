/*
 * AppData fallback that holds only the ydcAppName, and toString prints it as Unknown.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class UnknownYdcAppData(val ydcAppName: String) : AppData {
    override fun toString(): String = "Unknown(ydcAppName=$ydcAppName)"

    companion object
}
