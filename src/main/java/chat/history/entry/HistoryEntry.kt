/*
 * Holds one chat-history row: two ids, an optional title, an update time and three flags. It is
 * one kind of HistoryItem. EntrySerializer handles its serialization, and the mask constructor
 * turns that serializer's per-field bits into values or defaults. childSerializers supplies the
 * serializer used for lastUpdated.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chat.history.entry

import app.chat.model.ChatSettingsSerializer
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = EntrySerializer::class)
public data class HistoryEntry(
  public val id: String,
  public val chatId: String,
  public val title: String? = null,
  @Transient
  public val lastUpdated: Instant = Clock.System.now(),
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
    lastUpdated: Instant?,
    isActive: Boolean,
    isPinned: Boolean,
    isStarred: Boolean,
  ) : this(
    requireSeen(seen, id),
    chatId as String,
    if ((seen and 4) == 0) null else title,
    if ((seen and 8) == 0) Clock.System.now() else lastUpdated as Instant,
    if ((seen and 0x10) == 0) false else isActive,
    if ((seen and 0x20) == 0) false else isPinned,
    if ((seen and 0x40) == 0) false else isStarred,
  )

  /**
   * Prints as "Entry(...)" instead of the data-class name, listing every property.
   */
  override fun toString(): String =
      "Entry(id=$id, chatId=$chatId, title=$title, lastUpdated=$lastUpdated, isActive=$isActive, isPinned=$isPinned, isStarred=$isStarred)"

  public companion object {
    /**
     * Indexed by element position; only index 3 holds a serializer, and EntrySerializer uses
     * built-in serializers for the null slots.
     */
    @JvmField
    public val childSerializers: Array<KSerializer<*>?> = arrayOf(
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
      // Masking with 3 keeps only the bits for _id (1) and chat_id (2); for example, seen = 5
      // gives 1, which is not 3, so it throws.
      if (3 != (seen and 3)) {
        throwMissingFieldException(seen, 3, EntrySerializer.descriptor)
      }
      // Reached only when bit 1 is set, meaning id was decoded as a string.
      return id as String
    }
  }
}
