package app.request

import java.util.Locale

/** Flag-value helpers for enum feature flags. */
object RequestFlags {
    /** A lower-case flag value ("treatment") in its enum-entry form ("Treatment"). */
    fun normalize(value: String): String = value.replaceFirstChar { it.titlecase(Locale.ROOT) }
}
