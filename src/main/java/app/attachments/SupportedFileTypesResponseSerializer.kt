/*
 * Writes a SupportedFileTypesResponse as a three-element structure and reads it back, with every
 * element required. Each element goes through the serializer at the same index of
 * SupportedFileTypesResponse.serializers, so that array, the descriptor and both methods rely on
 * one index order. Deserialize takes elements in whatever order the decoder yields them, notes
 * each in a bit mask, and builds the response only after all three are seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.attachments

import app.chat.model.ActionItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [SupportedFileTypesResponse]. */
@OptIn(InternalSerializationApi::class)
object SupportedFileTypesResponseSerializer : GeneratedSerializer<SupportedFileTypesResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.attachments.SupportedFileTypesResponse", this, 3).apply {
            // All three elements are non-optional, so input missing any of them ends decoding with
            // a missing-field error.
            addElement("defaultUploadAgent", false)
            addElement("unsupportedAgents", false)
            addElement("fileTypes", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val s = SupportedFileTypesResponse.serializers
        // Every entry of the companion array must be non-null; the !! checks this on each call.
        return arrayOf(s[0]!!, s[1]!!, s[2]!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SupportedFileTypesResponse) {
        val desc = descriptor
        val b = encoder.beginStructure(desc)
        val s = SupportedFileTypesResponse.serializers
        // Nothing is skipped on encode. An empty unsupportedAgents list or an empty fileTypes map
        // is still written.
        b.encodeSerializableElement(desc, 0, s[0] as KSerializer<ActionItem>, value.defaultUploadAgent) // defaultUploadAgent
        b.encodeSerializableElement(desc, 1, s[1] as KSerializer<List<String>>, value.unsupportedAgents)  // unsupportedAgents
        b.encodeSerializableElement(desc, 2, s[2] as KSerializer<Map<String, SupportedFileTypesInfo>>, value.fileTypes)          // fileTypes
        b.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SupportedFileTypesResponse {
        val desc = descriptor
        val b = decoder.beginStructure(desc)
        val s = SupportedFileTypesResponse.serializers
        var bitMask = 0
        var agent: ActionItem? = null; var unsupported: List<String>? = null; var fileTypes: Map<String, SupportedFileTypesInfo>? = null
        var cursor = true
        while (cursor) {
            // Elements may arrive in any order. Any index outside 0 to 2 throws
            // UnknownFieldException.
            when (val index = b.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> cursor = false
                0 -> { agent = b.decodeSerializableElement(desc, 0, s[0] as KSerializer<ActionItem>, agent); bitMask = bitMask or (1 shl 0) }                      // defaultUploadAgent
                1 -> { unsupported = b.decodeSerializableElement(desc, 1, s[1] as KSerializer<List<String>>, unsupported); bitMask = bitMask or (1 shl 1) }          // unsupportedAgents
                2 -> { fileTypes = b.decodeSerializableElement(desc, 2, s[2] as KSerializer<Map<String, SupportedFileTypesInfo>>, fileTypes); bitMask = bitMask or (1 shl 2) }             // fileTypes
                else -> throw UnknownFieldException(index)
            }
        }
        b.endStructure(desc)
        // all three fields are required
        if (7 != (bitMask and 7)) {
            throwMissingFieldException(bitMask, 7, desc)
        }
        // This is reached only with all three bits set, so each !! finds a value read from the
        // input.
        return SupportedFileTypesResponse(agent!!, unsupported!!, fileTypes!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
