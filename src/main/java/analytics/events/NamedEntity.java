/*
 * Contract for anything that reports a name; SearchEvent implements it by returning search.
 */
package analytics.events;

public interface NamedEntity {
   String getName();
}
