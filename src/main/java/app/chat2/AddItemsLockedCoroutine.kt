package app.chat2

import app.chat.model.Answer
import app.chat.model.Question
import kotlin.jvm.internal.Ref

/**
 * Coroutine to add a question and its answer while holding the messages lock
 */
internal class AddItemsLockedCoroutine(private val owner: ChatViewModel, private val item1: Question, private val item2: Answer, private val flag: Ref.BooleanRef) {
    /**
     * Main function to execute
     */
    suspend fun addItems() {
        val lock = owner.messagesLock
        // The question and its answer are added under one lock, so other lock holders never see
        // one without the other.
        lock.lock(null)

        try {
            // First add the new question entry
            owner.queuedMessages.add(item1)

            // Second add the new answer
            owner.queuedMessages.add(item2)

            // Set only when both adds succeed; the finally block still releases the lock if an add
            // throws.
            flag.element = true
        } finally {
            lock.unlock(null)
        }
    }
}
