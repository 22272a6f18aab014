/*
 * Reads and writes ClarificationQuestionsData as a structure with one optional, nullable element,
 * "clarificationQuestions", which is delegated to ClarificationQuestionsSerializer. deserialize
 * walks the element indices that the decoder reports, records in a bit mask whether the field
 * appeared, and throws on any other index. serialize omits the field when it is null unless the
 * format asks for defaults, so a null written this way reads back as null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClarificationQuestionsDataSerializer : KSerializer<ClarificationQuestionsData> {
  /**
   * The element is marked optional, so a decoder may report DECODE_DONE without ever yielding
   * index 0.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
    serialName = "com.quavivan.chat.data.model.chat.SSEToken.ClarificationQuestionsData",
  ) {
    element("clarificationQuestions", ClarificationQuestionsSerializer.nullable.descriptor, isOptional = true)
  }

  override fun deserialize(decoder: Decoder): ClarificationQuestionsData {
    val dec = decoder.beginStructure(descriptor)
    var clarificationQuestions: ClarificationQuestions? = null
    // Bit 0 of seen1 is set once element 0 has been decoded. If it is still clear at the end, the
    // result holds null.
    var seen1 = 0
    loop@while (true) {
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // The current value is passed as the old value so that formats which merge repeated
          // elements can build on it. The first time through it is null.
          clarificationQuestions = dec.decodeNullableSerializableElement(descriptor, 0, ClarificationQuestionsSerializer, clarificationQuestions)
          seen1 = seen1 or 0x00000001
        }

        else -> throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    return ClarificationQuestionsData(if ((seen1 and 0x00000001) == 0) null else clarificationQuestions)
  }

  override fun serialize(encoder: Encoder, value: ClarificationQuestionsData) {
    val enc = encoder.beginStructure(descriptor)

    // A null field is skipped unless the encoder asks for default elements. A skipped field and an
    // explicit null both read back as null.
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.clarificationQuestions != null) {
      enc.encodeNullableSerializableElement(descriptor, 0, ClarificationQuestionsSerializer, value.clarificationQuestions)
    }
    enc.endStructure(descriptor)
  }
}
