/*
 * Checked exception whose only state is the message passed to Exception.
 */
package app.validation;

public final class ValidationException extends Exception {
    public ValidationException(String str) {
        super(str);
    }
}
