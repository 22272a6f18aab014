package app.preferences

import app.prefs.PreferenceStore
import com.quavivan.chat.ui.theme.YouTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Builds the theme preference's flow: the stored name under "theme", parsed to a YouTheme (an
 * unknown name reads as [fallback]), starting from the value read now.
 */
class LogMessage(
    private val settings: PreferenceStore,
    private val theme: Any?,
    private val scope: CoroutineScope,
    private val preference: SwitchablePreference<*>,
    private val fallback: Any?,
) : () -> Any? {
    override fun invoke(): Any? =
        callbackFlow<String> { syncTheme(settings, (theme as Enum<*>).name) }
            .map { runCatching { YouTheme.valueOf(it) }.getOrDefault(fallback as YouTheme) }
            .stateIn(scope, SharingStarted.Eagerly, preference.loadTheme)
}
