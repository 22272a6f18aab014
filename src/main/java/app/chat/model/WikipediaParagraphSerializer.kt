/*
 * Converts the paragraph type to and from an object with an optional image list and required
 * index, title and content keys, implementing kotlinx.serialization's serializer interface.
 * Decoding gathers the keys into locals and a bitmask in any order, then hands everything to the
 * type's bitmask constructor, which throws when index, title or content was absent. Encoding
 * writes the four elements in index order, omitting image only when it is empty and defaults are
 * not requested. The image list serializer is shared through the type's serializers array at index
 * 0.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WikipediaParagraphSerializer : GeneratedSerializer<WikipediaParagraph> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.AppData.WikipediaParagraph", this, 4).apply {
            addElement("image", isOptional = true)
            // Indices 1 to 3 are marked required here, but the actual check is the constructor's
            // mask of 14.
            addElement("index", isOptional = false)
            addElement("title", isOptional = false)
            addElement("content", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WikipediaParagraph.serializers[0]!!,
        Int.serializer(),
        String.serializer(),
        String.serializer()
    )
    override fun deserialize(decoder: Decoder): WikipediaParagraph {
        var bitMask0 = 0
        var image: List<*>? = null
        // index starts at 0 only so the local is initialised; if the key is absent, the
        // constructor throws before this 0 is used.
        var index: Int = 0
        var title: String? = null
        var content: String? = null
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers0 = WikipediaParagraph.serializers
        var done = true
        while (done) {
            // Named elementIndex so it does not clash with the local index that holds the decoded
            // field.
            val elementIndex = composite.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> done = false
                0 -> {
                    image = composite.decodeSerializableElement(descriptor, 0, serializers0[0]!!, image) as List<String>
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    index = composite.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    title = composite.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    content = composite.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x00000008
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)
        // For example, an input with only title and content gives bitMask0 = 12, which lacks bit
        // 1, so construction fails for index.
        return WikipediaParagraph(
            seen = bitMask0,
            image = image,
            index = index,
            title = title,
            content = content
        )
    }

    override fun serialize(encoder: Encoder, value: WikipediaParagraph) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        val default0: List<*> = WikipediaParagraph.Companion.DEFAULT_0
        // image is omitted when it equals the empty DEFAULT_0, unless composite.shouldEncodeElementDefault(serialDesc, 0) is
        // true.
        if (composite.shouldEncodeElementDefault(serialDesc, 0) || value.image != default0) composite.encodeSerializableElement(serialDesc, 0, WikipediaParagraph.serializers[0] as KSerializer<Any?>, value.image)
        // The required fields are written unconditionally, with no default check.
        composite.encodeIntElement(serialDesc, 1, value.index)
        composite.encodeStringElement(serialDesc, 2, value.title)
        composite.encodeStringElement(serialDesc, 3, value.content)
        composite.endStructure(serialDesc)
    }
}
