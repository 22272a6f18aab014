package models

import app.chat.model.Answer
import app.chat.model.GroupedChatTurn
import app.chat.model.Question
import feedback.ChatItem

/** Pairs each question with the answer right after it; a question without one is left out. */
fun List<ChatItem>.toGroupedTurns(): List<GroupedChatTurn> =
    zipWithNext().mapNotNull { (question, answer) ->
        if (question is Question && answer is Answer) GroupedChatTurn(question, answer) else null
    }
