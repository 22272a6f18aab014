/*
 * Marks the most recent agent token of the last queued answer as done and puts a rebuilt answer in
 * its place, all while holding the session's messages lock.
 */
package app.chat2

import app.chat.model.AgentToken
import app.chat.model.Answer

class MarkAgentTokenStoppedJob(
    private val initialSession: ChatViewModel
) {
    suspend fun invokeSuspend() {
        val session = initialSession
        // The lock is released in the finally block, so an exception inside cannot leave it held.
        session.messagesLock.lock()
        try {
            session.apply {
                // indexOfLast gives -1 when no Answer is queued, and getOrNull(-1) then yields
                // null, so nothing changes.
                val index = queuedMessages.indexOfLast { it is Answer }
                val answer = queuedMessages.getOrNull(index) as? Answer
                val mutableTokens = answer?.tokens
                if (answer != null && mutableTokens != null) {
                    val agentTokenIndex = mutableTokens.indexOfLast { it is AgentToken }
                    if (agentTokenIndex != -1) {
                        val token = mutableTokens[agentTokenIndex] as AgentToken
                        mutableTokens[agentTokenIndex] = token.copy(done = true)
                        // A new answer from the first five fields; the remaining ones take their defaults.
                        val (tokens, relatedItems, firstText, secondText, agent) = answer
                        // The sixth argument is true when isAgentAvailable reports the answer's
                        // agent as unavailable.
                        queuedMessages[index] = Answer(
                            tokens,
                            relatedItems,
                            firstText,
                            secondText,
                            agent,
                            !isAgentAvailable(agent)
                        )
                    }
                }
            }
        } finally {
            session.messagesLock.unlock()
        }
    }
}
