package chat.history.entry

import app.bridge.FragmentEffectUtils
import app.chat.model.ChatSettingsSerializer
import G8.p_2
import Q8.a_2
import Q8.g_2
import U8.e0_2

@g_2
public data class HistoryEntry(
  public val id: String,
  public val chatId: String,
  public val title: String? = null,
  @Transient
  public val lastUpdated: (p_2) = p_2(FragmentEffectUtils.currentInstantUtc("instant(...)")),
  public val isActive: Boolean = false,
  public val isPinned: Boolean = false,
  public val isStarred: Boolean = false,
) : HistoryItem {
  /**
   * Used by [EntrySerializer]: [seen] has one bit per field that was read; fields that were not
   * read take their defaults.
   */
  public constructor(
    seen: Int,
    id: String?,
    chatId: String?,
    title: String?,
    lastUpdated: p_2?,
    isActive: Boolean,
    isPinned: Boolean,
    isStarred: Boolean,
  ) : this(
    requireSeen(seen, id),
    chatId as String,
    if ((seen and 4) == 0) null else title,
    if ((seen and 8) == 0) p_2(FragmentEffectUtils.currentInstantUtc("instant(...)")) else lastUpdated as p_2,
    if ((seen and 0x10) == 0) false else isActive,
    if ((seen and 0x20) == 0) false else isPinned,
    if ((seen and 0x40) == 0) false else isStarred,
  )

  /**
   * Prints as "Entry(...)", the last segment of the serial name, not the class name.
   */
  override fun toString(): String =
      "Entry(id=$id, chatId=$chatId, title=$title, lastUpdated=$lastUpdated, isActive=$isActive, isPinned=$isPinned, isStarred=$isStarred)"

  public companion object {
    /**
     * Index 3 holds the lastUpdated serializer; null entries use the serializers listed in
     * EntrySerializer.
     */
    @JvmField
    public val childSerializers: Array<a_2<*>?> = arrayOf(
        null,
        null,
        null,
        ChatSettingsSerializer(4),
        null,
        null,
        null
    )

    /** Throws when `_id` or `chat_id` was missing from the input. */
    private fun requireSeen(seen: Int, id: String?): String {
      // Bits 1 and 2 stand for _id and chat_id and both must be set, e.g. seen = 19 gives 19 and 3
      // = 3, which passes.
      if (3 != (seen and 3)) {
        e0_2.k(seen, 3, EntrySerializer.descriptor)
      }
      return id as String
    }
  }
}
