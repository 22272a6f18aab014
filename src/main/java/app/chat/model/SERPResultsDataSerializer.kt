/*
 * Encodes and decodes SERPResultsData as a structure with one required field, search, handled by
 * SerpSearchSerializer. Decoding loops until the decoder signals the end, keeping the last search
 * value read and setting bit 1 of a mask when that field appears. The mask and the value are
 * passed to the SERPResultsData constructor. Encoding writes just that one field.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object SERPResultsDataSerializer : GeneratedSerializer<SERPResultsData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.SERPResultsData", this, 1).apply {
            addElement("search", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SerpSearchSerializer,
    )

    override fun deserialize(decoder: Decoder): SERPResultsData {
        val descriptor = this.descriptor
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        // The mask stays 0 if the payload lacks search and becomes 1 once search is read.
        var fieldMask = 0
        var search: SerpResultsDataSearch? = null

        while (flag) {
            val field = reader.decodeElementIndex(descriptor)
            when (field) {
                -1 -> flag = false
                0 -> {
                    search = reader.decodeSerializableElement(descriptor, 0, SerpSearchSerializer, search) as SerpResultsDataSearch?
                    fieldMask = fieldMask or 1
                }
                else -> throw UnknownFieldException(field)
            }
        }

        reader.endStructure(descriptor)
        return SERPResultsData(fieldMask, search)
    }

    override fun serialize(encoder: Encoder, value: SERPResultsData) {
        val descriptor = this.descriptor
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        // search is written as non-nullable, because the element uses SerpSearchSerializer without
        // a nullable wrapper.
        writer.encodeSerializableElement(descriptor, 0, SerpSearchSerializer, value.search)
        writer.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
