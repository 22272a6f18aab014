package org.mozilla.fenix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quavivan.browser.intent.YouTabIntentProcessor
import org.mozilla.fenix.ext.components

/**
 * Receives the intents other apps send to the browser (links, shared text, searches) and, when
 * they hold something to open, hands them on to [HomeActivity].
 */
class IntentReceiverActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val useCases = components.useCases
        val processor = YouTabIntentProcessor(
            useCases.tabsUseCases,
            useCases.sessionUseCases.loadUrl,
            useCases.searchUseCases.newTabSearch,
        )
        val received = Intent(intent)
        if (processor.process(received)) {
            received.setClassName(applicationContext, HomeActivity::class.java.name)
            received.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(received)
        }
        finish()
    }
}
