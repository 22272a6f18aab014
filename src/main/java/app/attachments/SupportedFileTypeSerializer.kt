/*
 * Encodes and decodes SupportedFileType by hand against a five-element class descriptor built from
 * SupportedFileType.serializers. Extension, mimes and category are required, while supportedAgents
 * and the supportsAnyUploadEnabledModeOrModel flag are optional. deserialize records which
 * elements arrived in a bit mask and fills in defaults for the optional pair. serialize omits that
 * pair when it matches the same defaults, so a value written and read back comes out equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.attachments

import app.chat.model.ActionItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SupportedFileTypeSerializer : GeneratedSerializer<SupportedFileType> {
    override val descriptor: SerialDescriptor

    init {
        val list = SupportedFileType.serializers
        // The element order here fixes the indices 0 to 4 that childSerializers, deserialize and
        // serialize all rely on. List entries 1 to 3 supply the mimes, category and agent
        // descriptors.
        val classDescriptor = buildClassSerialDescriptor(
            "com.quavivan.chat.data.model.chat.attachments.SupportedFileType"
        ) {
            element("extension", String.serializer().descriptor)
            element("mimes", list[1].descriptor)
            element("category", list[2].descriptor)
            element("supportedAgents", list[3].descriptor, isOptional = true)
            element("supportsAnyUploadEnabledModeOrModel", Boolean.serializer().descriptor, isOptional = true)
        }
        descriptor = classDescriptor
    }

    /**
     * Returns serializers in descriptor index order, with the Boolean serializer for element 4
     * last.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val list = SupportedFileType.serializers
        val mimesSerializer = list[1]
        val categorySerializer = list[2]
        val agentsSerializer = list[3]
        return arrayOf(String.serializer(), mimesSerializer, categorySerializer, agentsSerializer, Boolean.serializer())
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SupportedFileType {
        var mimes: List<String>? = null
        var extension: String? = null
        val reader = decoder.beginStructure(descriptor)
        val list = SupportedFileType.serializers
        var supportsAnyUpload = false
        var supportedAgents: List<ActionItem>? = null
        // Bit mask of decoded elements: 1 extension, 2 mimes, 4 category, 8 supportedAgents, 16
        // the upload flag.
        var seen = 0
        var category: FileCategory? = null
        var reading = true
        while (reading) {
            // Elements may arrive in any order, and the loop ends once the decoder returns
            // DECODE_DONE.
            val decodeElementIndex = reader.decodeElementIndex(descriptor)
            if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                if (decodeElementIndex == 0) {
                    extension = reader.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                } else if (decodeElementIndex == 1) {
                    // The earlier value is passed in, so a repeated key lets the element
                    // serializer merge into or replace what was read first.
                    mimes = reader.decodeSerializableElement(
                        descriptor, 1,
                        list[1], mimes
                    ) as List<String>?; seen = seen or 2
                } else if (decodeElementIndex == 2) {
                    category = reader.decodeSerializableElement(
                        descriptor, 2,
                        list[2], category
                    ) as FileCategory?; seen = seen or 4
                } else if (decodeElementIndex == 3) {
                    supportedAgents = reader.decodeSerializableElement(
                        descriptor, 3,
                        list[3], supportedAgents
                    ) as List<ActionItem>?; seen = seen or 8
                } else if (decodeElementIndex == 4) {
                    supportsAnyUpload = reader.decodeBooleanElement(descriptor, 4)
                    seen = seen or 16
                } else {
                    // Any index above 4 fails the decode instead of being skipped.
                    throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                reading = false
            }
        }
        reader.endStructure(descriptor)
        // The first three elements are required; the last two fall back to their defaults.
        if (seen and 7 != 7) {
            // For example, seen = 5 (extension and category) leaves the 2 bit clear, so missing is
            // ["mimes"] and the exception names it.
            val missing = (0 until 3).filter { seen and (1 shl it) == 0 }.map { descriptor.getElementName(it) }
            throw MissingFieldException(missing, descriptor.serialName)
        }
        // An absent agents list becomes empty.
        val agents = if (seen and 8 == 0) emptyList() else supportedAgents!!
        // A missing flag is derived from the agents: an empty list gives true, and one or more
        // agents gives false.
        return SupportedFileType(
            extension!!,
            mimes!!,
            category!!,
            agents,
            if (seen and 16 == 0) agents.isEmpty() else supportsAnyUpload
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: SupportedFileType
    ) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.extension)
        val list = SupportedFileType.serializers
        // The three required elements are always written.
        beginStructure.encodeSerializableElement(descriptor, 1, list[1] as KSerializer<Any?>, value.mimes)
        beginStructure.encodeSerializableElement(descriptor, 2, list[2] as KSerializer<Any?>, value.category)
        // Default values are written only when they differ or the format asks for them.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.supportedAgents != emptyList<Any>()) {
            // Written only for a non-empty list unless the format asks for defaults. Decoding an
            // absent entry restores the empty list.
            beginStructure.encodeSerializableElement(descriptor, 3, list[3] as KSerializer<Any?>, value.supportedAgents)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) ||
            value.unrestricted != value.supportedAgents.isEmpty()
        ) {
            // Skipped when unrestricted equals supportedAgents.isEmpty(), which is the value
            // deserialize derives. For example, empty agents with unrestricted true writes neither
            // element 3 nor element 4.
            beginStructure.encodeBooleanElement(descriptor, 4, value.unrestricted)
        }
        beginStructure.endStructure(descriptor)
    }

    /**
     * SupportedFileType has no type parameters, so there are none to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
