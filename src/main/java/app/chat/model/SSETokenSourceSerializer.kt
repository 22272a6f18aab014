/*
 * Converts a source entry with a required url and an optional done flag, title and error flag.
 * deserialize accepts elements in any order, records each one in seen0, fails only when url is
 * missing and leaves absent optional elements null. serialize always writes url, and writes the
 * optional ones only when they are non-null or the encoder asks for defaults.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SSETokenSourceSerializer : GeneratedSerializer<Source> {
    /**
     * url is the only element added as non-optional; the element order fixes the indices 0 to 3
     * and the seen0 bits 1, 2, 4 and 8.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.Source", this, 4).apply {
            addElement("url", false)
            addElement("done", true)
            addElement("title", true)
            addElement("isError", true)
        }

    /**
     * url uses the plain string serializer, while done, title and isError are nullable, matching
     * the nullable decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val booleanSerializer = Boolean.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer,
            booleanSerializer.nullable,
            stringSerializer.nullable,
            booleanSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): Source {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input.
        var seen0 = 0
        var url: String? = null
        var done: Boolean? = null
        var title: String? = null
        var isError: Boolean? = null
        var decode = true
        while (decode) {
            // The loop ends at -1, and any index above 3 raises UnknownFieldException. An explicit
            // null for done, title or isError reads the same as leaving it out.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decode = false
                0 -> {
                    url = composite.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    done = composite.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), done)
                    seen0 = seen0 or 2
                }
                2 -> {
                    title = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), title)
                    seen0 = seen0 or 4
                }
                3 -> {
                    isError = composite.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), isError)
                    seen0 = seen0 or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Only bit 1 matters here. For input with url "a" and title null, seen0 is 1 or 4 = 5, and
        // 5 and 1 is 1, so decoding passes and returns a source with null done, title and isError.
        if (1 != (seen0 and 1)) throwMissingFieldException(seen0, 1, descriptor)
        return Source(url!!, done, title, isError)
    }

    /**
     * url needs no check because it has no default, so a source holding only a url encodes as a
     * single element unless defaults are forced.
     */
    override fun serialize(encoder: Encoder, value: Source) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.url)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.done != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.done)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.isError != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.isError)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
