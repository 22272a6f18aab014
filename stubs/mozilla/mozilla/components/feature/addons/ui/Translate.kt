// Stand-in for Mozilla Android Components feature-addons (mozilla.components.feature.addons.ui): picking an add-on's text for the user's language.
package mozilla.components.feature.addons.ui

import android.content.Context
import mozilla.components.feature.addons.Addon
import java.util.Locale

// The text for the device language ("en-us", then "en"), else the add-on's default locale, else any; "" when empty.
fun Map<String, String>.translate(addon: Addon, context: Context): String {
    val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
    val tag = locale.toLanguageTag().lowercase()
    return this[tag] ?: this[locale.language.lowercase()] ?: this[addon.defaultLocale.lowercase()]
        ?: values.firstOrNull() ?: ""
}

// The add-on's name in the user's language (see translate); its id when it has no name.
fun Addon.translateName(context: Context): String = translatableName.translate(this, context).ifEmpty { id }
