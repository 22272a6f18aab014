/*
 * A shared ValuePredicate that accepts every value, null included.
 */
package app.schema;

public final class AlwaysTruePredicate implements ValuePredicate {

    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

    @Override
    public final boolean test(Object obj) {
        return true;
    }
}
