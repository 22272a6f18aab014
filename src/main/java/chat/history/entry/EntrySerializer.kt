package chat.history.entry

import app.bridge.FragmentEffectUtils
import G8.p_2
import I6.h_2
import Q8.k_2
import U8.G_2
import U8.e0_2
import U8.g0_2
import U8.t0_2

public object EntrySerializer : G_2<HistoryEntry> {
  /**
   * Element order fixes indices 0 to 6 used by both deserialize and serialize; false marks _id and
   * chat_id as required.
   */
  override val descriptor: S8.g_2 = g0_2("com.quavivan.chat.data.model.chat.history.ChatHistoryItem.Entry", this, 7).apply {
    k("_id", false)
    k("chat_id", false)
    k("title", true)
    k("date_updated", true)
    k("isActive", true)
    k("isPinned", true)
    k("isStarred", true)
  }

  override fun typeParametersSerializers(): Array<Q8.a_2<*>> = e0_2.b

  override fun childSerializers(): Array<Q8.a_2<*>> = arrayOf(
      t0_2.a,
      t0_2.a,
      h_2.v(t0_2.a),
      HistoryEntry.childSerializers[3]!!,
      U8.g_2.a,
      U8.g_2.a,
      U8.g_2.a
  )

  override fun deserialize(decoder: T8.c_2): HistoryEntry {
    var bitMask0 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: p_2? = null
    var local4 = false
    var local5 = false
    var local6 = false
    val descriptor: S8.g_2 = this.descriptor
    val composite: T8.a_2 = decoder.a(descriptor)
    val local7: Array<Q8.a_2<*>?> = HistoryEntry.childSerializers
    var hasField: Boolean = true

    while (hasField) {
      // -1 ends the loop; an index outside 0 to 6 throws k_2.
      val fieldIndex: Int = composite.o(descriptor)
      when(fieldIndex) {
        -1 -> {
          hasField = false
        }
        0 -> {
          local0 = composite.u(descriptor, 0)
          // Each field read sets its own bit, e.g. reading fields 0, 1 and 4 gives 1 | 2 | 16 =
          // 19.
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          local1 = composite.u(descriptor, 1)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          local2 = composite.e(descriptor, 2, t0_2.a, local2) as String?
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          // Uses the serializer at HistoryEntry.childSerializers[3], so that array must keep index
          // 3 aligned with this field.
          local3 = composite.f(descriptor, 3, local7[3] as Q8.a_2<Any?>, local3) as p_2?
          bitMask0 = bitMask0 or 8
        }
        4 -> {
          local4 = composite.t(descriptor, 4)
          bitMask0 = bitMask0 or 16
        }
        5 -> {
          local5 = composite.t(descriptor, 5)
          bitMask0 = bitMask0 or 32
        }
        6 -> {
          local6 = composite.t(descriptor, 6)
          bitMask0 = bitMask0 or 64
        }
        else -> throw k_2(fieldIndex)
      }
    }
    // The composite is ended before the entry is built.
    composite.b(descriptor)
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

  override fun serialize(encoder: T8.d_2, `value`: HistoryEntry) {
    val descriptor: S8.g_2 = this.descriptor
    val fieldType: T8.b_2 = encoder.a(descriptor)
    fieldType.y(descriptor, 0, `value`.id)
    fieldType.y(descriptor, 1, `value`.chatId)
    // Optional fields are written only when the encoder asks for defaults or the value differs
    // from its default.
    if (fieldType.A(descriptor) || (`value`.title != null)) {
      fieldType.p(descriptor, 2, t0_2.a, `value`.title)
    }
    val local7: (p_2) = `value`.lastUpdated
    // The default compared against is a newly created current instant, the same way the
    // constructor default is made.
    if (fieldType.A(descriptor) || (local7 != p_2(FragmentEffectUtils.currentInstantUtc("instant(...)")))) {
      val local8: Array<Q8.a_2<*>?> = HistoryEntry.childSerializers
      fieldType.w(descriptor, 3, local8[3] as Q8.a_2<Any?>, local7)
    }
    val local9: Boolean = fieldType.A(descriptor)
    val local10: Boolean = `value`.isActive
    if (local9 || local10) {
      fieldType.d(descriptor, 4, local10)
    }
    val local11: Boolean = fieldType.A(descriptor)
    val local12: Boolean = `value`.isPinned
    if (local11 || local12) {
      fieldType.d(descriptor, 5, local12)
    }
    val local13: Boolean = fieldType.A(descriptor)
    val local14: Boolean = `value`.isStarred
    if (local13 || local14) {
      fieldType.d(descriptor, 6, local14)
    }
    fieldType.b(descriptor)
  }
}
