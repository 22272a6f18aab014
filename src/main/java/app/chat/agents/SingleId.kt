/*
 * An AgentId wrapping one string id, printed as Single(id=...).
 */
package app.chat.agents

data class SingleId(val id: String) : AgentId {
    override fun toString(): String = "Single(id=$id)"
}
