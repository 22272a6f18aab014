/*
 * Receives the system's process-text action, reads the selected text, and waits for the selected
 * or default search engine to turn that text into a search URL. It then relaunches that URL as a
 * view intent and closes itself.
 */
package com.quavivan.browser.intent

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import mozilla.components.feature.search.ext.buildSearchUrl
import mozilla.components.feature.search.ext.waitForSelectedOrDefaultSearchEngine
import mozilla.components.support.utils.SafeIntent
import org.mozilla.fenix.IntentReceiverActivity
import org.mozilla.fenix.ext.components

/**
 * Forwards the selected text to the IntentReceiverActivity as a search URL, so that it is
 * handled like any other URL intent. Only searching is supported.
 *
 * @see Activity
 */
class TextActionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val incomingIntent = SafeIntent(intent)

        // A missing or unreadable extra becomes an empty string, so the search URL is still built
        // rather than aborting.
        val searchText = incomingIntent
            .safeAccess(null, { getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT) })
            ?.toString()
            ?: ""

        // The URL can only be built once the store has a selected or default engine, so the launch
        // and finish happen inside this callback.
        this.components.core.store.waitForSelectedOrDefaultSearchEngine { searchEngine ->
            val url = searchEngine?.buildSearchUrl(searchText).toString()

            val intent = Intent(this, IntentReceiverActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            // Marks the forwarded intent as coming from a text selection, so the receiving
            // activity can tell it apart from a plain link.
            intent.putExtra("text_selection", true)
            intent.data = Uri.parse(url)
            // NEW_TASK is needed because the intent is started from this short-lived activity, and
            // CLEAR_TOP reuses an existing receiver instance instead of stacking another one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            startActivity(intent)
            // Finishing here keeps the empty trampoline activity off the back stack once the
            // search intent is sent.
            finish()
        }
    }
}
