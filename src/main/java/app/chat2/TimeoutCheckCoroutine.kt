package app.chat2

import app.chat.model.Holder
import app.chat.model.Item
import app.chat.model.Unit as CoreUnit
import app.helpers.AppUtils
import app.logging.logDebug
import kotlinx.coroutines.delay

/**
 * Coroutine that checks whether a response arrived within a fixed delay
 */
internal class TimeoutCheckCoroutine(private val owner: ChatViewModel) {
    /**
     * Main function to execute
     */
    suspend fun check() {
        // Wait 12 seconds for a response
        delay(12 * 1000L)
        // Latest item still has no content: log it and notify the callback
        val latestItem: Item = owner.queuedMessages.lastOrNull() ?: return
        val holder: Holder? = latestItem.holder

        // A null holder is not treated as a timeout; only an existing holder with size zero logs
        // and fires the callback.
        if (holder != null && holder.size == 0) {
            logDebug(AppUtils.logger(), method = "launchTimeoutJob", message = { "No response received in time" })

            // When no callback is set the cast gives null and nothing is invoked.
            val block = owner.eventCallback.callback as ((CoreUnit) -> Any?)?
            if (block != null) {
                block.invoke(CoreUnit)
            }
        }
    }
}
