package app.promotion

import app.engagement.AppUtils

/** Variation of the review prompt flag; keys as AppUtils.entryKey gives them. */
enum class FeatureEntry {
    Neither,
    QABypass;

    companion object {
        fun keyOf(entry: FeatureEntry): String = AppUtils.entryKey(entry)

        /** The entry whose key is [key], or Neither. */
        fun fromKey(key: String): FeatureEntry = entries.firstOrNull { keyOf(it) == key } ?: Neither
    }
}
