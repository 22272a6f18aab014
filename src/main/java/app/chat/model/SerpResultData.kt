/*
 * Describes one search result. url, name and snippet are required, and the other eight fields are
 * optional and default to null. SerpResultDataSerializer decodes into the secondary constructor,
 * which takes a mask with one bit per element index. The constructor uses that mask both to check
 * the required fields and to choose between the decoded value and null.
 */
@file:OptIn(InternalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SerpResultDataSerializer::class)
data class SerpResultData(
    val url: String,
    val displayUrl: String? = null,
    val name: String,
    val snippet: String,
    val displaySnippet: String? = null,
    val thumbnailUrl: String? = null,
    val language: String? = null,
    val isFamilyFriendly: Boolean? = null,
    val isNavigational: Boolean? = null,
    val sponsored: Boolean? = null,
    val snippetSource: String? = null
) {
    /**
     * Bit n of the mask matches element index n in SerpResultDataSerializer's descriptor, so bits
     * 0, 2 and 3 (0b1101 = 13) are the required ones. Example: url and name only gives 0b0101 = 5,
     * and 5 and 13 = 5, so this throws and names snippet.
     */
    constructor(
        seen: Int,
        url: String?,
        displayUrl: String?,
        name: String?,
        snippet: String?,
        displaySnippet: String?,
        thumbnailUrl: String?,
        language: String?,
        isFamilyFriendly: Boolean?,
        isNavigational: Boolean?,
        sponsored: Boolean?,
        snippetSource: String?
    ) : this(
        url = kotlin.run {
            // url, name and snippet (bits 0, 2 and 3) are required
            if (13 != (seen and 13)) {
                throwMissingFieldException(seen, 13, SerpResultDataSerializer.descriptor)
            }
            url!!
        },
        displayUrl = if ((seen and 2) == 0) null else displayUrl,
        name = name!!,
        snippet = snippet!!,
        displaySnippet = if ((seen and 0x10) == 0) null else displaySnippet,
        thumbnailUrl = if ((seen and 0x20) == 0) null else thumbnailUrl,
        language = if ((seen and 0x40) == 0) null else language,
        isFamilyFriendly = if ((seen and 0x80) == 0) null else isFamilyFriendly,
        isNavigational = if ((seen and 0x100) == 0) null else isNavigational,
        sponsored = if ((seen and 0x200) == 0) null else sponsored,
        snippetSource = if ((seen and 0x400) == 0) null else snippetSource
    )

    /**
     * Prints the value under the name SERPResultsDataResult rather than the class name.
     */
    override fun toString(): String {
        return "SERPResultsDataResult(url=$url, displayUrl=$displayUrl, name=$name, snippet=$snippet, " +
            "displaySnippet=$displaySnippet, thumbnailUrl=$thumbnailUrl, language=$language, " +
            "isFamilyFriendly=$isFamilyFriendly, isNavigational=$isNavigational, sponsored=$sponsored, " +
            "snippetSource=$snippetSource)"
    }
}
