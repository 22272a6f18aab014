/*
 * Uses the same string-code mapping as LanguageSerializer, but is typed for a nullable Language.
 * Decoding always returns a non-null Language looked up in Language.map, and an unknown code
 * throws through !!.
 */
package com.quavivan.components.utils.serializers

import com.quavivan.components.data.model.enums.Language
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class NullableLanguageSerializer : KSerializer<Language?> {
    override fun deserialize(decoder: Decoder): Language = Language.map[decoder.decodeString()]!!

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("NullableLanguageCode", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Language?) {
        value?.let {
            // A present value is written as its code string, which is the same form that
            // deserialize reads back.
            encoder.encodeString(it.code)
        }
    }

}
