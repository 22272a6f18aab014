package app.promotion

/** Variation of the sign-in-upfront flag, known by its flag [key]. */
enum class ChatKeyedEntry(val key: String) {
    Neither("neither"),
    Skippable("skippable"),
    NonSkippable("non_skippable");

    companion object {
        /** Every entry by its key. */
        val stickyMap: Map<String, ChatKeyedEntry> by lazy { entries.associateBy { it.key } }

        /** The entry whose key is [key], or Neither. */
        fun fromKey(key: String): ChatKeyedEntry = stickyMap[key] ?: Neither
    }
}
