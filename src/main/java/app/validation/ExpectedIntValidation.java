/*
 * Singleton message whose describe always returns the same text about an expected Int value.
 */
package app.validation;

public final class ExpectedIntValidation implements ValidationMessage {

    public static final ExpectedIntValidation INSTANCE = new ExpectedIntValidation();

    @Override
    public final String describe() {
        return "expected an Int value";
    }
}
