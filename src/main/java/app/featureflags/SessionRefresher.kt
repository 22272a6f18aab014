package app.featureflags

import app.chat.tasks.AndroidSystemApis
import app.preferences.AppSettings
import app.preferences.SettingsAPI
import repository.ChatRepository
import chat.result.ApiFailure
import chat.result.ApiSuccess
import pelbevel.ApiClient

class SessionRefresher(
    val guestId: String,
    var email: String?,
    var createdAt: String?,
    private var fallbackValue: String?,
    private val settings: SettingsAPI,
    private val api: ApiClient,
    private val system: ChatRepository,
) {
    private var chatId: String? = null
    /**
     * chatId takes precedence over fallbackValue; "UNKNOWN" only when both are null.
     */
    val countryCode get() = chatId ?: fallbackValue ?: "UNKNOWN"

    /** Whether the last refresh changed the country or the user, so the flag context is stale. */
    private var changed = false

    fun needsIdentify(): Boolean = changed

    /** Refreshes the country and takes a new user, if given; true when either changed. */
    suspend fun refresh(email: String?, createdAt: String?): Boolean {
        changed = refresh() or updateSource(email, createdAt)
        return changed
    }

    suspend fun refresh(): Boolean {
        var changed = false
        val oldValue = countryCode
        var newValue: String? = null
        when (val response = api.getCountry()) {
            is ApiSuccess -> {
                newValue = response.result as String?
            }
            is ApiFailure -> {
                val fallbackCode = (system as AndroidSystemApis).getCountryCode()
                // Only a non-null code that differs from the stored fallback is applied.
                if (fallbackCode != null && fallbackCode != fallbackValue) {
                    fallbackValue = fallbackCode
                    changed = true
                }
            }
        }

        if (newValue != null && newValue != chatId) {
            chatId = newValue
            changed = true
        }
        // Only report a change when the resolved country code actually differs
        if (countryCode == oldValue) changed = false
        return changed
    }

    fun updateSource(version: String?, name: String?): Boolean {
        // version takes precedence; otherwise the current login email is used.
        val newValue = version ?: (settings as AppSettings).loginState.user?.email
        // name likewise falls back to the login user's creation time; with neither, nothing changes.
        val newSource = name ?: (settings as AppSettings).loginState.user?.createdAt?.toString() ?: return false
        if (newValue == null) return false
        // Only the version is compared, so a new name with the same version is ignored and returns
        // false.
        if (email != newValue) {
            email = newValue
            createdAt = newSource
            return true
        }
        return false
    }
}
