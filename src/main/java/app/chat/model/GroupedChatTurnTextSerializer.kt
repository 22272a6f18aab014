/*
 * Reads and writes GroupedChatTurnText as a structure of two required strings, "question" and
 * "answer". deserialize records each field it sees in a bit of seen1, throws on unknown indices,
 * and throws a missing-field error unless both bits are set. The library-internal
 * throwMissingFieldException is why the file suppresses visibility checks and opts into internal
 * API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

object GroupedChatTurnTextSerializer : KSerializer<GroupedChatTurnText> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
    serialName = "com.quavivan.chat.data.model.chat.GroupedChatTurnText",
  ) {
    // The declaration order fixes the indices: 0 is question and 1 is answer. Both deserialize and
    // serialize rely on these numbers.
    element<String>("question")
    element<String>("answer")
  }

  @OptIn(InternalSerializationApi::class)
  override fun deserialize(decoder: Decoder): GroupedChatTurnText {
    val dec = decoder.beginStructure(descriptor)
    var question: String? = null
    var answer: String? = null
    // Bit 0x1 marks question and bit 0x2 marks answer, so 0x3 means both were read.
    var seen1 = 0
    loop@while (true) {
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          question = dec.decodeStringElement(descriptor, 0)
          seen1 = seen1 or 0x00000001
        }

        1 -> {
          answer = dec.decodeStringElement(descriptor, 1)
          seen1 = seen1 or 0x00000002
        }
        else -> throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    // Both fields are required
    if ((seen1 and 0x00000003) != 0x00000003) {
      // If only question arrived, seen1 is 1 against a required 3. The call compares the two masks
      // to name "answer" as missing in the exception.
      throwMissingFieldException(seen1, 0x00000003, descriptor)
    }
    // The mask check above ensures both variables were assigned before the !! operators run.
    return GroupedChatTurnText(question!!, answer!!)
  }

  override fun serialize(encoder: Encoder, value: GroupedChatTurnText) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeStringElement(descriptor, 0, value.question)
    enc.encodeStringElement(descriptor, 1, value.answer)
    enc.endStructure(descriptor)
  }
}
