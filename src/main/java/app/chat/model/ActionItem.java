/*
 * Contract for an action entry exposing an id, title, subtitle, description, link, active flag and
 * action value.
 */
package app.chat.model;

@Q8.g_2(with = AgentSerializer.class)
public interface ActionItem {
    public static final AgentModeRegistry Companion = AgentModeRegistry.INSTANCE;

    X7.k_2 action();

    String getDescription();

    String getId();

    boolean isActive();

    String link();

    String subtitle();

    String title();
}
