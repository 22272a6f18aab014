/*
 * Reads and writes SupportedFileTypesInfo as a three-element structure. The list serializers for
 * elements 0 and 2 come from the companion array, so those array indices must stay aligned with
 * the descriptor. Deserialize requires mimes and category. An absent agent list becomes an empty
 * list, matching what serialize leaves out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.attachments

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [SupportedFileTypesInfo]. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SupportedFileTypesInfoSerializer : GeneratedSerializer<SupportedFileTypesInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.attachments.SupportedFileTypesInfo", this, 3).apply {
            // The serial names, not the property names, appear in encoded data. Renaming a
            // property leaves the format unchanged, while renaming an element here changes it.
            addElement("mime", false)
            addElement("type", false)
            addElement("supportedAssistants", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val s = SupportedFileTypesInfo.serializers
        // The !! throws if index 0 or 2 of the companion array is null. Index 1 is null there, so
        // the string serializer is supplied directly.
        return arrayOf(s[0]!!, String.serializer(), s[2]!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SupportedFileTypesInfo) {
        val desc = descriptor
        val b = encoder.beginStructure(desc)
        val s = SupportedFileTypesInfo.serializers
        b.encodeSerializableElement(desc, 0, s[0] as KSerializer<List<String>>, value.mimes)             // mimes
        b.encodeStringElement(desc, 1, value.category)               // category
        // This compares by list equality, so any empty list is omitted. An info with no
        // supportedAgents encodes only mime and type unless defaults are encoded.
        if (b.shouldEncodeElementDefault(desc, 2) || value.supportedAgents != emptyList<String>()) { // default = emptyList
            b.encodeSerializableElement(desc, 2, s[2] as KSerializer<List<String>>, value.supportedAgents)
        }
        b.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SupportedFileTypesInfo {
        val desc = descriptor
        val b = decoder.beginStructure(desc)
        val s = SupportedFileTypesInfo.serializers
        var bitMask = 0
        var mimes: List<String>? = null; var type: String? = null; var agents: List<String>? = null
        var cursor = true
        while (cursor) {
            when (val index = b.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> cursor = false
                0 -> { mimes = b.decodeSerializableElement(desc, 0, s[0] as KSerializer<List<String>>, mimes); bitMask = bitMask or (1 shl 0) } // mimes
                1 -> { type = b.decodeStringElement(desc, 1); bitMask = bitMask or (1 shl 1) }              // type
                2 -> { agents = b.decodeSerializableElement(desc, 2, s[2] as KSerializer<List<String>>, agents); bitMask = bitMask or (1 shl 2) } // optional supportedAgents
                else -> throw UnknownFieldException(index)
            }
        }
        b.endStructure(desc)
        // mimes and type are required
        if (3 != (bitMask and 3)) {
            throwMissingFieldException(bitMask, 3, desc)
        }
        // Bit 4 marks element 2. When it is clear no agents were read, so an empty list is used
        // instead of the null agents variable.
        return SupportedFileTypesInfo(mimes!!, type!!, if ((bitMask and 4) == 0) emptyList() else agents!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
