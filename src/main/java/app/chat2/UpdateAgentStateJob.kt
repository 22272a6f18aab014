package app.chat2

import app.chat.model.Answer

class UpdateAgentStateJob(
    private val initialSession: app.chat2.ChatViewModel,
    private val initialAgent: app.chat.model.ActionItem
) {
    /** Runs the critical section. Returns the index and the last answer, or null if there is no answer. */
    suspend fun invokeSuspend(): Pair<Int, app.chat.model.Answer>? {
        val session = initialSession
        val agent = initialAgent
        // Enter the critical section (equivalent to withLock)
        val lock = session.messagesLock
        // Locked before the try, so unlock runs only after the lock was taken.
        lock.lock()
        return try {
            val messages = session.queuedMessages
            val index = messages.indexOfLast { it is Answer }
            // When there is no Answer, indexOfLast gives -1 and getOrNull(-1) gives null. The
            // finally block still unlocks.
            val answer = messages.getOrNull(index) as? Answer ?: return null
            if (answer.agent.id == agent.id) {
                if (!answer.displayAgentUnavailableBanner) {
                    messages[index] = answer.copy(displayAgentUnavailableBanner = true)
                }
            }
            // Returns the answer as read, before the banner flag was set.
            Pair(index, answer)
        } finally {
            // Leave the critical section (equivalent to withLock)
            lock.unlock()
        }
    }
}
