/*
 * A serializable chat event carrying one ClarificationQuestionsData payload.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
public data class ClarificationQuestionsToken(
        val data: ClarificationQuestionsData,
) : ChatEvent
