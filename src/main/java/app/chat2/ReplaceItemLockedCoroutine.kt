package app.chat2

import conversation.LoadingState
import app.chat.model.Answer
import app.chat.model.Holder

/**
 * Coroutine to replace an answer with an updated copy and mark the status idle
 */
internal class ReplaceItemLockedCoroutine(private val owner: ChatViewModel, private val oldItem: Answer, private val holder: Holder, private val flag: Boolean) {
    /**
     * Main function to execute
     */
    suspend fun replaceItem() {
        val lock = owner.messagesLock
        lock.lock(null)

        try {
            // Replace the last occurrence of the item with its updated copy
            val entryIndex = owner.queuedMessages.lastIndexOf(oldItem)
            val updatedItem = oldItem.copy(holder = holder, flag = flag)
            // If oldItem is no longer in the list, lastIndexOf returns -1 and nothing is replaced.
            if (entryIndex >= 0) {
                owner.queuedMessages.set(entryIndex, updatedItem)
            }
        } finally {
            lock.unlock(null)
        }

        // The status is set to idle only after the lock is released, and it is skipped if the
        // replace throws.
        owner.generationStatus.value = LoadingState.Idle
    }
}
