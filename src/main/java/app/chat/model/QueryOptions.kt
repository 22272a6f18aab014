package app.chat.model

/** Extra content of one query: the answers to the clarifying questions of the previous answer. */
data class QueryOptions(val clarificationResponses: ClarificationResponses? = null)
