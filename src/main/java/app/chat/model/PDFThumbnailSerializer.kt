/*
 * Converts a PDF thumbnail record to and from kotlinx.serialization formats by hand, in the form
 * the serialization plugin generates. The descriptor lists thirteen elements: the first six
 * (names, extension, content type and size) are required, and the last seven are optional nullable
 * strings. deserialize collects fields by index into locals, records which ones arrived in a bit
 * mask and rejects input that lacks any required one. serialize writes the required six
 * unconditionally and the optional seven only when present or when the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object PDFThumbnailSerializer : GeneratedSerializer<PDFThumbnail> {
    /**
     * Indexes 0 to 12 fix both the bit each element sets while decoding and the order
     * childSerializers must follow. An element inserted in the middle shifts every later bit and
     * the required-mask constant.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.PDFThumbnail", PDFThumbnailSerializer, 13).apply {
        addElement("user_filename", isOptional = false)
        addElement("filename", isOptional = false)
        addElement("original_filename", isOptional = false)
        addElement("file_extension", isOptional = false)
        addElement("file_content_type", isOptional = false)
        addElement("file_size", isOptional = false)
        addElement("hashed_filename", isOptional = true)
        addElement("hashed_file_content", isOptional = true)
        addElement("storage_account_type", isOptional = true)
        addElement("cloud_integration", isOptional = true)
        addElement("metadata_record", isOptional = true)
        addElement("error", isOptional = true)
        addElement("is_internal_error", isOptional = true)
    }

    /**
     * Entries 0 to 4 are plain strings and entry 5 is a long, none of them nullable, matching the
     * required elements; the seven nullable string entries match the optional ones.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer, StringSerializer, StringSerializer, StringSerializer, LongSerializer,
        StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): PDFThumbnail {
        val decoder = decoder.beginStructure(descriptor)
        var userFilename: String? = null
        var filename: String? = null
        var originalFilename: String? = null
        var fileExtension: String? = null
        var fileContentType: String? = null
        // Starts at 0L only because a primitive local needs a value. The mask check below rejects
        // any input where this was never read, so the zero never reaches the constructor.
        var fileSize: Long = 0L
        var hashedFilename: String? = null
        var hashedFileContent: String? = null
        var storageAccountType: String? = null
        var cloudIntegration: String? = null
        var metadataRecord: String? = null
        var error: String? = null
        var isInternalError: String? = null
        // One bit per element that was read
        var bitMask0 = 0
        var done = false
        while (!done) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // Required strings go through decodeStringElement, which yields a non-null
                    // value, unlike the nullable decoding used from index 6 on.
                    userFilename = decoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    filename = decoder.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    originalFilename = decoder.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    fileExtension = decoder.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    fileContentType = decoder.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    fileSize = decoder.decodeLongElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    // Passes the current value as the previous one, as generated code does; when
                    // the element is absent the local simply stays null.
                    hashedFilename = decoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, hashedFilename)
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    hashedFileContent = decoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, hashedFileContent)
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    storageAccountType = decoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, storageAccountType)
                    bitMask0 = bitMask0 or 256
                }
                9 -> {
                    cloudIntegration = decoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, cloudIntegration)
                    bitMask0 = bitMask0 or 512
                }
                10 -> {
                    metadataRecord = decoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer, metadataRecord)
                    bitMask0 = bitMask0 or 1024
                }
                11 -> {
                    error = decoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer, error)
                    bitMask0 = bitMask0 or 2048
                }
                12 -> {
                    isInternalError = decoder.decodeNullableSerializableElement(descriptor, 12, StringSerializer, isInternalError)
                    bitMask0 = bitMask0 or 4096
                }

                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)
        // 63 covers bits 0 to 5, the six required elements. If file_size is absent, the mask holds
        // 1+2+4+8+16 = 31, and 31 and 63 = 31, which is not 63, so the exception reports the
        // missing names from the descriptor. Optional bits from 64 up never affect the test.
        if (63 != (bitMask0 and 63)) throwMissingFieldException(bitMask0, 63, descriptor)
        // Once the mask check passes, each of the five required string locals has been assigned,
        // so the non-null assertions on them hold; optional locals pass through as null when
        // absent.
        return PDFThumbnail(userFilename!!,
            filename!!,
            originalFilename!!,
            fileExtension!!,
            fileContentType!!,
            fileSize!!,
            hashedFilename,
            hashedFileContent,
            storageAccountType,
            cloudIntegration,
            metadataRecord,
            error,
            isInternalError,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: PDFThumbnail) {
        val output = encoder.beginStructure(descriptor)

        // The six required elements are written without any check, so the output always carries
        // them, in index order.
        output.encodeStringElement(descriptor, 0, value.userFilename)
        output.encodeStringElement(descriptor, 1, value.filename)
        output.encodeStringElement(descriptor, 2, value.originalFilename)
        output.encodeStringElement(descriptor, 3, value.fileExtension)
        output.encodeStringElement(descriptor, 4, value.fileContentType)
        output.encodeLongElement(descriptor, 5, value.fileSize)
        // Optional elements are skipped when null unless the format asks to encode defaults. For
        // example, a thumbnail with only error set among the optional fields writes seven keys
        // under default settings.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.hashedFilename != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.hashedFilename)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.hashedFileContent != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.hashedFileContent)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.storageAccountType != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.storageAccountType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.cloudIntegration != null) {
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.cloudIntegration)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.metadataRecord != null) {
            output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.metadataRecord)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.error != null) {
            output.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.error)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.isInternalError != null) {
            output.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.isInternalError)
        }
        // Closes the structure opened at the top; every path through this method reaches it after
        // all elements, so the format can finish the object.
        output.endStructure(descriptor)
    }
}
