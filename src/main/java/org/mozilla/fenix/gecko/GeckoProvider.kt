package org.mozilla.fenix.gecko

import android.content.Context
import mozilla.components.concept.engine.EngineSession.TrackingProtectionPolicy
import mozilla.components.service.sync.autofill.AutofillCreditCardsAddressesStorage
import mozilla.components.service.sync.logins.SyncableLoginsStorage
import org.mozilla.geckoview.GeckoRuntime

/**
 * Holds the process's single engine runtime; Core creates it once (under a lock on this object).
 */
object GeckoProvider {
    var runtime: GeckoRuntime? = null

    /**
     * Builds the runtime with the tracking protection policy; the login and autofill storages are
     * handed over unopened (the runtime opens them when a page asks).
     */
    fun createRuntime(
        context: Context,
        autofillStorage: Lazy<AutofillCreditCardsAddressesStorage>,
        loginStorage: Lazy<SyncableLoginsStorage>,
        trackingProtectionPolicy: TrackingProtectionPolicy,
    ): GeckoRuntime = GeckoRuntime.create(
        context,
        mapOf(
            "trackingProtection" to trackingProtectionPolicy.name,
            "autofillStorage" to autofillStorage,
            "loginStorage" to loginStorage,
        ),
    )
}
