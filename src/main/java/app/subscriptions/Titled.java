/*
 * Extends Described, so implementers supply a name, a description and a title.
 */
package app.subscriptions;

public interface Titled extends Described {
    String getTitle();
}
