/*
 * Single-method test on an arbitrary value, which may be null.
 */
package app.schema;

public interface ValuePredicate {
    boolean test(Object value);
}
