/*
 * Converts CachedChatThread to and from a five-element structure through the kotlinx.serialization
 * encoder and decoder API. The descriptor fixes each element's index, and childSerializers,
 * serialize and deserialize all rely on that order. deserialize records each element it reads as a
 * bit in a mask and hands the mask to CachedChatThread's serializer constructor, which throws
 * unless all five bits are set.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chatcache

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object CachedChatThreadSerializer : GeneratedSerializer<CachedChatThread> {
    /**
     * The indices follow the order of these lines, so suggestion is 3 and isStarred is 4, the
     * reverse of the primary constructor. Reordering these lines changes the index that every
     * other method relies on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.cache.CachedChatThread", this, 5).apply {
            addElement("id", false)
            addElement("chatId", false)
            addElement("title", false)
            addElement("suggestion", false)
            addElement("isStarred", false)
        }

    /**
     * Entry i must serve descriptor index i: four strings for indices 0 to 3, then the Boolean at
     * 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, StringSerializer, StringSerializer, StringSerializer,
            BooleanSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): CachedChatThread {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Reading index n sets bit n, so all five elements give 0x1F. A payload without isStarred
        // leaves 0x0F, and the constructor's check then throws a missing-field exception.
        var seen: Int = 0
        var id: String? = null
        var chatId: String? = null
        var title: String? = null
        var suggestion: String? = null
        // false is only a placeholder, because if index 4 never arrives the mask check throws
        // before the value is used.
        var isStarred: Boolean = false
        var running: Boolean = true
        while (running) {
            val i: Int = composite.decodeElementIndex(descriptor)
            when (i) {
                -1 ->
                    running = false

                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    seen = (seen or 0x00000001)
                }
                1 -> {
                    chatId = composite.decodeStringElement(descriptor, 1)
                    seen = (seen or 0x00000002)
                }
                2 -> {
                    title = composite.decodeStringElement(descriptor, 2)
                    seen = (seen or 0x00000004)
                }
                3 -> {
                    suggestion = composite.decodeStringElement(descriptor, 3)
                    seen = (seen or 0x00000008)
                }
                4 -> {
                    isStarred = composite.decodeBooleanElement(descriptor, 4)
                    seen = (seen or 0x00000010)
                }
                else ->
                    throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The arguments go in serial order, and the constructor maps them back to the primary
        // constructor's order.
        return CachedChatThread(seen, id, chatId, title, suggestion, isStarred)
    }

    /**
     * Writes all five elements in index order on every call, so each encoded value carries every
     * bit that deserialize checks for.
     */
    override fun serialize(encoder: Encoder, value: CachedChatThread) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        with(value) {
            composite.encodeStringElement(descriptor, 0, id)
        }
        with(value) {
            composite.encodeStringElement(descriptor, 1, chatId)
        }
        with(value) {
            composite.encodeStringElement(descriptor, 2, title)
        }
        with(value) {
            composite.encodeStringElement(descriptor, 3, suggestion)
        }
        with(value) {
            composite.encodeBooleanElement(descriptor, 4, isStarred)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
