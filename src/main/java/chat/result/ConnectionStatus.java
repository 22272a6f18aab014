/*
 * Contract for reporting connection state: an ApiFailure error plus connected, loading and
 * retryable flags.
 */
package chat.result;

public interface ConnectionStatus {
    ApiFailure getError();

    boolean isConnected();

    boolean isLoading();

    boolean isRetryable();
}
