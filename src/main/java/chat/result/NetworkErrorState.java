package chat.result;

/**
 * An error state that can be shown to the user and also logged.
 */
public interface NetworkErrorState {
    String getLogMessage(boolean isBanner);

    String getMessage();

    boolean isConnected();

    boolean isDismissable();

    boolean isError();

    boolean isLoading();

    boolean isRetryable();
}
