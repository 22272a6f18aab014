/*
 * Converts HistoryEntry to and from a structured form of seven named fields. Decoding accepts
 * fields in any order the decoder reports them and sets one bit in a mask for each field it reads.
 * It then passes the values and the mask to HistoryEntry's mask constructor, which fills in
 * defaults and rejects input missing a required field. Encoding always writes the two ids and
 * writes each optional field only when the format asks for defaults or the value differs from its
 * default. The serializer for field 3 is read from HistoryEntry.childSerializers, so indices here
 * and there must stay aligned.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package chat.history.entry

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object EntrySerializer : GeneratedSerializer<HistoryEntry> {
  /**
   * Element indices 0 to 6 are the indices used in deserialize, serialize and childSerializers, so
   * they must keep this order; only the first two are marked required.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.history.ChatHistoryItem.Entry", this, 7).apply {
    addElement("_id", false)
    addElement("chat_id", false)
    addElement("title", true)
    addElement("date_updated", true)
    addElement("isActive", true)
    addElement("isPinned", true)
    addElement("isStarred", true)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  /**
   * Lists serializers in element order; slot 3 reuses HistoryEntry's entry, and the `!!` throws if
   * that slot is ever null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      StringSerializer,
      StringSerializer.nullable,
      HistoryEntry.childSerializers[3]!!,
      BooleanSerializer,
      BooleanSerializer,
      BooleanSerializer
  )

  /**
   * The bit for index n is 1 shl n; for example, input with only _id, chat_id and isPinned leaves
   * bitMask0 at 1 or 2 or 32 = 35.
   */
  override fun deserialize(decoder: Decoder): HistoryEntry {
    var bitMask0 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: Instant? = null
    var local4 = false
    var local5 = false
    var local6 = false
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    val local7: Array<KSerializer<*>?> = HistoryEntry.childSerializers
    var hasField: Boolean = true

    while (hasField) {
      // -1 ends the loop; an index outside 0 to 6 throws UnknownFieldException.
      val fieldIndex: Int = composite.decodeElementIndex(descriptor)
      when(fieldIndex) {
        -1 -> {
          hasField = false
        }
        0 -> {
          local0 = composite.decodeStringElement(descriptor, 0)
          // Fields 0 and 1 are non-null once their bits are set, which the constructor relies on
          // when it casts them.
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          local1 = composite.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          // When a key repeats, the later value replaces the earlier one, and the bit stays set.
          local2 = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          local3 = composite.decodeSerializableElement(descriptor, 3, local7[3] as KSerializer<Any?>, local3) as Instant?
          bitMask0 = bitMask0 or 8
        }
        4 -> {
          local4 = composite.decodeBooleanElement(descriptor, 4)
          bitMask0 = bitMask0 or 16
        }
        5 -> {
          local5 = composite.decodeBooleanElement(descriptor, 5)
          bitMask0 = bitMask0 or 32
        }
        6 -> {
          local6 = composite.decodeBooleanElement(descriptor, 6)
          bitMask0 = bitMask0 or 64
        }
        else -> throw UnknownFieldException(fieldIndex)
      }
    }
    // The structure is closed before the entry is built, so a missing required field is reported
    // only after all input has been read.
    composite.endStructure(descriptor)
    // Unset bits make the constructor use defaults instead of these locals, so the initial false
    // or null values never leak through as read data.
    return HistoryEntry(
        bitMask0,
        local0,
        local1,
        local2,
        local3,
        local4,
        local5,
        local6
    )
  }

  override fun serialize(encoder: Encoder, `value`: HistoryEntry) {
    val descriptor: SerialDescriptor = this.descriptor
    val fieldType: CompositeEncoder = encoder.beginStructure(descriptor)
    fieldType.encodeStringElement(descriptor, 0, `value`.id)
    fieldType.encodeStringElement(descriptor, 1, `value`.chatId)
    // A null title is left out unless the format asks for defaults, and decoding then restores it
    // as null.
    if (fieldType.shouldEncodeElementDefault(descriptor, 2) || (`value`.title != null)) {
      fieldType.encodeNullableSerializableElement(descriptor, 2, StringSerializer, `value`.title)
    }
    val local7: Instant = `value`.lastUpdated
    // The default it is compared with is the clock reading taken during this call, so the field is
    // written unless the value equals that moment.
    if (fieldType.shouldEncodeElementDefault(descriptor, 3) || (local7 != Clock.System.now())) {
      val local8: Array<KSerializer<*>?> = HistoryEntry.childSerializers
      fieldType.encodeSerializableElement(descriptor, 3, local8[3] as KSerializer<Any?>, local7)
    }
    // Each flag is written only when true or when defaults are requested; an omitted flag decodes
    // back to false.
    val local9: Boolean = fieldType.shouldEncodeElementDefault(descriptor, 4)
    val local10: Boolean = `value`.isActive
    if (local9 || local10) {
      fieldType.encodeBooleanElement(descriptor, 4, local10)
    }
    val local11: Boolean = fieldType.shouldEncodeElementDefault(descriptor, 5)
    val local12: Boolean = `value`.isPinned
    if (local11 || local12) {
      fieldType.encodeBooleanElement(descriptor, 5, local12)
    }
    val local13: Boolean = fieldType.shouldEncodeElementDefault(descriptor, 6)
    val local14: Boolean = `value`.isStarred
    if (local13 || local14) {
      fieldType.encodeBooleanElement(descriptor, 6, local14)
    }
    // Closing the structure ends the object, so every element must be written before this call.
    fieldType.endStructure(descriptor)
  }
}
