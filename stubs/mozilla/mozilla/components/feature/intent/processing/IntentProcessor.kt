// Stand-in for Mozilla Android Components feature-intent (mozilla.components.feature.intent.processing): something that handles incoming intents.
package mozilla.components.feature.intent.processing

import android.content.Intent

interface IntentProcessor {
    // True when the intent was handled.
    fun process(intent: Intent): Boolean
}
