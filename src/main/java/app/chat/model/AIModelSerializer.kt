/*
 * Converts AIModel to and from any kotlinx.serialization format as an eight-element structure:
 * four required strings, three optional booleans and an optional imageUrl. The descriptor fixes
 * each element's name and index, and childSerializers gives a serializer per index. serialize and
 * deserialize address elements by the same indices, so all of them change together when a property
 * is added or moved. Decoding marks each element it reads in a bit mask and rejects input that is
 * missing a required element.
 */
@file:OptIn(InternalSerializationApi::class)
// The serializer works directly with the library's internal serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object AIModelSerializer : GeneratedSerializer<AIModel> {
    /**
     * The false flag makes id, name, company and tagline required; the true flag lets input omit
     * the last four.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.AIModel", this, 8).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("company", false)
            addElement("tagline", false)
            addElement("isUncensoredModel", true)
            addElement("isAllowedForUserChatModes", true)
            addElement("isProOnly", true)
            addElement("imageUrl", true)
        }

    /**
     * Position i serves element i: StringSerializer for indices 0–3 and 7, and BooleanSerializer
     * for 4–6.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val booleanSerializer = BooleanSerializer
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            stringSerializer,
        )
    }

    override fun serialize(encoder: Encoder, value: AIModel) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeStringElement(descriptor, 2, value.company)
        output.encodeStringElement(descriptor, 3, value.tagline)

        // A flag is written only when it is true or when the format requests defaults (for example
        // Json with encodeDefaults), so a false flag normally drops out of the output and decodes
        // back as false.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.isUncensoredModel) {
            output.encodeBooleanElement(descriptor, 4, value.isUncensoredModel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.isAllowedForUserChatModes) {
            output.encodeBooleanElement(descriptor, 5, value.isAllowedForUserChatModes)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.isProOnly) {
            output.encodeBooleanElement(descriptor, 6, value.isProOnly)
        }
        // An empty imageUrl is omitted unless defaults are requested; deserialize turns a missing
        // one back into an empty string.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.imageUrl != "") {
            output.encodeStringElement(descriptor, 7, value.imageUrl)
        }

        output.endStructure(descriptor)
    }

    /**
     * AIModel is not generic, so the interface default is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun deserialize(decoder: Decoder): AIModel {
        val descriptor = descriptor
        var isRunning = true

        val input = decoder.beginStructure(descriptor)

        // Bit i is set once element i is read; bits 1 to 8 are the required strings, while bits 16
        // to 128 play no part in the check.
        var bitMask0 = 0

        var modelId: String? = null
        var displayName: String? = null
        var company: String? = null
        var tagline: String? = null
        var isUncensoredModel = false
        var isAllowedForUserChatModes = false
        var isProOnly = false
        var imageUrl: String? = null

        while (isRunning) {
            // -1 ends the loop; an index outside 0–7 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                0 -> {
                    modelId = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    displayName = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    company = input.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    tagline = input.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    isUncensoredModel = input.decodeBooleanElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    isAllowedForUserChatModes = input.decodeBooleanElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    isProOnly = input.decodeBooleanElement(descriptor, 6)
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    imageUrl = input.decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0 or 128
                }

                -1 -> isRunning = false
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // The first four elements are required.
        if (15 != (bitMask0 and 15)) {
            // Example: input without tagline leaves bitMask0 at 7, and 7 and 15 is 7, not 15, so
            // this throws, reporting the elements whose bits are missing.
            throwMissingFieldException(bitMask0, 15, descriptor)
        }
        // The four !! operators only see locals whose bits passed the check; a missing imageUrl
        // becomes an empty string.
        return AIModel(
            id = modelId!!,
            name = displayName!!,
            company = company!!,
            tagline = tagline!!,
            isUncensoredModel = isUncensoredModel,
            isAllowedForUserChatModes = isAllowedForUserChatModes,
            isProOnly = isProOnly,
            imageUrl = imageUrl ?: "",
        )
    }
}
