/*
 * Wraps a SectionType as a HistoryItem with a short "Section(...)" form.
 */
package chat.history.entry

public data class HistorySection(
  public val type: SectionType,
) : HistoryItem {
  override fun toString(): String = "Section(type=$type)"
}
