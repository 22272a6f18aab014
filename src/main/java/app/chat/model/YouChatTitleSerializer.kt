/*
 * Reads and writes TitleData as a structure named "youChatTitle" with one required "data" element.
 * The descriptor carries a JsonClassDiscriminator annotation naming "event". The element is always
 * encoded and decoded through ChatTitleDataSerializer. A missing "data" fails through the
 * library-internal throwMissingFieldException, which the suppressions and opt-ins allow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.json.JsonClassDiscriminator

object YouChatTitleSerializer : KSerializer<TitleData> {
  @OptIn(ExperimentalSerializationApi::class)
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
    serialName = "youChatTitle",
  ) {
    // The element descriptor comes from YouChatTitleData's own serializer, while reads and writes
    // go through ChatTitleDataSerializer, so the two must describe the same shape.
    element<YouChatTitleData>("data")
    annotations = listOf(JsonClassDiscriminator("event"))
  }

  @OptIn(InternalSerializationApi::class)
  override fun deserialize(decoder: Decoder): TitleData {
    val dec = decoder.beginStructure(descriptor)
    var data: YouChatTitleData? = null
    // seen1 bit 0 marks that "data" was read. Without it the missing-field check below throws.
    var seen1 = 0
    loop@while (true) {
      when (val i = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // Uses ChatTitleDataSerializer explicitly, matching serialize.
          data = dec.decodeSerializableElement(descriptor, 0, ChatTitleDataSerializer, data)
          seen1 = seen1 or 0x00000001
        }

        else -> throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    // "data" is required
    if ((seen1 and 0x00000001) != 0x00000001) {
      // seen1 is 0 here, and the exception names "data" by comparing it against the required mask
      // 0x1.
      throwMissingFieldException(seen1, 0x00000001, descriptor)
    }
    // The preceding mask check ensures data was assigned.
    return TitleData(data!!)
  }

  override fun serialize(encoder: Encoder, value: TitleData) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeSerializableElement(descriptor, 0, ChatTitleDataSerializer, value.data)
    enc.endStructure(descriptor)
  }
}
