package app.promotion

import java.util.Locale

/** Variation of the agents milestone flag; its key is the lower-case name. */
enum class Source {
    Neither,
    Treatment;

    companion object {
        /** The entry whose key is [key], or Neither. */
        fun fromKey(key: String): Source = entries.firstOrNull { it.name.lowercase(Locale.ROOT) == key } ?: Neither
    }
}
