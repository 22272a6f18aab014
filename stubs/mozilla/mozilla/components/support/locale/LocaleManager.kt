// Stand-in for Mozilla Android Components support-locale (mozilla.components.support.locale): the app's own locale choice, cached in memory.
package mozilla.components.support.locale

import java.util.Locale

object LocaleManager {
    object Storage {
        // The chosen locale tag (e.g. "pt-BR"), null when the system locale is used.
        var currentLocal: String? = null
    }
}

// The locale of a tag such as "pt-BR" or "pt_BR".
fun String.toLocale(): Locale = Locale.forLanguageTag(replace('_', '-'))
