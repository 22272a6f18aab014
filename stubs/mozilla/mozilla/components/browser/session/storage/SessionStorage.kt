// Stand-in for Mozilla Android Components browser-session-storage (mozilla.components.browser.session.storage): saves the open tabs to a file and restores them; AutoSave saves when the state changes and when the app goes to the background.
package mozilla.components.browser.session.storage

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.Engine
import mozilla.components.feature.tabs.TabsUseCases
import org.json.JSONArray
import org.json.JSONObject

class SessionStorage(context: Context, private val engine: Engine) {
    private val file = File(context.filesDir, "mozac.session.storage.json")

    // Writes the normal (not private) tabs and the selected tab id.
    @Synchronized
    fun save(state: BrowserState) {
        val tabs = JSONArray()
        state.tabs.filter { !it.content.private }.forEach { tab ->
            tabs.put(
                JSONObject()
                    .put("id", tab.id)
                    .put("url", tab.content.url)
                    .put("title", tab.content.title)
                    .put("lastAccess", tab.lastAccess)
                    .put("createdAt", tab.createdAt),
            )
        }
        file.writeText(JSONObject().put("selectedTabId", state.selectedTabId).put("tabs", tabs).toString())
    }

    // Restores the saved tabs accessed within the last [maxAge] ms.
    @Synchronized
    fun restore(maxAge: Long, restore: TabsUseCases.RestoreUseCase) {
        if (!file.exists()) return
        val json = try {
            JSONObject(file.readText())
        } catch (e: org.json.JSONException) {
            return
        }
        val now = System.currentTimeMillis()
        val saved = json.optJSONArray("tabs") ?: return
        val tabs = (0 until saved.length()).map { saved.getJSONObject(it) }.map {
            TabSessionState(
                id = it.getString("id"),
                content = ContentState(url = it.getString("url"), title = it.optString("title")),
                lastAccess = it.optLong("lastAccess"),
                createdAt = it.optLong("createdAt", now),
            )
        }.filter { maxAge == Long.MAX_VALUE || now - maxOf(it.lastAccess, it.createdAt) <= maxAge }
        restore(tabs, json.optString("selectedTabId").takeIf { id -> tabs.any { it.id == id } })
    }
}

class AutoSave(
    private val store: BrowserStore,
    private val sessionStorage: SessionStorage,
    private val minimumIntervalMs: Long,
) {
    private suspend fun save() = withContext(Dispatchers.IO) { sessionStorage.save(store.state) }

    // Also saves while in the foreground, at most every minimumIntervalMs (see startAutoSaving).
    fun periodicallyInForeground(): AutoSave = this

    // Saves whenever the app goes to the background.
    fun whenGoingToBackground(): AutoSave = apply {
        val observer = object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                sessionStorage.save(store.state)
            }
        }
        MainScope().launch { ProcessLifecycleOwner.get().lifecycle.addObserver(observer) }
    }

    // Saves after each change of the state, waiting minimumIntervalMs between saves.
    suspend fun startAutoSaving() {
        val states = MutableStateFlow(store.state)
        store.observeManually { states.value = it }
        states.collect {
            save()
            delay(minimumIntervalMs)
        }
    }
}
