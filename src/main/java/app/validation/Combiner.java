/*
 * Merges two values into one result through a single combine call.
 */
package app.validation;

public interface Combiner {
    Object combine(Object obj, Object obj2);
}
