/*
 * Reads and writes ClarificationQuestions as a structure with one optional, nullable element,
 * "questions". That element is a list whose items use ClarificationQuestionSerializer2. Decoding
 * loops over element indices, marks in seen1 whether "questions" appeared, and throws
 * UnknownFieldException on any other index. Encoding leaves out a null list unless the format
 * requests defaults, so the absent case and the null case read back alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClarificationQuestionsSerializer : KSerializer<ClarificationQuestions> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
    serialName = "com.quavivan.chat.data.model.chat.SSEToken.ClarificationQuestions",
  ) {
    // The descriptor must describe the same nullable list that childSerializers[0] decodes and
    // encodes.
    element("questions", ListSerializer(ClarificationQuestionSerializer2).nullable.descriptor, isOptional = true)
  }

  override fun deserialize(decoder: Decoder): ClarificationQuestions {
    val dec = decoder.beginStructure(descriptor)
    // A new list serializer is built on every call. Its entry 0 corresponds to descriptor element
    // 0.
    val childSerializers = arrayOf(
      ListSerializer(ClarificationQuestionSerializer2)
    )
    var questions: List<ClarificationQuestion>? = null
    var seen1 = 0
    loop@while (true) {
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          questions = dec.decodeNullableSerializableElement(descriptor, 0, childSerializers[0], questions)
          seen1 = seen1 or 0x00000001
        }

        else -> throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    // If "questions" never appeared, seen1 bit 0 is clear and the list is null.
    return ClarificationQuestions(if ((seen1 and 0x00000001) == 0) null else questions)
  }

  override fun serialize(encoder: Encoder, value: ClarificationQuestions) {
    val enc = encoder.beginStructure(descriptor)
    val childSerializers = arrayOf(
      ListSerializer(ClarificationQuestionSerializer2)
    )

    // A null list is written only when the encoder asks for defaults.
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.questions != null) {
      enc.encodeNullableSerializableElement(descriptor, 0, childSerializers[0], value.questions)
    }
    enc.endStructure(descriptor)
  }
}
