/*
 * Converts PDFFile to and from a thirteen-element structure: five required strings and a required
 * Long at indices 0–5, then seven optional nullable strings at 6–12. The descriptor supplies the
 * snake_case names, and childSerializers supplies the serializer for each index. serialize and
 * deserialize address every element by the same index, so a change in one of these places has to
 * be repeated in the others. deserialize accepts elements in any order, marks each in a bit mask
 * and fails when any of the six required elements is absent.
 */
@file:OptIn(InternalSerializationApi::class)
// The serializer works directly with the library's internal serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object PDFFileSerializer : GeneratedSerializer<PDFFile> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.PDFFile", this, 13).apply {
            addElement("user_filename", false)
            addElement("filename", false)
            addElement("original_filename", false)
            addElement("file_extension", false)
            addElement("file_content_type", false)
            addElement("file_size", false)
            addElement("hashed_filename", true)
            addElement("hashed_file_content", true)
            addElement("storage_account_type", true)
            addElement("cloud_integration", true)
            addElement("metadata_record", true)
            addElement("error", true)
            addElement("is_internal_error", true)
        }

    /**
     * Position i is used for element i: StringSerializer covers indices 0–4, LongSerializer covers
     * file_size at 5, and the nullable String serializer stored in listSerializer covers the seven
     * optional elements 6–12.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val listSerializer = StringSerializer.nullable
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            LongSerializer,
            listSerializer,
            listSerializer,
            listSerializer,
            listSerializer,
            listSerializer,
            listSerializer,
            listSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: PDFFile) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // Required elements are always written, in index order, whatever their value.
        output.encodeStringElement(descriptor, 0, value.userFilename)
        output.encodeStringElement(descriptor, 1, value.filename)
        output.encodeStringElement(descriptor, 2, value.originalFilename)
        output.encodeStringElement(descriptor, 3, value.fileExtension)
        output.encodeStringElement(descriptor, 4, value.fileContentType)
        output.encodeLongElement(descriptor, 5, value.fileSize)

        // Each optional string is written only when it is non-null or the format requests
        // defaults. encodeNullableSerializableElement receives the plain StringSerializer and
        // writes a null value itself, which only happens when defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.hashedFilename != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                StringSerializer,
                value.hashedFilename
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.hashedFileContent != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                StringSerializer,
                value.hashedFileContent
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.storageAccountType != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                8,
                StringSerializer,
                value.storageAccountType
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.cloudIntegration != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                9,
                StringSerializer,
                value.cloudIntegration
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.metadataRecord != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                10,
                StringSerializer,
                value.metadataRecord
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.error != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                11,
                StringSerializer,
                value.error
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.isInternalError != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                12,
                StringSerializer,
                value.isInternalError
            )
        }

        output.endStructure(descriptor)
    }

    /**
     * PDFFile is not generic, so the interface default is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    /**
     * Calls decodeElementIndex until it returns -1, decoding each element into its nullable local
     * and setting bit i of bitMask0. Only after endStructure are the required bits checked and the
     * PDFFile built.
     */
    override fun deserialize(decoder: Decoder): PDFFile {
        val descriptor = descriptor
        var isRunning = true

        val input = decoder.beginStructure(descriptor)

        // Bits 1 to 32 belong to the six required elements and together form the mask 63; bits 64
        // to 4096 record the optional elements but play no part in the check.
        var bitMask0 = 0

        var userFilename: String? = null
        var filename: String? = null
        var originalFilename: String? = null
        var fileExtension: String? = null
        var fileContentType: String? = null
        // Boxed and null until file_size is read, so the bit check, rather than a zero default,
        // decides whether it arrived.
        var fileSize: Long? = null
        var hashedFilename: String? = null
        var hashedFileContent: String? = null
        var storageAccountType: String? = null
        var cloudIntegration: String? = null
        var metadataRecord: String? = null
        var error: String? = null
        var isInternalError: String? = null

        while (isRunning) {
            // -1 ends the loop; an index outside 0–12 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                0 -> {
                    userFilename = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    filename = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    originalFilename = input.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    fileExtension = input.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    fileContentType = input.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    fileSize = input.decodeLongElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    // The optional elements accept an explicit null from the input, and a null
                    // still sets the element's bit; those bits are outside the mask that is
                    // checked.
                    hashedFilename = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, hashedFilename)
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    hashedFileContent = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, hashedFileContent)
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    storageAccountType = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, storageAccountType)
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    cloudIntegration = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, cloudIntegration)
                    bitMask0 = bitMask0 or 512
                }

                10 -> {
                    metadataRecord = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, metadataRecord)
                    bitMask0 = bitMask0 or 1024
                }

                11 -> {
                    error = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer, error)
                    bitMask0 = bitMask0 or 2048
                }

                12 -> {
                    isInternalError = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, isInternalError)
                    bitMask0 = bitMask0 or 4096
                }

                -1 -> isRunning = false
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // The first six elements are required.
        if (63 != (bitMask0 and 63)) {
            // Example: input with every required key except file_extension sets bits 1, 2, 4, 16
            // and 32, so bitMask0 and 63 is 55, not 63, and this throws, reporting the elements
            // whose bits are missing.
            throwMissingFieldException(bitMask0, 63, descriptor)
        }
        // The six !! operators only see locals whose bits passed the check; optional locals pass
        // through as null when their keys were absent.
        return PDFFile(
            userFilename = userFilename!!,
            filename = filename!!,
            originalFilename = originalFilename!!,
            fileExtension = fileExtension!!,
            fileContentType = fileContentType!!,
            fileSize = fileSize!!,
            hashedFilename = hashedFilename,
            hashedFileContent = hashedFileContent,
            storageAccountType = storageAccountType,
            cloudIntegration = cloudIntegration,
            metadataRecord = metadataRecord,
            error = error,
            isInternalError = isInternalError,
        )
    }
}
