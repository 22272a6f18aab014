/*
 * Decides whether an incoming intent carries content a tab could open: a data URI for main, view
 * and NFC actions, shared text for send, or a query for search actions. The answer depends only on
 * the action and the non-blankness of the matching field. The constructor arguments are not
 * stored.
 */
package com.quavivan.browser.intent

import android.app.SearchManager
import android.content.Intent
import android.nfc.NfcAdapter
import mozilla.components.feature.intent.processing.IntentProcessor
import mozilla.components.feature.search.SearchUseCases
import mozilla.components.feature.session.SessionUseCases
import mozilla.components.feature.tabs.TabsUseCases
import mozilla.components.support.utils.SafeIntent

class YouTabIntentProcessor(
    tabsUseCases: TabsUseCases,
    loadUrlUseCase: SessionUseCases.DefaultLoadUrlUseCase,
    newTabSearchUseCase: SearchUseCases.NewTabSearchUseCase
) : IntentProcessor {

    override fun process(intent: Intent): Boolean {
        val safeIntent = SafeIntent(intent)
        // Each matched action falls through to the final false when its field is blank, for
        // example ACTION_VIEW with data " ".
        when (safeIntent.action) {
            Intent.ACTION_MAIN,
            Intent.ACTION_VIEW,
            NfcAdapter.ACTION_NDEF_DISCOVERED -> {
                if (!safeIntent.dataString.isNullOrBlank()) {
                    return true
                }
            }
            Intent.ACTION_SEND -> {
                if (!safeIntent.getStringExtra(Intent.EXTRA_TEXT).isNullOrBlank()) {
                    return true
                }
            }
            // Both search actions read the same SearchManager.QUERY extra.
            Intent.ACTION_WEB_SEARCH, Intent.ACTION_SEARCH -> {
                if (!safeIntent.getStringExtra(SearchManager.QUERY).isNullOrBlank()) {
                    return true
                }
            }
            else -> return false
        }
        return false
    }
}
