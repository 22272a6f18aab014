/*
 * Getter-only contract for name, label, subtitle, icon, URL, tier and a boxed enabled flag.
 */
package app.subscriptions;

public interface ProviderConfig {
    Boolean getEnabled();

    String getIcon();

    String getLabel();

    String getName();

    String getSubtitle();

    G8.p_2 getTier();

    String getUrl();
}
