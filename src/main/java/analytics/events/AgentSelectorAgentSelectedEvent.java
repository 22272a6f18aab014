/*
 * Analytics event for choosing an agent in the selector modal. It reaches the base logger as the
 * name "select_chat_mode_modal" through a shared INSTANCE, and its equality is decided by type
 * alone.
 */
package analytics.events;

public final class AgentSelectorAgentSelectedEvent extends AbstractLogger {
    public static final AgentSelectorAgentSelectedEvent INSTANCE = new AgentSelectorAgentSelectedEvent("select_chat_mode_modal");

    public AgentSelectorAgentSelectedEvent(String eventName) {
        super(eventName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // new AgentSelectorAgentSelectedEvent("x") still equals INSTANCE, because the name is not
        // compared.
        if (!(other instanceof AgentSelectorAgentSelectedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps all instances consistent with the type-only equals.
        return 169372018;
    }

    @Override
    public String toString() {
        return "AgentSelectorAgentSelected";
    }
}
