package app.chat.agents

/** Custom agents asked for by a filter, sent as filter_type. */
interface FilterQuery : AgentId {
    fun filterType(): String
}
