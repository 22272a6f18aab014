package locale

import java.util.Locale

/**
 * Wraps a [Locale] so that equality and hashing go by its language tag.
 */
public class LocaleKey(public val locale: Locale) {

    /**
     * Returns true if the other key's locale has the same language tag.
     */
    override fun equals(other: Any?): Boolean =
        if (other == null || other !is LocaleKey) {
            false
        } else if (this === other) {
            true
        } else {
            // Locales that produce the same tag compare equal.
            locale.toLanguageTag() == other.locale.toLanguageTag()
        }

    /**
     * Hashes the same tag that equals compares, so equal keys share a hash code.
     */
    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()
}
