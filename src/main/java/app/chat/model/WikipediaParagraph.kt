/*
 * Holds one paragraph: an optional list of image strings plus a required index, title and content,
 * compared and hashed over all four fields. Its only constructor takes the bitmask of keys read by
 * its serializer and throws when any required key is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package app.chat.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = WikipediaParagraphSerializer::class)
class WikipediaParagraph {
    val image: List<*>

    val index: Int

    val title: String

    val content: String

    constructor(seen: Int, image: List<*>?, index: Int, title: String?, content: String?) {
        // 14 is binary 1110, the bits for index, title and content. For example, seen = 7 masks to
        // 6, so the missing content makes this throw.
        if (14 != (seen and 14)) {
            throwMissingFieldException(seen, 14, WikipediaParagraphSerializer.descriptor)
        }
        // image, at bit 0, is the only optional field and falls back to the empty DEFAULT_0.
        this.image = if ((seen and 1) == 0) DEFAULT_0 else image!!
        this.index = index
        this.title = title!!
        this.content = content!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WikipediaParagraph) return false
        if (this.image != other.image) return false
        if (this.index != other.index) return false
        if (this.title != other.title) return false
        if (this.content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + Integer.hashCode(index)
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "WikipediaParagraph(image=" + image + ", index=" + index + ", title=" + title + ", content=" + content + ")"
    }

    companion object {
        val DEFAULT_0: List<*> = emptyList<Any>()

        /**
         * Indexed by element. Only image needs a list serializer; the primitive fields use null.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
                ListSerializer(String.serializer()), null, null, null)
    }
}
