/*
 * Removes one item from the session's pending queries while holding the attachments lock, which
 * the finally block always releases.
 */
package app.chat2

import app.attachments.MessageContent

class RemoveItemJob(
    private val initialSession: app.chat2.ChatViewModel,
    private val attachment: MessageContent
) {
    suspend fun invokeSuspend() {
        val session = initialSession

        session.attachmentsLock.lock()
        try {
            session.pendingQueries.remove(attachment)
        } finally {
            session.attachmentsLock.unlock()
        }
    }
}
