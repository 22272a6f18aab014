package sections

import chat.history.entry.HistoryEntry
import chat.history.entry.HistoryItem
import chat.history.entry.HistorySection
import chat.history.entry.SectionType
import chat.history.entry.TitleItem
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toLocalDateTime

/** One row of the sectioned history list: a section header or a thread entry. */
class SectionedHistoryItem(val item: HistoryItem)

/**
 * Puts a section header before each run of entries of the same period: Today, Yesterday, the
 * previous seven days, then one section per month ("March 2025"). Entries keep their order.
 */
fun buildSectionedHistory(entries: List<HistoryEntry>): List<SectionedHistoryItem> {
    val timeZone = TimeZone.currentSystemDefault()
    val today = Clock.System.now().toLocalDateTime(timeZone).date
    // One TitleItem per month, so equal months share one section.
    val months = mutableMapOf<String, TitleItem>()
    val result = ArrayList<SectionedHistoryItem>()
    var current: SectionType? = null
    for (entry in entries) {
        val date = entry.lastUpdated.toLocalDateTime(timeZone).date
        val days = date.daysUntil(today)
        val type = when {
            days <= 0 -> SectionType.Today
            days == 1 -> SectionType.Yesterday
            days <= 7 -> SectionType.PreviousSevenDays
            else -> {
                val title = date.month.name.lowercase().replaceFirstChar { it.uppercase() } + " " + date.year
                months.getOrPut(title) { TitleItem(title) }
            }
        }
        if (type != current) {
            result.add(SectionedHistoryItem(HistorySection(type)))
            current = type
        }
        result.add(SectionedHistoryItem(entry))
    }
    return result
}
