/*
 * Holds title, url, intro text, a list of intro image strings and a list of paragraphs. The
 * secondary constructor takes the field bit mask that WikipediaDataSerializer builds while
 * decoding, and it enforces the required fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable
data class WikipediaData(
    val title: String,
    val url: String,
    val intro: String,
    val introImage: List<String> = emptyList(),
    val paragraph: List<WikipediaParagraph>
) {
    // Used by the serializer; `seen` has one bit per decoded field, only introImage is optional
    constructor(
        seen: Int,
        title: String?,
        url: String?,
        intro: String?,
        introImage: List<String>?,
        paragraph: List<WikipediaParagraph>?
    ) : this(
        kotlin.run {
            // 0x17 is 23, the bits 1, 2, 4 and 16 for title, url, intro and paragraph. The check
            // sits in the first argument, so it throws MissingFieldException before any later !!
            // could throw.
            if (23 != (seen and 0x17)) throwMissingFieldException(seen, 23, WikipediaDataSerializer.descriptor)
            title!!
        },
        url!!,
        intro!!,
        if ((seen and 8) == 0) emptyList() else introImage!!,
        paragraph!!
    )

    companion object {
        // Indexed like the serializer's elements. The null slots are the three String elements,
        // which use StringSerializer directly.
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            ListSerializer(String.serializer()),
            ListSerializer(WikipediaParagraphSerializer)
        )
    }
}
