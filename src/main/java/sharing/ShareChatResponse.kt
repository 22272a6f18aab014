package sharing

import app.buildconfig.BuildKonfigEnv
import app.util.createUnsafeLazy
import app.util.encodeUTF8
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShareChatResponse(
    @SerialName("link_id")
    val linkId: String
) {
    companion object {
        /**
         * Read on first use and shared by every response instance.
         */
        private val baseUrlHolder = createUnsafeLazy { BuildKonfigEnv.get().apiYouChat }
    }

    fun buildSearchUrl(query: String): String = buildString {
        append(baseUrlHolder.value.apiYouUrl)
        append("/search?")
        // A blank query drops q=, giving "/search?&cid=c1_abc&tbm=youchat" for linkId "abc".
        if (query.isNotBlank())
            append("q=${encodeUTF8(2, query, true)}")
        append("&cid=c1_${linkId}")
        append("&tbm=youchat")
    }
}
