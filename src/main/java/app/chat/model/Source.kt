/*
 * Only url is required; done, title and is_error decode as null when absent.
 */
package app.chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Source(
    @SerialName("url") val url: String,
    val done: Boolean? = null,
    val title: String? = null,
    @SerialName("is_error") val isError: Boolean? = null
)
