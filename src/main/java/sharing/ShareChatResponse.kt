/*
 * Decodes a share response's link_id and builds a search URL from it.
 */
package sharing

import app.di3.AppConfig
import io.ktor.http.encodeURLParameter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShareChatResponse(
    @SerialName("link_id")
    val linkId: String
) {
    companion object {
        /**
         * Reads AppConfig.config once, on the first buildSearchUrl call, without locking.
         */
        private val baseUrlHolder = lazy(LazyThreadSafetyMode.NONE) { AppConfig.config }
    }

    fun buildSearchUrl(query: String): String = buildString {
        append(baseUrlHolder.value.apiYouUrl)
        append("/search?")
        if (query.isNotBlank())
            // Spaces encode as plus, so "a b" gives q=a+b; a blank query skips q and leaves
            // "search?&cid=".
            append("q=${query.encodeURLParameter(spaceToPlus = true)}")
        append("&cid=c1_${linkId}")
        append("&tbm=youchat")
    }
}
