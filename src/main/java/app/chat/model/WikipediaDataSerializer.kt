/*
 * Reads and writes WikipediaData as five named elements with a hand-written kotlinx
 * GeneratedSerializer. The descriptor sets the element order that childSerializers, deserialize
 * and serialize all index by, and the two list elements take their serializers from
 * WikipediaData.serializers. Decoding only gathers values and a bit mask. It leaves the
 * required-field check and the introImage default to WikipediaData's mask constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object WikipediaDataSerializer : GeneratedSerializer<WikipediaData> {
    /**
     * Only introImage, at index 3, is marked optional, matching bit 8, the one bit the mask
     * constructor lets be absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quavivan.chat.data.model.chat.SSEToken.AppData.WikipediaData", this,
            5
        ).apply {
            addElement("title", false)
            addElement("url", false)
            addElement("intro", false)
            addElement("introImage", true)
            addElement("paragraph", false)
        }

    /**
     * The !! asserts that slots 3 and 4 of WikipediaData.serializers hold the list serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers =
            WikipediaData.serializers
        return arrayOf(
            StringSerializer, StringSerializer, StringSerializer, serializers[3]!!,
            serializers[4]!!
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WikipediaData {
        val descriptor: SerialDescriptor =
            descriptor
        val reader = decoder.beginStructure(descriptor)
        val serializers =
            WikipediaData.serializers
        // num gets 1 shl index for each element seen. For example, input with every element but
        // introImage ends at 1+2+4+16 = 23, which passes the constructor's check and leaves
        // introImage empty.
        var num = 0
        var title: String? = null
        var url: String? = null
        var intro: String? = null
        var list: List<String>? = null
        var paragraph: List<WikipediaParagraph>? = null
        var reading = true
        while (reading) {
            // Holds the next element's index, or -1 when no elements remain. Any value outside 0
            // to 4 throws UnknownFieldException.
            val fieldCount = reader.decodeElementIndex(descriptor)
            when (fieldCount) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    title = reader.decodeStringElement(descriptor, 0)
                    num = num or 1
                }

                1 -> {
                    url = reader.decodeStringElement(descriptor, 1)
                    num = num or 2
                }

                2 -> {
                    intro = reader.decodeStringElement(descriptor, 2)
                    num = num or 4
                }

                3 -> {
                    // Both list elements use the serializer stored at the same index in
                    // WikipediaData.serializers.
                    list = reader.decodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<Any?>, list) as List<String>?
                    num = num or 8
                }

                4 -> {
                    paragraph = reader.decodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<Any?>, paragraph) as List<WikipediaParagraph>?
                    num = num or 16
                }

                else -> throw UnknownFieldException(
                    fieldCount
                )
            }
        }
        reader.endStructure(descriptor)
        // Nothing is checked here. The constructor taking num throws MissingFieldException for a
        // missing title, url, intro or paragraph, and it turns an absent introImage into an empty
        // list.
        return WikipediaData(
            num, title, url, intro, list,
            paragraph
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: WikipediaData
    ) {
        val wikipediaData = value
        val descriptor: SerialDescriptor =
            descriptor
        // title, url, intro and paragraph are always written in index order; only introImage can
        // be left out.
        val writer = encoder.beginStructure(descriptor)
        writer.encodeStringElement(descriptor, 0, wikipediaData.title)
        writer.encodeStringElement(descriptor, 1, wikipediaData.url)
        writer.encodeStringElement(descriptor, 2, wikipediaData.intro)
        // introImage is skipped while it still holds its default empty list
        if (writer.shouldEncodeElementDefault(descriptor, 3) || wikipediaData.introImage != emptyList<Any>()) {
            val serializers =
                WikipediaData.serializers
            writer.encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<Any?>, wikipediaData.introImage)
        }
        val serializers =
            WikipediaData.serializers
        writer.encodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<Any?>, wikipediaData.paragraph)
        writer.endStructure(descriptor)
    }

    /**
     * WikipediaData has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
