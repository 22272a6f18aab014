/*
 * Singleton error state for a lost network connection. It reports an error that is retryable, not
 * dismissable, not connected and not loading. It gives a fixed user message and a log line that
 * depends on whether a banner is being shown.
 */
package chat.result;

public final class NetworkLostState implements NetworkErrorState {
    public static final NetworkLostState INSTANCE = new NetworkLostState();

    @Override
    public final boolean isConnected() {
        return false;
    }

    @Override
    public final boolean isLoading() {
        // Delegates to the interface default, which returns false.
        return NetworkErrorState.super.isLoading();
    }

    @Override
    public final String getMessage() {
        return "🛜 Connection with assistant.example has been lost. Please ensure your device has an internet connection and try again.";
    }

    @Override
    public final boolean isRetryable() {
        // Delegates to the interface default, which returns true, so this state stays retryable.
        return NetworkErrorState.super.isRetryable();
    }

    @Override
    public final String toString() {
        return "Network";
    }

    @Override
    public final int hashCode() {
        return -931457119;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Every NetworkLostState equals every other, which matches the constant hashCode, so
        // separately created instances still compare equal.
        if (!(other instanceof NetworkLostState)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isError() {
        return true;
    }

    @Override
    public final String getLogMessage(boolean isBanner) {
        return isBanner ? "Showing network connection lost error message" : "API call failed due to network connection loss";
    }

    @Override
    public final boolean isDismissable() {
        return false;
    }
}
