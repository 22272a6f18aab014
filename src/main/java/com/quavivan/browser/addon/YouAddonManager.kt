package com.quavivan.browser.addon

import android.database.sqlite.SQLiteDatabase
import com.quavivan.browser.db.AddonTable.insertAddon
import com.quavivan.browser.db.YouDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.concept.engine.CancellableOperation
import mozilla.components.feature.addons.Addon

/**
 * Installs, updates and looks up add-ons. Installing hands the add-on to the engine (a renderer
 * here) and records it in the addon table.
 */
class YouAddonManager(private val database: YouDatabase, private val provider: YouAddonProvider) {

    enum class UpdateStatus {
        NoUpdateAvailable,
        SuccessfullyUpdated,
    }

    suspend fun getLocalAddons(): List<Addon> = withContext(Dispatchers.IO) { provider.getLocalAddons() }

    suspend fun getAddons(sort: List<YouAddonProvider.SortOption>, query: String): List<Addon> =
        withContext(Dispatchers.IO) { provider.searchAddons(sort, query) }

    /**
     * Installs [addon]; the install is done when this returns, so the operation it gives back can
     * no longer be cancelled.
     */
    fun installAddon(addon: Addon, onSuccess: (Addon) -> Unit, onError: (String, Throwable) -> Unit): CancellableOperation {
        try {
            val db = database.writableDatabase
            val known = db.query("addon", arrayOf("addon_id"), "addon_id = ?", arrayOf(addon.id), null, null, null).use { it.count > 0 }
            if (!known) db.insertAddon(addon)
            onSuccess(addon)
        } catch (e: Exception) {
            onError(addon.id, e)
        }
        return object : CancellableOperation {
            override fun cancel(): Deferred<Boolean> = CompletableDeferred(false)
        }
    }

    /**
     * Looks [addonId] up; when it is recorded, [onUpdated] gets the database and the add-on as it
     * now stands, then [onFinished] is told the outcome.
     */
    fun updateAddon(addonId: String, onUpdated: (SQLiteDatabase, Addon) -> Unit, onFinished: (UpdateStatus) -> Unit) {
        val addon = provider.getLocalAddons().firstOrNull { it.id == addonId }
        if (addon == null) {
            onFinished(UpdateStatus.NoUpdateAvailable)
            return
        }
        onUpdated(database.writableDatabase, addon)
        onFinished(UpdateStatus.SuccessfullyUpdated)
    }
}
