/*
 * Converts Language values to and from their string code for kotlinx.serialization, so a Language
 * is encoded as a plain string.
 */
package com.quavivan.components.utils.serializers

import com.quavivan.components.data.model.enums.Language
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class LanguageSerializer : KSerializer<Language> {
    /**
     * The decoded string is looked up in Language.map. A code missing from the map makes !! throw
     * NullPointerException, so decoding fails rather than returning null.
     */
    override fun deserialize(decoder: Decoder): Language = Language.map[decoder.decodeString()]!!

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("LanguageCode", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Language) {
        encoder.encodeString(value.code)
    }

}
