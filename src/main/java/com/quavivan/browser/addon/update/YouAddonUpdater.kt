/*
 * Combines the standard add-on updater with the app's own add-on manager. Registering and
 * unregistering for periodic updates pass straight to the wrapped DefaultAddonUpdater. update
 * first triggers that updater, then asks YouAddonManager to update the same add-on and rewrites
 * its stored database row from the callback it receives.
 */
package com.quavivan.browser.addon.update

import android.content.Context

import com.quavivan.browser.addon.YouAddonManager
import com.quavivan.browser.db.AddonTable

import mozilla.components.feature.addons.update.AddonUpdater
import mozilla.components.feature.addons.update.DefaultAddonUpdater
import mozilla.components.support.base.worker.Frequency

import org.mozilla.fenix.ext.components

/**
 * Implementation of an [AddonUpdater] that delegates to a [DefaultAddonUpdater]
 * and also updates the addon through the [YouAddonManager].
 */
class YouAddonUpdater(
    private val applicationContext: Context,
    frequency: Frequency,
) : AddonUpdater {

    /**
     * The frequency constructor argument is used only here, so the wrapped updater alone decides
     * when future updates are scheduled.
     */
    val defaultUpdater = DefaultAddonUpdater(
        applicationContext = applicationContext,
        frequency = frequency,
        notificationsDelegate = applicationContext.components.notificationsDelegate,
    )

    override fun registerForFutureUpdates(addonId: String) {
        defaultUpdater.registerForFutureUpdates(addonId)
    }

    override fun unregisterForFutureUpdates(addonId: String) {
        defaultUpdater.unregisterForFutureUpdates(addonId)
    }

    override fun update(addonId: String) {
        defaultUpdater.update(addonId)
        val components = applicationContext.components
        val addonManager: YouAddonManager = components.addonManager

        addonManager.updateAddon(
            addonId,
            { db, updatedAddon ->
                // Replace the stored record of the addon with the updated one
                with(db) {
                    // The new record is inserted only when exactly one stored row was deleted. If
                    // there was no earlier row, nothing is added. If there were two or more rows,
                    // all are removed and none is put back.
                    if (delete(
                            "addon",
                            "addon_id = ?",
                            arrayOf(updatedAddon.id),
                        ) == 1
                    ) {
                        with(AddonTable) { insertAddon(updatedAddon) }
                    }
                }
            },
        ) {
            // The update status is not used
        }
    }
}
