/*
 * Error-state contract with a user message and a log line chosen by isBanner. By default a state
 * is not connected, not loading and retryable.
 */
package chat.result;

public interface NetworkErrorState {
    String getLogMessage(boolean isBanner);

    String getMessage();

    default boolean isConnected() {
        return false;
    }

    boolean isDismissable();

    boolean isError();

    default boolean isLoading() {
        return false;
    }

    default boolean isRetryable() {
        return true;
    }
}
