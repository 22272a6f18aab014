/*
 * A hand-written serializer for FileUploadData that maps its three nullable properties to the keys
 * extension, size and selector_type. deserialize walks the element indices the decoder reports and
 * builds the object from whatever arrived, leaving absent keys null. serialize writes a property
 * only when it is non-null or the format asks for defaults. The descriptor, childSerializers and
 * both methods all address elements by the same indices 0 to 2, so their order must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package analytics.events

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FileUploadDataSerializer : GeneratedSerializer<FileUploadData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quavivan.chat.data.model.analytics.EventDTO.FileUploadData",
        this,
        3
    ).apply {
        // Serial keys differ from property names: fileSizeBytes is written as size and
        // filePickerType as selector_type. isOptional lets decoding succeed when any key is
        // missing.
        addElement("extension", isOptional = true)
        addElement("size", isOptional = true)
        addElement("selector_type", isOptional = true)
    }

    /**
     * Order mirrors the descriptor: nullable String, nullable Long, nullable String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, Long.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): FileUploadData {
        val flagStore: SerialDescriptor = descriptor
        val enumSerializerFactory: CompositeDecoder = decoder.beginStructure(flagStore)
        var extension: String? = null
        var fileSizeBytes: Long? = null
        var filePickerType: String? = null
        var decoding: Boolean = true
        while (decoding) {
            // Despite its name, this is the index of the next element in descriptor numbering, or
            // -1 once the structure has no more elements.
            val fieldCount: Int = enumSerializerFactory.decodeElementIndex(flagStore)
            when (fieldCount) {
                -1 -> decoding = false
                // The current value is passed as the previous one; for a plain String a repeated
                // key simply replaces it.
                0 -> extension = enumSerializerFactory.decodeNullableSerializableElement(flagStore, 0, String.serializer(), extension)
                1 -> fileSizeBytes = enumSerializerFactory.decodeNullableSerializableElement(flagStore, 1, Long.serializer(), fileSizeBytes)
                2 -> filePickerType = enumSerializerFactory.decodeNullableSerializableElement(flagStore, 2, String.serializer(), filePickerType)
                else -> throw UnknownFieldException(fieldCount)
            }
        }
        // endStructure must close the structure opened above before the result is returned,
        // letting the decoder finish reading the enclosing object.
        enumSerializerFactory.endStructure(flagStore)
        return FileUploadData(
            extension = extension,
            fileSizeBytes = fileSizeBytes,
            filePickerType = filePickerType
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: FileUploadData) {
        val flagStore: SerialDescriptor = descriptor
        val hidden: CompositeEncoder = encoder.beginStructure(flagStore)
        // With default encoding off, a null property is omitted entirely; for example,
        // FileUploadData(extension = "pdf") encodes only the extension key.
        if (hidden.shouldEncodeElementDefault(flagStore, 0) || value.extension != null) {
            hidden.encodeNullableSerializableElement(flagStore, 0, String.serializer(), value.extension)
        }
        if (hidden.shouldEncodeElementDefault(flagStore, 1) || value.fileSizeBytes != null) {
            hidden.encodeNullableSerializableElement(flagStore, 1, Long.serializer(), value.fileSizeBytes)
        }
        if (hidden.shouldEncodeElementDefault(flagStore, 2) || value.filePickerType != null) {
            hidden.encodeNullableSerializableElement(flagStore, 2, String.serializer(), value.filePickerType)
        }
        hidden.endStructure(flagStore)
    }
}
