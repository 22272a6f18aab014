package app.chat.tasks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.prefs.PreferenceStore
import kotlinx.coroutines.runBlocking

/** App-wide references: the preference store YouApplication opens and small shared helpers. */
object ModelRefs {
    /** The "u3preferences" store; set by YouApplication.onCreate before the settings are built. */
    lateinit var preferenceStore: PreferenceStore

    /** The UTF-8 bytes of [text]. */
    @JvmStatic
    fun toBytes(text: String): ByteArray = text.encodeToByteArray()

    /** Loads the value for [key] once (again when [key] or [load] change) and holds it as state. */
    @Composable
    fun <T> rememberLoadState(key: Any?, load: suspend () -> T): State<T> =
        remember(key, load) { mutableStateOf(runBlocking { load() }) }
}
