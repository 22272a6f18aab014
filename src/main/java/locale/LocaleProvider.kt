package locale

import androidx.compose.ui.text.intl.LocaleList

/**
 * Reads the locales the platform currently uses for text.
 */
public class LocaleProvider {
    public fun currentLocales(): LocaleList = LocaleList.current

    public companion object {
        @JvmField
        public val instance: LocaleProvider = LocaleProvider()
    }
}
