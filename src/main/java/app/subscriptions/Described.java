/*
 * Contract for objects that expose both a name and a description string.
 */
package app.subscriptions;

public interface Described {
    String getDescription();

    String getName();
}
