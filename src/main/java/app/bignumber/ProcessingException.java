/*
 * Checked throwable that holds only a message; it extends Throwable directly, not Exception.
 */
package app.bignumber;

public final class ProcessingException extends Throwable {
    public ProcessingException(String message) {
        super(message);
    }
}
